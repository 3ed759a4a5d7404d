/*
 * Tests the registration screen. The button is enabled only while the two passwords match, and a
 * malformed email is caught locally with a toast. A successful registration logs in, and guest
 * measures can be kept on the new account. Emails already taken, directly or through a Facebook
 * login, are refused with two different toasts.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.activitiy.RegistrationActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job J4: registration (button rule, email format, login, merge of guest data, taken emails). */
public class RegistrationTest extends AppTest {

    @Test
    public void registrationLogsIn() throws Exception {
        register("anna@example.com", "secret");
        assertTrue(app.getLoginControler().isLogged());
        assertFalse(app.getLoginControler().isFacebookLogin());
        assertEquals("anna@example.com", DataControler.getUserPerson().getEmail());
    }

    @Test
    public void buttonNeedsMatchingPasswordsAndEmailAFormat() throws Exception {
        // No start helper is used here, so the database is installed and afterUpdate is run before
        // the screen is opened directly.
        installDatabase();
        app.afterUpdate();
        RegistrationActivity registration = host.start(RegistrationActivity.class, null);
        View button = registration.findViewById(R.id.registration_button);
        View password = registration.findViewById(R.id.edittext_password);
        View again = registration.findViewById(R.id.edittext_password_again);
        type(registration.findViewById(R.id.edittext_email), "anna.example");
        type(password, "secret");
        // The passwords differ only in letter case, which is enough to keep the button disabled.
        type(again, "secreT");
        assertFalse(button.isEnabled());
        type(again, "secret");
        assertTrue(button.isEnabled());
        // " " and "" differ, so the button turns off again.
        type(password, " ");
        type(again, "");
        assertFalse(button.isEnabled());

        type(password, "secret");
        type(again, "secret");
        click(button);
        // "anna.example" has no at sign, so the warning toast appears and no request goes out.
        assertEquals(app.getString(R.string.this_is_not_email_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled()); // no request was sent
    }

    @Test
    public void guestMeasuresCanBeKeptOnTheNewAccount() throws Exception {
        startAsGuest();
        PersonModel guest = DataControler.getNotLoggedUserPerson();
        guest.setBody_height(180);
        guest.save();

        submitRegistration("anna@example.com", "secret");
        // The merge question only appears after the server answers, so the test waits for the
        // alert before clicking button_1 in it.
        host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog merge = ShadowAlertDialog.getLatestAlertDialog();
        click(merge.getWindow().getDecorView().findViewById(R.id.button_1));
        host.waitForScreen(MainActivity.class);
        assertTrue(app.getLoginControler().isLogged());
        // Height 180 moved to the user person, and the guest person no longer exists.
        assertEquals(180, DataControler.getUserPerson().getBody_height(), 0);
        assertNull(DataControler.getNotLoggedUserPerson());
    }

    @Test
    public void takenEmailsAreRefused() throws Exception {
        register("anna@example.com", "secret");
        app.getLoginControler().logout();
        LoginPortalActivity portal = host.start(LoginPortalActivity.class, null);
        // A Facebook login is made and then ended, so the server knows a Facebook account before
        // the registrations below.
        click(portal.findViewById(R.id.facebook_login_button));
        host.waitForScreen(MainActivity.class);
        app.getLoginControler().logout();

        RegistrationActivity registration = submitRegistration("anna@example.com", "other");
        host.waitFor(() -> app.getString(R.string.user_already_registred).equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration leaves the button enabled for another try.
        assertTrue(registration.findViewById(R.id.registration_button).isEnabled());
        submitRegistration("facebook.user@example.com", "other");
        host.waitFor(() -> app.getString(R.string.user_already_registred_facebook).equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt logs anyone in.
        assertFalse(app.getLoginControler().isLogged());
    }
}
