/*
 * Edits the chest circumference and the gender on the My SizeID screen, then saves them to the
 * person. For a logged user the change also reaches the server. A value is typed into a dialog and
 * confirmed with button_1. Out-of-range input shows a toast and keeps the dialog open. The save
 * button is enabled only while there is a changed value that has not been saved.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.process.SynchronizationControler;
import cz.norsavo.sizeidapp.fragment.MySizeIdFragment;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Person;

/** Job J11: my measures are edited, saved on the person and synced. */
public class MeasuresTest extends AppTest {

    /** Opens my measures from the menu. */
    private View openMyMeasures(MainActivity main) {
        // The section is reached through the menu, and the root view of the container fragment is
        // returned for finding rows and buttons.
        tapMenu(main, R.id.my_sizeid_ripple_view);
        MySizeIdFragment fragment = (MySizeIdFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getView();
    }

    /** Opens the typed value dialog of the chest circumference row. */
    private Dialog editChest(View screen) {
        // The row head is clicked before its edit control, as a user would, and the dialog that
        // opens is returned.
        click(screen.findViewById(R.id.measure_4_head));
        click(screen.findViewById(R.id.measure_4_edit));
        return ShadowDialog.getLatestDialog();
    }

    private void set(Dialog dialog, String value) {
        type(dialog.findViewById(R.id.edittext), value);
        // button_1 confirms the typed value.
        click(dialog.findViewById(R.id.button_1));
    }

    @Test
    public void savedMeasuresAreStoredAndSyncedToTheServer() throws Exception {
        MainActivity main = registerAndSync("anna@example.com", "secret");
        // the last sync was a while ago, so the save may sync again
        SharedPreferencesControler.saveInt(app, SynchronizationControler.SYNCHRONIZATION_TIME, TimeControler.getTime() - 10, false);
        View screen = openMyMeasures(main);

        click(screen.findViewById(R.id.gender_head));
        // Choosing man stores gender 2, as the assertion below checks.
        click(screen.findViewById(R.id.man_button));
        set(editChest(screen), "100");
        click(screen.findViewById(R.id.save_button));

        PersonModel me = DataControler.getUserPerson();
        assertEquals(2, me.getGender());
        assertEquals(100, me.getChest_circ(), 0);
        // The upload runs in the background, so the test waits until the server's person has chest
        // 100 before reading its other fields.
        host.waitFor(() -> server.getPersons("anna@example.com").get(0).chest_circ == 100);
        Person stored = server.getPersons("anna@example.com").get(0);
        assertEquals(2, stored.gender);
        // The user's own person is stored on the server with type 1.
        assertEquals(1, stored.type);
    }

    @Test
    public void guestSavesOnlyAChangedValueInRange() throws Exception {
        View screen = openMyMeasures(startAsGuest());
        View save = screen.findViewById(R.id.save_button);
        // Nothing has changed yet, so saving is not possible.
        assertFalse(save.isEnabled());

        Dialog dialog = editChest(screen);
        set(dialog, ".");
        // A lone "." is not a number in range, so the value is refused and the dialog stays open.
        assertEquals(app.getString(R.string.value_is_out_of_range), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        set(dialog, "200");
        assertEquals(app.getString(R.string.value_is_out_of_range), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // 200 is also out of range, and a refused value leaves save disabled.
        assertFalse(save.isEnabled());
        set(dialog, "100");
        assertFalse(dialog.isShowing());
        // 100 is accepted, the dialog closes, and save becomes possible.
        assertTrue(save.isEnabled());

        click(save);
        // After saving there is nothing changed left, so save turns off again.
        assertFalse(save.isEnabled());
        assertEquals(100, DataControler.getNotLoggedUserPerson().getChest_circ(), 0);
        // The saved value is shown with one decimal and its unit, so 100 appears as "100.0 cm".
        assertEquals("100.0 cm", ((TextView) screen.findViewById(R.id.measure_4_value)).getText().toString());
    }
}
