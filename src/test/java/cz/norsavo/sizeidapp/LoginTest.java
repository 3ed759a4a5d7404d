/*
 * Covers the login portal, email login and a forgotten password, all against the test server.
 * openLogin registers anna with the password "secret", logs her out and opens the email login
 * screen from the portal. Each test therefore starts logged out, with a known account on the
 * server. Checks that need a server answer use host.waitFor or waitForScreen. Checks the app makes
 * locally are asserted straight after the click.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.norsavo.sizeidapp.activitiy.ForgottenPasswordActivity;
import cz.norsavo.sizeidapp.activitiy.LoginActivity;
import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs J2, J3 and J5: the login portal, email login and a forgotten password. */
public class LoginTest extends AppTest {

    @Test
    public void guestStartsWithOwnPersonAndLoggedUserGoesStraightToMain() throws Exception {
        startAsGuest();
        PersonModel guest = DataControler.getNotLoggedUserPerson();
        // A guest's own person is named with the not_logged_user string, and nobody is logged in.
        assertEquals(app.getString(R.string.not_logged_user), guest.getName());
        assertFalse(app.getLoginControler().isLogged());

        register("anna@example.com", "secret");
        // Once a user is logged in, the portal itself moves on to MainActivity, which
        // waitForScreen follows.
        host.start(LoginPortalActivity.class, null);
        host.waitForScreen(MainActivity.class);
    }

    private LoginActivity openLogin() throws Exception {
        register("anna@example.com", "secret");
        // Anna stays registered with the server, so the login screen has a known account to log in
        // to.
        app.getLoginControler().logout();
        LoginPortalActivity portal = host.start(LoginPortalActivity.class, null);
        // withText finds the portal's login control by its string.
        click(withText(portal, R.string.login));
        return host.waitForScreen(LoginActivity.class);
    }

    @Test
    public void emailLoginImportsTheAccount() throws Exception {
        LoginActivity login = openLogin();
        type(login.findViewById(R.id.edittext_email), "anna@example.com");
        type(login.findViewById(R.id.edittext_password), "secret");
        click(login.findViewById(R.id.login_button));
        host.waitForScreen(MainActivity.class);
        assertTrue(app.getLoginControler().isLogged());
        assertEquals("anna@example.com", DataControler.getUserPerson().getEmail());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        LoginActivity login = openLogin();
        // Empty fields are caught in order, email first and then password. Both toasts are read at
        // once, with no wait on the looper or the server.
        click(login.findViewById(R.id.login_button));
        assertEquals(app.getString(R.string.no_email), ShadowToast.getTextOfLatestToast());
        type(login.findViewById(R.id.edittext_email), "anna@example.com");
        click(login.findViewById(R.id.login_button));
        assertEquals(app.getString(R.string.no_password), ShadowToast.getTextOfLatestToast());

        type(login.findViewById(R.id.edittext_password), "wrong");
        click(login.findViewById(R.id.login_button));
        // A wrong password is refused only after the server answers, hence the wait. The button
        // must be usable again and nobody logged in.
        host.waitFor(() -> app.getString(R.string.wrong_login_data).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        assertFalse(app.getLoginControler().isLogged());
    }

    @Test
    public void forgottenPasswordGivesANewOne() throws Exception {
        LoginActivity login = openLogin();
        click(withText(login, R.string.forgotten_password));
        ForgottenPasswordActivity forgotten = host.waitForScreen(ForgottenPasswordActivity.class);

        type(forgotten.findViewById(R.id.edittext_email), "nobody@example.com");
        // The button is enabled again once the request has ended, so the test reads the toast only
        // after that.
        click(forgotten.findViewById(R.id.forgotten_passwrod_button));
        host.waitFor(() -> forgotten.findViewById(R.id.forgotten_passwrod_button).isEnabled());
        assertEquals(app.getString(R.string.wrong_forgotten_password_email), ShadowToast.getTextOfLatestToast());

        type(forgotten.findViewById(R.id.edittext_email), "anna@example.com");
        click(forgotten.findViewById(R.id.forgotten_passwrod_button));
        // A known email leads back to a LoginActivity, which may be a new instance, so the test
        // uses the returned one.
        LoginActivity again = host.waitForScreen(LoginActivity.class);
        // The server records the password it generated for anna, and logging in with it proves the
        // new password works.
        String password = server.getGeneratedPassword("anna@example.com");
        assertNotNull(password);
        type(again.findViewById(R.id.edittext_email), "anna@example.com");
        type(again.findViewById(R.id.edittext_password), password);
        click(again.findViewById(R.id.login_button));
        host.waitForScreen(MainActivity.class);
    }
}
