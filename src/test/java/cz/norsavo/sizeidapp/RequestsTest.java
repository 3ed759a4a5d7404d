/*
 * Exercises requests between accounts end to end. The account helper registers a user through the
 * controllers, as another phone would, optionally sends one request and synchronizes it, then logs
 * out. One test can therefore prepare several server-side users before the screen user logs in.
 * Each action under test sits between syncDue and synced, and its effect is then read from the
 * server's requests and persons for an email. answer turns a JSONObject consumer into a request
 * callback that fails the test on an error response or when no answer comes.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.activitiy.AddSizeIdActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.activitiy.SendSizeIdActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs J13 (asking by email), J16 and J17: requests between accounts through the server. */
public class RequestsTest extends AppTest {

    /**
     * Only a successful response reaches the handler; an error response fails with its JSON, and a
     * missing answer fails with "no answer".
     */
    private RequestControler.RequestCallback answer(Consumer<JSONObject> handle) {
        return new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject response) {
                handle.accept(response);
            }

            @Override
            public void onResponseError(JSONObject response) {
                throw new AssertionError(response.toString());
            }

            @Override
            public void onError() {
                throw new AssertionError("no answer");
            }
        };
    }

    /**
     * Registers an account as another phone would, through the controllers; with a request type
     * (1 send mine, 2 ask for theirs) it sends that request to the email "to" and synchronizes;
     * then it logs out.
     */
    private long account(String email, int type, String to) throws Exception {
        installDatabase();
        app.getRegistrationControler().registration(email, "secret", answer(app.getRegistrationControler()::handleResponse));
        host.waitFor(() -> app.getLoginControler().isLogged());
        // The id is read while still logged in, because the method logs out before it returns.
        long id = app.getLoginControler().getUserId();
        // Type 0 means no request is made and no synchronization runs.
        if (type != 0) {
            RequestModel request = new RequestModel();
            request.setType(type);
            request.setEmail(to);
            // The edit time is set to now, so the request is newer than the last synchronization
            // time.
            request.setEdit_time(TimeControler.getTime());
            request.saveRequest();
            syncDue();
            app.getSynchronizationControler().synchronize(answer(app.getSynchronizationControler()::handleResponse));
            synced();
        }
        app.getLoginControler().logout();
        return id;
    }

    /**
     * Reads the person_type label from the row with the given name.
     */
    private String typeText(MainActivity main, String name) {
        return ((TextView) row(main, name).findViewById(R.id.person_type)).getText().toString();
    }

    @Test
    public void askingForMeasuresReachesTheOtherAccount() throws Exception {
        account("anna@example.com", 0, null);
        MainActivity main = registerAndSync("bob@example.com", "secret");
        long bob = app.getLoginControler().getUserId();
        tapMenu(main, R.id.persons_ripple_view);
        click(main.findViewById(R.id.add_button));
        AddSizeIdActivity add = host.waitForScreen(AddSizeIdActivity.class);
        // Tapping request with an empty email only shows the no_email toast and stores nothing.
        click(add.findViewById(R.id.request_button));
        assertEquals(app.getString(R.string.no_email), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new Select().from(RequestModel.class).execute().size());

        type(add.findViewById(R.id.edittext_email), "anna@example.com");
        syncDue();
        click(add.findViewById(R.id.request_button));
        assertEquals(app.getString(R.string.sizeid_request_sended_message), ShadowToast.getTextOfLatestToast());
        // The add screen closes after a successful request.
        assertTrue(add.isFinishing());
        synced();
        RequestModel request = new Select().from(RequestModel.class).executeSingle();
        // The stored request has type 2, the ask-for-theirs type named in the account helper.
        assertEquals(2, request.getType());
        assertEquals("anna@example.com", request.getEmail());
        // one sync runs, so the ask arrives once
        assertEquals(1, server.getRequests("anna@example.com").stream().filter(r -> r.type == 6 && r.target_user_id == bob).count());
        assertEquals(1, server.getPersons("anna@example.com").stream().filter(p -> p.type == 6 && p.user_id == bob).count());
    }

    @Test
    public void acceptAndDeclineReachTheOtherAccounts() throws Exception {
        // Anna gets asks from bob and carl and a send from dave, all synchronized before anna logs
        // in.
        long anna = account("anna@example.com", 0, null);
        account("bob@example.com", 2, "anna@example.com");
        long carl = account("carl@example.com", 2, "anna@example.com");
        account("dave@example.com", 1, "anna@example.com");
        syncDue();
        MainActivity main = login("anna@example.com", "secret");
        synced();
        tapMenu(main, R.id.persons_ripple_view);
        // The asking account's row and the sending account's row show different type labels.
        assertEquals(app.getString(R.string.person_type_send), typeText(main, "bob"));
        assertEquals(app.getString(R.string.person_type_receive), typeText(main, "dave"));

        syncDue();
        click(row(main, "bob").findViewById(R.id.accept_button_receive));
        // Accepting removes bob's row at once, before the sync; after the sync, bob's server
        // persons include anna with type 3.
        assertNull(row(main, "bob"));
        synced();
        assertTrue(server.getPersons("bob@example.com").stream().anyMatch(p -> p.type == 3 && p.user_id == anna));

        syncDue();
        click(row(main, "dave").findViewById(R.id.accept_button_send));
        synced();
        // Accepting dave's send keeps his row, now with the outside label.
        assertEquals(app.getString(R.string.person_type_outside), typeText(main, "dave"));
        assertTrue(server.getPersons("anna@example.com").stream().anyMatch(p -> p.type == 3 && "dave".equals(p.name)));

        syncDue();
        click(row(main, "carl").findViewById(R.id.decline_button));
        assertNull(row(main, "carl"));
        synced();
        // Declining removes carl from anna's server persons and from the local database.
        assertTrue(server.getPersons("anna@example.com").stream().noneMatch(p -> p.user_id == carl));
        assertNull(new Select().from(PersonModel.class).where("user_id = " + carl).executeSingle());
    }

    @Test
    public void myMeasuresReachTheOtherAccountFromTheSendScreenAndASharedPersonRow() throws Exception {
        long carl = account("carl@example.com", 0, null);
        account("anna@example.com", 0, null);
        MainActivity main = registerAndSync("bob@example.com", "secret");
        long bob = app.getLoginControler().getUserId();
        // Bob's own height, 181, is saved with the current edit time so that the next sync carries
        // it.
        PersonModel me = DataControler.getUserPerson();
        me.setBody_height(181);
        me.setEdit_time(TimeControler.getTime());
        me.save();
        PersonModel shared = new PersonModel();
        shared.setName("carl");
        shared.setEmail("carl@example.com");
        // Carl is added locally as a type 5 person with his user id; the test later uses the small
        // send button in his row.
        shared.setType(5);
        shared.setUser_id(carl);
        shared.setEdit_time(TimeControler.getTime());
        shared.savePerson();

        tapMenu(main, R.id.persons_ripple_view);
        click(main.findViewById(R.id.send_button));
        SendSizeIdActivity send = host.waitForScreen(SendSizeIdActivity.class);
        type(send.findViewById(R.id.edittext_email), "anna@example.com");
        syncDue();
        click(send.findViewById(R.id.send_button));
        assertEquals(app.getString(R.string.sizeid_sended_message), ShadowToast.getTextOfLatestToast());
        assertTrue(send.isFinishing());
        synced();
        // Anna receives a type 5 request from bob and a type 4 person with bob's height, 181.
        assertTrue(server.getRequests("anna@example.com").stream().anyMatch(r -> r.type == 5 && r.target_user_id == bob));
        assertTrue(server.getPersons("anna@example.com").stream().anyMatch(p -> p.type == 4 && p.user_id == bob && p.body_height == 181));

        syncDue();
        // The small send button in carl's row gives the same toast and server result as the send
        // screen, with no email typed.
        click(row(main, "carl").findViewById(R.id.send_button_small));
        assertEquals(app.getString(R.string.sizeid_sended_message), ShadowToast.getTextOfLatestToast());
        synced();
        assertTrue(server.getRequests("carl@example.com").stream().anyMatch(r -> r.type == 5 && r.target_user_id == bob));
        assertTrue(server.getPersons("carl@example.com").stream().anyMatch(p -> p.type == 4 && p.user_id == bob));
    }
}
