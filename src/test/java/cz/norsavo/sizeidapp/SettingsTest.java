/*
 * Drives the account settings screens through Robolectric with helpers from AppTest (menu taps,
 * clicks, typing, registration, login) and checks the result in three places: the stored user
 * person, the latest toast and the test server. Each test registers first and reaches the settings
 * through a section of the main window. The empty-old-password check, the bad-email warning and
 * the name change are asserted right after the click. The email and password changes get their
 * answer from the server after the click returns, so those steps wait on a toast or on the screen
 * finishing.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cz.norsavo.sizeidapp.activitiy.ChangePasswordActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.activitiy.SettingsActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs J18 and J19: account settings and the password change. */
public class SettingsTest extends AppTest {

    /** Opens the account settings from the section (settings or my measures) the menu item shows. */
    private SettingsActivity openSettings(MainActivity main, int menuItem) {
        tapMenu(main, menuItem);
        // The search is limited to the container, so the user_settings view clicked is the one in
        // the section the menu item just put there.
        click(main.findViewById(R.id.container).findViewById(R.id.user_settings));
        return host.waitForScreen(SettingsActivity.class);
    }

    private void waitForToast(int text) {
        // Polls until the newest toast carries this string resource; a plain assert would run
        // before the server's answer arrives.
        host.waitFor(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nameIsSavedHereAndEmailChangesThroughTheServer() throws Exception {
        // This account exists on the server so that the later change to this address is refused.
        register("taken@example.com", "secret");
        app.getLoginControler().logout();
        syncDue();
        MainActivity main = register("anna@example.com", "secret");
        synced();
        SettingsActivity settings = openSettings(main, R.id.settings_ripple_view);
        View change = settings.findViewById(R.id.change_button);
        // The change button is disabled while nothing is edited; typing a name is enough to enable
        // it.
        assertFalse(change.isEnabled());
        type(settings.findViewById(R.id.name), "Anna K");
        assertTrue(change.isEnabled());
        click(change);
        // Saving the name closes the screen at once, with no server round trip to wait for.
        assertTrue(settings.isFinishing());
        assertEquals("Anna K", DataControler.getUserPerson().getName());

        // Opening from the my measures section covers the second way into the same screen.
        SettingsActivity again = openSettings(main, R.id.my_sizeid_ripple_view);
        TextView email = again.findViewById(R.id.email);
        type(email, "anna");
        click(again.findViewById(R.id.change_button));
        // "anna" is refused locally with a warning, which is why no wait is needed here, unlike
        // the server refusal below.
        assertEquals(app.getString(R.string.this_is_not_email_warning), ShadowToast.getTextOfLatestToast());
        type(email, "taken@example.com");
        click(again.findViewById(R.id.change_button));
        waitForToast(R.string.change_email_failed);
        // After the refusal the field shows the current address again rather than the typed one,
        // and the stored email is unchanged.
        assertEquals("anna@example.com", email.getText().toString());
        assertEquals("anna@example.com", DataControler.getUserPerson().getEmail());

        type(email, "anna.k@example.com");
        click(again.findViewById(R.id.change_button));
        host.waitFor(again::isFinishing);
        assertEquals(app.getString(R.string.change_email_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("anna.k@example.com", DataControler.getUserPerson().getEmail());
        // The server holds exactly one person under the new address.
        assertEquals(1, server.getPersons("anna.k@example.com").size());
    }

    @Test
    public void facebookAccountHasNoEmailOrPasswordToChange() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        // The flag is set before the settings section is shown, so both the section in the main
        // window and the settings screen are built in Facebook mode.
        app.getLoginControler().setFacebookLogin(true);
        SettingsActivity settings = openSettings(main, R.id.settings_ripple_view);
        assertEquals(View.GONE, main.findViewById(R.id.container).findViewById(R.id.change_passwrod_button).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.email).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.change_passwrod_button).getVisibility());
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldOne() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        tapMenu(main, R.id.settings_ripple_view);
        click(main.findViewById(R.id.container).findViewById(R.id.change_passwrod_button));
        ChangePasswordActivity change = host.waitForScreen(ChangePasswordActivity.class);
        View button = change.findViewById(R.id.change_button);
        type(change.findViewById(R.id.edittext_password), "better");
        click(button);
        // A new password without the old one is rejected on the spot.
        assertEquals(app.getString(R.string.you_have_to_set_old_password), ShadowToast.getTextOfLatestToast());
        type(change.findViewById(R.id.edittext_old_password), "wrong");
        click(button);
        waitForToast(R.string.change_password_response_failed);
        // After a wrong old password the button stays enabled and the screen open, so the user can
        // try again.
        assertTrue(button.isEnabled());
        assertFalse(change.isFinishing());

        type(change.findViewById(R.id.edittext_old_password), "secret");
        click(button);
        host.waitFor(change::isFinishing);
        assertEquals(app.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        app.getLoginControler().logout();
        // Logging in with the new password after logout shows the server stored it.
        login("anna@example.com", "better");
        assertTrue(app.getLoginControler().isLogged());
    }
}
