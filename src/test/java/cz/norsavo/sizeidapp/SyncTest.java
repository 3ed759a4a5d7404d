/*
 * Exercises synchronization and log upload end to end: the app talks to the test server over HTTP,
 * and a helper posts raw requests to the same URL to act as a second phone. Fragment lifecycle
 * callbacks record which screens the main window shows during a sync. The last sync time in shared
 * preferences and a person's edit time are set by hand to make an automatic sync due or not.
 * Checks that nothing was sent cannot wait on a condition, so they run the app for a fixed time
 * instead.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.process.SendLogControler;
import cz.norsavo.sizeidapp.controler.process.SynchronizationControler;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.fragment.PersonsFragment;
import cz.norsavo.sizeidapp.fragment.RecommendFragment;
import cz.norsavo.sizeidapp.fragment.SyncingFragment;
import cz.norsavo.sizeidapp.model.user.LogItemModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import server.StubServer;

/** Jobs J20 and J22, with J7's request badge and screen kept over a sync: sync and log upload. */
public class SyncTest extends AppTest {

    private JSONObject post(int requestId, long userId, JSONObject data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.server_url)).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The body nests JSON inside JSON: data is put as a string, not as an object.
            out.write(new JSONObject().put("request_id", requestId).put("user_id", userId).put("data", data.toString()).toString().getBytes("UTF-8"));
        }
        // The reply's data field is a string as well, so it is parsed a second time.
        return new JSONObject(new JSONObject(IOUtils.toString(connection.getInputStream(), "UTF-8")).getString("data"));
    }

    /** Another phone registers and asks the email for its measures (a request of type 2). */
    private void otherPhoneAsks(String email, String asked) throws Exception {
        // Request 2 registers the other phone; the user id in its reply signs the upload below.
        long userId = post(2, 0, new JSONObject().put("email", email).put("password", "secret")).getLong("user_id");
        JSONObject request = new JSONObject().put("server_request_id", 0).put("type", 2).put("email", asked)
                .put("deleted", 0).put("edit_time", TimeControler.getTime());
        // The upload under request 7 carries no persons and the single request.
        post(7, userId, new JSONObject().put("person_list", new JSONArray()).put("request_list", new JSONArray().put(request)));
    }


    /** The screens the main window shows from now on, in order. */
    private static List<Class<?>> record(MainActivity main) {
        final List<Class<?>> screens = new ArrayList<>();
        // Callbacks on this activity's FragmentManager with recursive false see only the main
        // window's own fragments. Each created view adds an entry, so a fragment shown twice
        // appears twice.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                screens.add(fragment.getClass());
            }
        }, false);
        return screens;
    }

    private void saveSyncTime(int time) {
        // Writing the last sync time directly decides whether the interval lets an automatic sync
        // run.
        SharedPreferencesControler.saveInt(app, SynchronizationControler.SYNCHRONIZATION_TIME, time, false);
    }

    /** Renames the own person as an edit at the given time would. */
    private void rename(String name, int editTime) {
        PersonModel me = DataControler.getUserPerson();
        me.setName(name);
        // The edit time is what a sync compares with the last sync time: an edit at 1000 after a
        // sync at 2000 counts as already sent.
        me.setEdit_time(editTime);
        me.save();
    }

    private String nameOnServer() {
        // Takes the first person, so it relies on one person being stored under this email.
        return server.getPersons("anna@example.com").get(0).name;
    }

    /** Lets the app run for a second, for checks that nothing was sent. */
    private void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass lets the app's pending work run and then sleeps 20 ms so background
            // threads can finish.
            host.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void menuSyncShowsSyncingThenTheScreenBeforeAndImportsARequest() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        tapMenu(main, R.id.persons_ripple_view);
        TextView badge = main.findViewById(R.id.request_count);
        assertFalse(badge.isShown());
        otherPhoneAsks("ben@example.com", "anna@example.com");

        List<Class<?>> screens = record(main);
        click(main.findViewById(R.id.synchronization_button));
        // Two entries: the syncing screen, then the screen it gives way to.
        host.waitFor(() -> screens.size() == 2);
        assertEquals(Arrays.asList(SyncingFragment.class, PersonsFragment.class), screens);

        // The badge counts the one request imported by the sync.
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());
        // Both the imported request and a person with the asking email are stored with type 6.
        RequestModel request = new Select().from(RequestModel.class).where("type = 6").executeSingle();
        assertEquals("ben@example.com", request.getEmail());
        assertEquals("ben@example.com", new Select().from(PersonModel.class).where("type = 6").<PersonModel>executeSingle().getEmail());
        // the import renumbers the persons; the recommendation follows the user
        assertEquals(DataControler.getUserPerson().get_id(), app.getRecommendControler().getSelectedPersonId());
        // a main window opened while a request waits starts on persons
        MainActivity again = host.start(MainActivity.class, null);
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PersonsFragment);
    }

    @Test
    public void autoSyncRunsOnlyForChangesWhenTheIntervalAllows() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        String name = nameOnServer();
        int now = TimeControler.getTime();

        // all synchronized: nothing is sent
        rename(name, 1000);
        saveSyncTime(2000);
        app.getBus().post(new StartSync());
        runFor(1000);
        // The stored time still being 2000 shows no sync ran.
        assertEquals(2000, app.getSynchronizationControler().getSynchronizationTime());

        // changed, but synced a moment ago
        rename("Anna B", now + 100);
        saveSyncTime(TimeControler.getTime());
        app.getBus().post(new StartSync());
        runFor(1000);
        // With a sync recorded just now, the newer edit stays local and the server keeps the old
        // name.
        assertEquals(name, nameOnServer());

        // Moving the last sync to ten before now is enough for the same edit to be sent.
        saveSyncTime(now - 10);
        app.getBus().post(new StartSync());
        host.waitFor(() -> "Anna B".equals(nameOnServer()));

        // on resume
        rename("Anna C", now + 200);
        saveSyncTime(now - 10);
        // Reopening the screen starts the sync that resume runs.
        host.reopen();
        host.waitFor(() -> "Anna C".equals(nameOnServer()));

        // no answer: the syncing screen gives way to the screen before
        server.stop();
        List<Class<?>> screens = record(main);
        click(main.findViewById(R.id.synchronization_button));
        host.waitFor(() -> screens.size() == 2);
        // Registration ended on the recommendation screen, so that is the screen the failed sync
        // returns to.
        assertEquals(Arrays.asList(SyncingFragment.class, RecommendFragment.class), screens);
        // Restarted on the port taken from server_url, the address the app calls, and stored back
        // in server.
        server = StubServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
    }

    @Test
    public void resumeUploadsTheLogsAndDeletesThem() throws Exception {
        MainActivity main = startAsGuest();
        // The second argument, 3, is the value checked later as size_chart_size_id on the server.
        new LogItemModel(1, 3, 0, 0, 0, TimeControler.getTime()).save(); // as a recommendation leaves it
        host.reopen();
        host.waitFor(() -> server.getLogItems().size() == 1);
        host.waitFor(() -> new Select().from(LogItemModel.class).execute().isEmpty());
        // The log send time was stamped within 5 of now by this upload.
        assertTrue(TimeControler.getTime() - SharedPreferencesControler.loadInt(app, SendLogControler.LAST_LOG_SEND) < 5);
        assertEquals(3, server.getLogItems().get(0).size_chart_size_id);
    }
}
