/*
 * Drives the Facebook button on the login portal, with the Facebook profile's email taken from the
 * simplefb.email system property. One test logs in through the server and expects the main screen
 * with the profile's email and name. The other test uses a single button for three refusals in
 * turn: an empty email, the email of an account that has a password, and a stopped server. After
 * each refusal it checks the toast and that the button is enabled again.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job J6: Facebook login from the login portal (the profile comes from the simple-fb stand-in). */
public class FacebookLoginTest extends AppTest {

    /**
     * System properties last for the whole JVM, so clearing this one after each test puts every
     * later test back on the default profile.
     */
    @After
    public void defaultProfile() {
        System.clearProperty("simplefb.email");
    }

    /**
     * Each call starts a new portal screen on the host stack, so a test calls this once and keeps
     * the returned view.
     */
    private View facebookButton() {
        return host.start(LoginPortalActivity.class, null).findViewById(R.id.facebook_login_button);
    }

    @Test
    public void profileLogsInThroughTheServer() throws Exception {
        installDatabase();
        click(facebookButton());
        // waitForScreen follows the screens the app starts and runs the looper and background
        // threads for up to 15 seconds, which covers the server round trip.
        host.waitForScreen(MainActivity.class);
        assertTrue(app.getLoginControler().isLogged());
        assertTrue(app.getLoginControler().isFacebookLogin());
        // With simplefb.email unset, these are the default profile's email and name.
        assertEquals("facebook.user@example.com", DataControler.getUserPerson().getEmail());
        assertEquals("Facebook User", DataControler.getUserPerson().getName());
    }

    @Test
    public void profileWithoutEmailOrOfAPasswordAccountIsRefused() throws Exception {
        // Anna gets a password account first, so the same email arriving from Facebook later
        // belongs to a password account.
        register("anna@example.com", "secret");
        app.getLoginControler().logout();
        View button = facebookButton();

        // An empty email is refused straight away, since the toast is read right after the click
        // with no wait.
        System.setProperty("simplefb.email", "");
        click(button);
        assertEquals(app.getString(R.string.facebook_login_error_email), ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());

        System.setProperty("simplefb.email", "anna@example.com");
        click(button);
        // This refusal depends on the server's reply, so the test waits for the toast.
        host.waitFor(() -> app.getString(R.string.wrong_login_data_facebook).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        assertFalse(app.getLoginControler().isLogged());
        // A request without email would have made an account for "".
        assertTrue(server.getPersons("").isEmpty());

        // With the server stopped the request fails, which gives the general Facebook error rather
        // than the wrong-login one.
        server.stop();
        click(button);
        host.waitFor(() -> app.getString(R.string.facebook_login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        // The server is started again on the port named in server_url, so the server field is
        // running after the test.
        server = StubServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
    }
}
