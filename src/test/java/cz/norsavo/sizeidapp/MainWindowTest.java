/*
 * Checks the main window's navigation drawer menu, the back key, the drawer that opens only on the
 * first run, and logout. A screen is identified by the fragment in the container and by the
 * toolbar title, where an empty title means the logo is shown. A guest sees fewer menu entries
 * than a logged user. Logout goes straight to the portal when everything is synced. After unsync
 * the app shows a dialog: button_1 syncs and keeps the user logged in, and button_2 logs out
 * anyway. The last test checks that each user gets back only their own data after logout.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.process.SynchronizationControler;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.fragment.MenuFragment;
import cz.norsavo.sizeidapp.fragment.MySizeIdFragment;
import cz.norsavo.sizeidapp.fragment.NotLoggedPersonsFragment;
import cz.norsavo.sizeidapp.fragment.PersonsFragment;
import cz.norsavo.sizeidapp.fragment.RecommendFragment;
import cz.norsavo.sizeidapp.fragment.SettingsFragment;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs J7 and J21: the main window's menu, back, the first-run drawer, and logout. */
public class MainWindowTest extends AppTest {

    private static MenuFragment menu(MainActivity main) {
        // The menu is the fragment placed in the navigation_drawer slot.
        return (MenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    private void assertScreen(MainActivity main, Class<? extends Fragment> type, String title) {
        assertTrue(type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        Toolbar toolbar = main.findViewById(R.id.toolbar_logo);
        assertEquals(title, toolbar.getTitle().toString());
        // The logo is visible exactly when the title is empty. For example, Recommend with ""
        // expects a visible logo, while My SizeID hides it.
        assertEquals(title.isEmpty(), toolbar.findViewById(R.id.logo).getVisibility() == View.VISIBLE);
    }

    @Test
    public void menuSwitchesScreensAndBackGoesToRecommend() throws Exception {
        MainActivity main = startAsGuest();
        // On the first start the drawer opens by itself and the USER_LEARNED_MENU preference is
        // saved.
        assertTrue(menu(main).isOpen());
        assertTrue(SharedPreferencesControler.loadBoolean(app, "USER_LEARNED_MENU"));
        assertScreen(main, RecommendFragment.class, "");

        tapMenu(main, R.id.persons_ripple_view);
        assertScreen(main, NotLoggedPersonsFragment.class, app.getString(R.string.friends_and_family));
        tapMenu(main, R.id.my_sizeid_ripple_view);
        assertScreen(main, MySizeIdFragment.class, app.getString(R.string.my_sizeid));
        // A guest has no Settings entry, while the next test finds one for a logged user.
        assertEquals(View.GONE, main.findViewById(R.id.settings_ripple_view).getVisibility());
        // A re-created window keeps the section.
        main = (MainActivity) host.recreate();
        assertScreen(main, MySizeIdFragment.class, app.getString(R.string.my_sizeid));

        // Back from another section returns to Recommend, and host.idle lets the fragment change
        // run. A second back finishes the window.
        main.onBackPressed();
        host.idle();
        assertScreen(main, RecommendFragment.class, "");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // The drawer opens by itself only the first time.
        assertFalse(menu(host.start(MainActivity.class, null)).isOpen());
    }

    @Test
    public void loggedUserGetsPersonsAndSettings() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        tapMenu(main, R.id.persons_ripple_view);
        assertScreen(main, PersonsFragment.class, app.getString(R.string.friends_and_family));
        tapMenu(main, R.id.settings_ripple_view);
        assertScreen(main, SettingsFragment.class, app.getString(R.string.settings));
    }

    private void unsync() {
        // Writes 1 as the stored sync time. The tests below rely on this to make logout see
        // unsynced data and show its dialog.
        SharedPreferencesControler.saveInt(app, SynchronizationControler.SYNCHRONIZATION_TIME, 1, false);
    }

    @Test
    public void logoutIsAtOnceWhenAllIsSynced() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        tapMenu(main, R.id.logout_ripple_view);
        // With everything synced there is no dialog: logout finishes the window and opens the
        // portal.
        assertNull(ShadowDialog.getLatestDialog());
        host.waitForScreen(LoginPortalActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(app.getLoginControler().isLogged());

        // after a new login only the new main window syncs a change
        login("anna@example.com", "secret");
        // A type 2 request for bob is saved locally, so the next sync has a change to upload.
        RequestModel ask = new RequestModel();
        ask.setEmail("bob@example.com");
        ask.setType(2);
        ask.setEdit_time(TimeControler.getTime());
        ask.saveRequest();
        syncDue();
        app.getBus().post(new StartSync());
        synced();
        long later = System.currentTimeMillis() + 500; // room for a second sync to arrive
        host.waitFor(() -> System.currentTimeMillis() > later);
        // Exactly one stored request means the change was uploaded once, not once per main window.
        assertEquals(1, server.getRequests("anna@example.com").size());
    }

    @Test
    public void logoutWithUnsyncedDataAsksToSyncOrLogOutAnyway() throws Exception {
        registerAndSync("bob@example.com", "secret");
        // Bob's user id is kept so that a shared person of anna can later point at him.
        long bob = app.getLoginControler().getUserId();
        app.getLoginControler().logout();
        syncDue();
        MainActivity main = registerAndSync("anna@example.com", "secret");
        long anna = app.getLoginControler().getUserId();
        unsync();
        tapMenu(main, R.id.logout_ripple_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button_1 closes the dialog and syncs, leaving anna logged in on the same window.
        click(dialog.findViewById(R.id.button_1));
        assertFalse(dialog.isShowing());
        host.waitFor(() -> app.getSynchronizationControler().isAllSynchronized());
        assertTrue(app.getLoginControler().isLogged());
        assertFalse(main.isFinishing());

        // bob, a shared person of anna, and her new name are not synced yet
        PersonModel shared = new PersonModel();
        shared.setName("bob");
        // Type 3 with bob's user id stands for a person shared with anna.
        shared.setType(3);
        shared.setUser_id(bob);
        shared.setEdit_time(TimeControler.getTime());
        shared.savePerson();
        PersonModel me = DataControler.getUserPerson();
        me.setName("Anna B");
        me.save();
        unsync();
        tapMenu(main, R.id.logout_ripple_view);
        // button_2 logs out without syncing first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_2));
        host.waitForScreen(LoginPortalActivity.class);
        assertFalse(app.getLoginControler().isLogged());

        // anna back keeps her change and uploads it
        main = login("anna@example.com", "secret");
        // The upload runs in the background, so the test waits until the server holds the new
        // name.
        host.waitFor(() -> "Anna B".equals(server.getPersons("anna@example.com").get(0).name));

        // bob gets his own data, not anna's
        unsync();
        tapMenu(main, R.id.logout_ripple_view);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_2));
        host.waitForScreen(LoginPortalActivity.class);
        login("bob@example.com", "secret");
        host.waitFor(() -> app.getSynchronizationControler().isAllSynchronized());
        assertEquals("bob", DataControler.getUserPerson().getName());
        assertEquals("bob", server.getPersons("bob@example.com").get(0).name);
        // None of bob's stored persons may carry anna's user id, so anna's shared person did not
        // leak into his data.
        assertTrue(server.getPersons("bob@example.com").stream().noneMatch(p -> p.user_id == anna));
    }
}
