/*
 * Checks the persons list of a logged user. Local person and request rows are saved straight into
 * the database, and each list row must show the right type text and exactly the right action
 * buttons. Other tests create a custom person through the add screens, edit one, and delete
 * persons both before and after a sync. After a sync the server must agree with the local data.
 * Dialogs are reached through their window's decor view. The tall screen qualifier keeps every row
 * of the list on screen, so row lookups find them.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.activitiy.AddSizeIdActivity;
import cz.norsavo.sizeidapp.activitiy.CreateCustomPersonActivity;
import cz.norsavo.sizeidapp.activitiy.EditCustomPersonActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J12 to J15: the persons list, adding, editing and deleting a person. */
@Config(qualifiers = "h1000dp") // tall enough to show every row of the list
public class PersonsTest extends AppTest {

    /**
     * Every action button a row can show. assertRow collects the visible ones in this order, so
     * the expected actions must be passed in the same order.
     */
    private static final int[] ACTIONS = {R.id.accept_button_send, R.id.accept_button_receive, R.id.decline_button,
            R.id.edit_button, R.id.delete_button, R.id.send_button_small};

    private PersonModel person(String name, int type, long userId) {
        // Saves a local person of the given type. User id 0 is used here for custom persons; other
        // persons get the id of the user they stand for.
        PersonModel person = new PersonModel();
        person.setName(name);
        person.setType(type);
        person.setUser_id(userId);
        person.setEdit_time(TimeControler.getTime());
        person.savePerson();
        return person;
    }

    private void request(int type, long serverId, long target) {
        // A request is tied to a person through target_user_id. For example, request 50 targets
        // 903, which is Fred's user id.
        RequestModel request = new RequestModel();
        request.setType(type);
        request.setServer_request_id(serverId);
        request.setTarget_user_id(target);
        request.setEdit_time(TimeControler.getTime());
        request.saveRequest();
    }

    /** The row's type text and its shown action buttons. */
    private void assertRow(Activity main, String name, int typeText, Integer... actions) {
        View row = row(main, name);
        // row returns null for a name that is not listed, and the name is the failure message.
        assertNotNull(name, row);
        assertEquals(app.getString(typeText), ((TextView) row.findViewById(R.id.person_type)).getText().toString());
        List<Integer> shown = new ArrayList<>();
        for (int id : ACTIONS) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        // The order must match ACTIONS. For Emil, delete comes before send.
        assertEquals(name, Arrays.asList(actions), shown);
    }

    @Test
    public void listShowsEachKindAndATapRecommendsForThePerson() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        // Type 2 lists as custom with edit and delete, type 3 as outside with delete only, and
        // type 5 as outside with a send button too.
        person("Carl", 2, 0);
        person("Dana", 3, 901);
        person("Emil", 5, 902);
        // Fred and Hana are both type 6, but Fred's type 6 request makes him a send row, while
        // Hana's type 5 request makes her a receive row like Gina.
        person("Fred", 6, 903);
        request(6, 50, 903);
        person("Gina", 4, 904);
        request(5, 51, 904);
        person("Hana", 6, 905);
        request(5, 52, 905);
        tapMenu(main, R.id.persons_ripple_view);

        assertRow(main, "Carl", R.string.person_type_custom, R.id.edit_button, R.id.delete_button);
        assertRow(main, "Dana", R.string.person_type_outside, R.id.delete_button);
        assertRow(main, "Emil", R.string.person_type_outside, R.id.delete_button, R.id.send_button_small);
        assertRow(main, "Fred", R.string.person_type_send, R.id.accept_button_receive, R.id.decline_button);
        assertRow(main, "Gina", R.string.person_type_receive, R.id.accept_button_send, R.id.decline_button);
        assertRow(main, "Hana", R.string.person_type_receive, R.id.accept_button_send, R.id.decline_button);

