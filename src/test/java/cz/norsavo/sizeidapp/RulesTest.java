/*
 * Checks the rules beneath the flows: how RequestControler routes a success, an error answer and a
 * dead server to its three callbacks, and that login lasts only while the user person exists. It
 * also covers how synchronization compares edit times with the saved sync time, when logs may be
 * sent, and that registration replaces local persons and requests. Answer records which callback
 * fired and with what JSON. loggedIn registers through the screen and stays there, so no main
 * window or sync runs in between. save writes ints straight to shared preferences to set the times
 * the controllers read.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.process.LoginControler;
import cz.norsavo.sizeidapp.controler.process.SendLogControler;
import cz.norsavo.sizeidapp.controler.process.SynchronizationControler;
import cz.norsavo.sizeidapp.model.user.LogItemModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** Rules the jobs rest on (issues 3 and 4): request routing, login state, sync and log timing, import. */
public class RulesTest extends AppTest {

    /** Records which callback a request ended in. */
    private class Answer implements RequestControler.RequestCallback {
        /**
         * Stays null until a callback runs, which await uses as its signal; onError leaves object
         * null.
         */
        String result;
        JSONObject object;

        public void onResponse(JSONObject response) {
            result = "response";
            object = response;
        }

        public void onResponseError(JSONObject error) {
            result = "error";
            object = error;
        }

        public void onError() {
            result = "dead";
        }

        Answer await() {
            host.waitFor(() -> result != null);
            return this;
        }
    }

    /** Registers through the registration screen and stays there (no main window, no sync). */
    private void loggedIn() throws Exception {
        installDatabase();
        app.afterUpdate();
        submitRegistration("anna@example.com", "secret");
        host.waitFor(() -> app.getLoginControler().isLogged());
    }

    private void save(String key, int value) {
        SharedPreferencesControler.saveInt(app, key, value, false);
    }

    @Test
    public void requestsRouteTheServersAnswers() throws Exception {
        loggedIn();
        RequestControler requests = app.getRequestControler();
        Answer login = new Answer();
        requests.login(app, "anna@example.com", "secret", login);
        assertEquals("response", login.await().result);
        // A successful login answer carries response 1 and the user id stored at registration.
        assertEquals(1, login.object.getInt("response"));
        assertEquals(SharedPreferencesControler.loadInt(app, LoginControler.USER_ID), login.object.getInt("user_id"));

        app.getLoginControler().logout(); // user_id 0: the server refuses a sync
        Answer sync = new Answer();
        requests.synchronize(app, sync);
        assertEquals("error", sync.await().result);
        // The refusal arrives through onResponseError with error code 1, not through onError.
        assertEquals(1, sync.object.getInt("error"));

        // With the server stopped no answer comes, so the call ends in onError.
        server.stop();
        Answer dead = new Answer();
        requests.forgottenPassword(app, "anna@example.com", dead);
        assertEquals("dead", dead.await().result);
    }

    @Test
    public void loggedOnlyWhileTheUserPersonExists() throws Exception {
        loggedIn();
        LoginControler login = app.getLoginControler();
        PersonModel user = DataControler.getUserPerson();
        user.setType(2);
        user.save();
        // Type 2 on the user person makes login report false and user id 0.
        assertFalse(login.isLogged());
        assertEquals(0, login.getUserId());
        // Setting the type back to 1 does not restore the login.
        user.setType(1);
        user.save();
        assertFalse(login.isLogged()); // the missing person ended the login
    }

    @Test
    public void syncTimingRules() throws Exception {
        installDatabase();
        app.afterUpdate();
        SynchronizationControler sync = app.getSynchronizationControler();
        PersonModel person = new PersonModel();
        person.setEdit_time(100);
        person.savePerson();
        RequestModel request = new RequestModel();
        request.setEdit_time(50);
        request.saveRequest();
        // Person edit time is 100 and request edit time 50: a sync time of 100 is not older than
        // either, while 99 is older than the person.
        save(SynchronizationControler.SYNCHRONIZATION_TIME, 100);
        assertTrue(sync.isAllSynchronized());
        save(SynchronizationControler.SYNCHRONIZATION_TIME, 99);
        assertFalse(sync.isAllSynchronized());
        // Moving the request's edit time to 120 makes it newer than sync time 100.
        request.setEdit_time(120);
        request.save();
        save(SynchronizationControler.SYNCHRONIZATION_TIME, 100);
        assertFalse(sync.isAllSynchronized());

        // A sync time of now is not due, while ten seconds earlier is.
        save(SynchronizationControler.SYNCHRONIZATION_TIME, TimeControler.getTime());
        assertFalse(sync.isSyncTime());
        save(SynchronizationControler.SYNCHRONIZATION_TIME, TimeControler.getTime() - 10);
        assertTrue(sync.isSyncTime());
    }

    @Test
    public void logsGoOnlyWhenThereAreAnyAndNotTooOften() throws Exception {
        installDatabase();
        app.afterUpdate();
        SendLogControler logs = app.getSendLogControler();
        int now = TimeControler.getTime();
        // With no log items, send returns false.
        assertFalse(logs.send(new Answer())); // no logs
        new LogItemModel(1, 2, 0, 0, 0, now).save();
        save(SendLogControler.LAST_LOG_SEND, now - 10);
        assertFalse(logs.send(new Answer())); // sent 10 s ago
        // A last send a full interval ago allows sending, and the server then holds the single
        // item.
        save(SendLogControler.LAST_LOG_SEND, now - SendLogControler.LOG_SEND_INTERVAL);
        Answer sent = new Answer();
        assertTrue(logs.send(sent));
        assertEquals(1, sent.await().object.getInt("response"));
        assertEquals(1, server.getLogItems().size());
        assertFalse(logs.send(new Answer())); // tried less than a minute ago
    }

    @Test
    public void registrationImportReplacesAllPersonsAndRequests() throws Exception {
        startAsGuest();
        assertNotNull(DataControler.getNotLoggedUserPerson());
        RequestModel request = new RequestModel();
        request.setType(2);
        request.setEmail("bob@example.com");
        // The guest person and a type 2 request exist before the registration.
        request.saveRequest();

        submitRegistration("anna@example.com", "secret");
        host.waitFor(() -> app.getLoginControler().isLogged());
        List<PersonModel> persons = new Select().from(PersonModel.class).execute();
        // After the import, only the new account's own person remains, the guest person is gone,
        // and no request is left.
        assertEquals(1, persons.size());
        assertEquals("anna@example.com", persons.get(0).getEmail());
        assertNull(DataControler.getNotLoggedUserPerson());
        assertTrue(new Select().from(RequestModel.class).execute().isEmpty());
    }
}
