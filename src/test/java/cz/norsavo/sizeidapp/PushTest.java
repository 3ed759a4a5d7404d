/*
 * Checks that the Parse installation's "user_id" field follows the login state, and that the push
 * id from the GCM controller reaches the server with the registration after a guest start. The
 * first test registers, logs out, then continues without an account. The second test waits for a
 * non-empty push id before it submits.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.parse.ParseInstallation;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.process.LoginControler;

import java.util.Collections;

import org.junit.Test;

/** Jobs J23 and J24: the push installation carries the user id; the push id goes with the requests. */
public class PushTest extends AppTest {

    /**
     * Reads the value straight off the current installation, so each assertion sees what is stored
     * at that moment.
     */
    private Object installationUserId() {
        return ParseInstallation.getCurrentInstallation().get("user_id");
    }

    @Test
    public void installationIsTaggedWithTheUserId() throws Exception {
        register("anna@example.com", "secret");
        assertEquals(SharedPreferencesControler.loadInt(app, LoginControler.USER_ID), installationUserId());

        app.getLoginControler().logout();
        LoginPortalActivity portal = host.start(LoginPortalActivity.class, null);
        // After logout the field is expected to hold 0, and continuing as a guest must leave it at
        // 0.
        assertEquals(0, installationUserId());
        click(withText(portal, R.string.continue_without_account));
        host.waitForScreen(MainActivity.class);
        assertEquals(0, installationUserId());
    }

    @Test
    public void pushIdGoesWithTheNextRequest() throws Exception {
        startAsGuest();
        // The push id arrives asynchronously, so reading it earlier could capture an empty string.
        host.waitFor(() -> !app.getGCMControler().getPushId().isEmpty());
        String pushId = app.getGCMControler().getPushId();
        // The server holds no push ids before the registration, so the singleton comparison below
        // shows that exactly this id arrived with it.
        assertTrue(server.getPushIds().isEmpty());

        submitRegistration("anna@example.com", "secret");
        host.waitForScreen(MainActivity.class);
        assertEquals(Collections.singleton(pushId), server.getPushIds());
    }
}