        click(row(main, "Dana"));
        TextView shown = main.findViewById(R.id.container).findViewById(R.id.user_name);
        // Clicking a row puts that person's name in the container's user_name view.
        assertEquals("Dana", shown.getText().toString());
    }

    /** Types a value into the measure's dialog, opened from its edit view. */
    private void measure(Activity screen, int edit, String value) {
        click(screen.findViewById(edit));
        // The measure dialog's views are found through its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(R.id.edittext), value);
        click(dialog.findViewById(R.id.button_1));
    }

    @Test
    public void createdCustomPersonIsListedAndGetsAServerId() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        tapMenu(main, R.id.persons_ripple_view);
        // An empty list shows the no_person_layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_person_layout).getVisibility());
        click(main.findViewById(R.id.add_button));
        click(host.waitForScreen(AddSizeIdActivity.class).findViewById(R.id.create_custom_person_button));
        CreateCustomPersonActivity create = host.waitForScreen(CreateCustomPersonActivity.class);
        View button = create.findViewById(R.id.create_button);
        assertFalse(button.isEnabled());
        // Create turns on once a name is typed. The name is saved trimmed, so " Bob " is found
        // later as "Bob".
        type(create.findViewById(R.id.edittext_name), " Bob ");
        assertTrue(button.isEnabled());
        click(create.findViewById(R.id.gender_head));
        click(create.findViewById(R.id.man_button));
        measure(create, R.id.measure_1_edit, "180");
        click(button);
        // Creating the person finishes the screen, and main then shows Bob as a custom row.
        assertTrue(create.isFinishing());

        assertRow(main, "Bob", R.string.person_type_custom, R.id.edit_button, R.id.delete_button);
        PersonModel bob = new Select().from(PersonModel.class).where("name = 'Bob'").executeSingle();
        assertEquals(2, bob.getType());
        assertEquals(2, bob.getGender());
        // measure_1 holds the body height, here 180.
        assertEquals(180.0, bob.getBody_height(), 0);

        syncDue();
        click(main.findViewById(R.id.synchronization_button));
        synced();
        // The person is read again after the sync, because the earlier object does not have the
        // server's custom_person_id.
        bob = new Select().from(PersonModel.class).where("name = 'Bob'").executeSingle();
        assertNotEquals(0, bob.getCustom_person_id());
        long id = bob.getCustom_person_id();
        // The server's copy has the same custom_person_id and is also type 2.
        assertTrue(server.getPersons("anna@example.com").stream().anyMatch(p -> p.custom_person_id == id && p.type == 2));
        assertNotNull(row(main, "Bob"));
    }

    @Test
    public void editedCustomPersonIsStored() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        long id = person("Bob", 2, 0).get_id();
        tapMenu(main, R.id.persons_ripple_view);
        click(row(main, "Bob").findViewById(R.id.edit_button));
        EditCustomPersonActivity edit = host.waitForScreen(EditCustomPersonActivity.class);
        View save = edit.findViewById(R.id.save_button);
        assertEquals("Bob", ((TextView) edit.findViewById(R.id.edittext_name)).getText().toString());
        // Save stays off until something changes.
        assertFalse(save.isEnabled());
        measure(edit, R.id.measure_1_edit, "175");
        assertTrue(save.isEnabled());
        type(edit.findViewById(R.id.edittext_name), "  ");
        // A blank name turns save off again even though the height has changed.
        assertFalse(save.isEnabled());
        type(edit.findViewById(R.id.edittext_name), "Bobby");
        click(save);
        assertTrue(edit.isFinishing());

        PersonModel bob = app.getDataControler().getPerson(id);
        assertEquals("Bobby", bob.getName());
        assertEquals(175.0, bob.getBody_height(), 0);
        assertNotNull(row(main, "Bobby"));
    }

    private void delete(Activity main, String name, int button) {
        // The delete dialog is confirmed with button_1 or cancelled with button_2, as the test
        // below shows.
        click(row(main, name).findViewById(R.id.delete_button));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(button));
    }

    @Test
    public void deleteRemovesALocalPersonAtOnceAndASyncedOneOnTheServer() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        person("Syn", 2, 0);
        syncDue();
        click(main.findViewById(R.id.synchronization_button));
        synced();
        long local = person("Loc", 2, 0).get_id();
        tapMenu(main, R.id.persons_ripple_view);

        // Cancelling leaves Loc in the database, and confirming removes an unsynced person at
        // once.
        delete(main, "Loc", R.id.button_2);
        assertNotNull(app.getDataControler().getPerson(local));
        delete(main, "Loc", R.id.button_1);
        assertNull(app.getDataControler().getPerson(local));
        assertNull(row(main, "Loc"));

        syncDue();
        // A synced person leaves the list at once, but only the sync removes it from the server
        // and from the local database.
        delete(main, "Syn", R.id.button_1);
        assertNull(row(main, "Syn"));
        synced();
        assertTrue(server.getPersons("anna@example.com").stream().noneMatch(p -> "Syn".equals(p.name)));
        assertNull(new Select().from(PersonModel.class).where("name = 'Syn'").executeSingle());
    }
}
