/*
 * Drives brand search, size recommendation and the missing-measure flow through the real screens,
 * and asserts on view text, pager positions, controller state and the server's log items. The
 * helpers read TextViews by id, collect the rows an adapter builds, and simulate item taps
 * followed by host.idle. choose goes through the search screen and then the three select dialogs
 * in the order gender, category, type. The third test shows that changing an earlier choice resets
 * the later ones. Guest measures are set on the model and saved before a recommendation is
 * requested.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.activitiy.MissingMeasureActivity;
import cz.norsavo.sizeidapp.activitiy.RecommendActivity;
import cz.norsavo.sizeidapp.activitiy.SearchActivity;
import cz.norsavo.sizeidapp.carousel.SizeFragmentAdapter;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.process.RecommendControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.LogItem;

/** Jobs J8, J9 and J10: brand search, the size recommendation and the missing measures. */
public class RecommendTest extends AppTest {

    /**
     * Casts without checking, so an id that points at a view other than a TextView fails with a
     * ClassCastException rather than an assertion message.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so an id anywhere in the activity's window is found.
     */
    private String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The brand names the search list shows, top down. */
    private List<String> rows(ListView list) {
        // Builds each row with getView(i, null, list), a fresh view per position, and reads its
        // brand_name text; an empty adapter gives an empty list.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list), R.id.brand_name));
        }
        return rows;
    }

    private void tap(ListView list, int position) {
        // performItemClick receives the row view, its position and the adapter's item id, as a
        // real tap would pass them to the click listener; idle then runs the work the tap posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        host.idle();
    }

    private void chooseBrand(MainActivity main, String brand) {
        click(main.findViewById(R.id.brand_layout));
        SearchActivity search = host.waitForScreen(SearchActivity.class);
        ListView list = search.findViewById(R.id.list);
        tap(list, rows(list).indexOf(brand));
        // A pick is expected to close the search screen at once.
        assertTrue(search.isFinishing());
    }

    /** Opens a select dialog of the recommend screen and taps the row with the text. */
    private void pick(MainActivity main, int row, String text) {
        click(main.findViewById(row));
        // The dialog is taken as the most recently shown one, so the click above must have opened
        // it.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches on the adapter item itself, so the items must be the shown Strings; the
            // first equal row is tapped.
            if (text.equals(list.getAdapter().getItem(i))) {
                tap(list, i);
                return;
            }
        }
        // Reached only when no row matched, so a choice absent from the dialog fails with its
        // text.
        fail(text + " is not offered");
    }

    private void choose(MainActivity main, String brand, int gender, String category, String type) {
        chooseBrand(main, brand);
        // Gender rows hold localized strings, so the resource is resolved first; category and type
        // are passed as plain text.
        pick(main, R.id.gender_layout, app.getString(gender));
        pick(main, R.id.category_layout, category);
        pick(main, R.id.type_layout, type);
    }

    /**
     * Checks the card of the page in view: its description, two named measures with suitability
     * levels, and a hidden third row.
     */
    private void assertSize(RecommendActivity recommend, String description, int chestLevel, int waistLevel) {
        assertEquals(description, text(recommend, R.id.description));
        assertEquals("Chest circumference", text(recommend, R.id.measure_1_name));
        assertEquals(app.getString(chestLevel), text(recommend, R.id.measure_1_level));
        assertEquals("Waist circumference", text(recommend, R.id.measure_2_name));
        assertEquals(app.getString(waistLevel), text(recommend, R.id.measure_2_level));
        assertEquals(View.GONE, recommend.findViewById(R.id.measure_3_row).getVisibility());
    }

    @Test
    public void typingOrdersBrandsByScoreAndATapPicksOne() throws Exception {
        MainActivity main = startAsGuest();
        click(main.findViewById(R.id.brand_layout));
        SearchActivity search = host.waitForScreen(SearchActivity.class);
        ListView list = search.findViewById(R.id.list);
        // With nothing typed, this data shows F, L, Q order; typing "lu" puts Lumivo first and
        // Quillbay before Fernwick.
        assertEquals(Arrays.asList("Fernwick", "Lumivo", "Quillbay"), rows(list));

        type(search.findViewById(R.id.edittext_brand_search), "lu");
        assertEquals(Arrays.asList("Lumivo", "Quillbay", "Fernwick"), rows(list));
        // Position 0 is the top match after typing, and the main screen then shows it as the
        // selected brand.
        tap(list, 0);
        assertTrue(search.isFinishing());
        assertEquals("Lumivo", text(main, R.id.brand_selection));
    }

    @Test
    public void recommendationOpensOnTheBestSizeAndThePagerChangesIt() throws Exception {
        MainActivity main = startAsGuest();
        // Chest 90 and waist 72 are stored on the not-logged person, and the recommendation is
        // computed from them.
        PersonModel guest = DataControler.getNotLoggedUserPerson();
        guest.setChest_circ(90);
        guest.setWaist_circ(72);
        guest.save();
        choose(main, "Fernwick", R.string.gender_female, "T-shirts", "Regular fit");
        click(main.findViewById(R.id.recommend_button));

        RecommendActivity recommend = host.waitForScreen(RecommendActivity.class);
        ViewPager pager = recommend.findViewById(R.id.viewpager);
        assertTrue(pager.getAdapter() instanceof SizeFragmentAdapter);
        // Five pages; the pager opens on index 2, and the controller reports size id 3 with a
        // coefficient checked to nine decimals.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, app.getRecommendControler().getBestSize().getSizeChartSizeId());
        assertEquals(1.050632716, app.getRecommendControler().getBestSize().getRecommendCoefficient(), 1e-9);
        assertSize(recommend, "Chest 92 cm, waist 74 cm", R.string.suitability_level_5, R.string.suitability_level_5);

        // The right arrow moves one page on, and the card then shows the next size's description
        // and levels.
        click(recommend.findViewById(R.id.arrow_right_viewpager));
        assertEquals(3, pager.getCurrentItem());
        assertSize(recommend, "Chest 98 cm, waist 80 cm", R.string.suitability_level_6, R.string.suitability_level_7);

        // The log item reaches the server in the background, so the test waits until one exists
        // before reading it.
        host.waitFor(() -> !server.getLogItems().isEmpty());
        LogItem log = server.getLogItems().get(0);
        // The first log item carries chart 1 and size id 3, the same id the controller reported as
        // best.
        assertEquals(1, log.size_chart_id);
        assertEquals(3, log.size_chart_size_id);

        // Measures without a name in the device's language still give the recommendation.
        recommend.finish();
        // Finishing and idling lets the old screen go before a new one is started under another
        // default locale.
        host.idle();
        Locale locale = Locale.getDefault();
        // setDefault changes the locale for the whole JVM, so the finally block restores it for
        // the tests that follow.
        Locale.setDefault(Locale.GERMAN);
        try {
            recommend = host.start(RecommendActivity.class, null);
            // The screen not finishing shows that a best size was still found.
            assertFalse(recommend.isFinishing());
            assertEquals("Chest 92 cm, waist 74 cm", text(recommend, R.id.description));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void recommendWaitsForAllChoicesAndFindsAMissingMeasure() throws Exception {
        MainActivity main = startAsGuest();
        RecommendControler controler = app.getRecommendControler();
        View button = main.findViewById(R.id.recommend_button);
        chooseBrand(main, "Lumivo");
        pick(main, R.id.gender_layout, app.getString(R.string.gender_female));
        pick(main, R.id.category_layout, "Shoes");
        // The button stays disabled until the type, the last of the four choices, is made.
        assertFalse(button.isEnabled());
        pick(main, R.id.type_layout, "Sneakers");
        assertTrue(button.isEnabled());
        // Sneakers maps to id 8 here, and the guest lacks a measure it needs.
        assertEquals(8, controler.getSelectedTypeId());
        assertTrue(controler.isSomeMeasureMissing());

        PersonModel guest = DataControler.getNotLoggedUserPerson();
        guest.setFoot_length(24);
        guest.save();
        // Saving foot length 24 on the guest is enough for the controller to find nothing missing,
        // with no choice re-made.
        assertFalse(controler.isSomeMeasureMissing());

        // Another gender makes the category and type stale.
        pick(main, R.id.gender_layout, app.getString(R.string.gender_male));
        // After the gender change the type shows the unselected label and the button is disabled.
        assertFalse(button.isEnabled());
        assertEquals(app.getString(R.string.unselected), text(main, R.id.type_selection));

        // Another brand makes the gender, category and type stale.
        pick(main, R.id.category_layout, "Shoes");
        pick(main, R.id.type_layout, "Sneakers");
        assertTrue(button.isEnabled());
        chooseBrand(main, "Quillbay");
        assertFalse(button.isEnabled());
        // getSelectedGender returns 0 after the brand change, the same reset the gender label
        // shows.
        assertEquals(0, controler.getSelectedGender());
        assertEquals("Quillbay", text(main, R.id.brand_selection));
        assertEquals(app.getString(R.string.unselected), text(main, R.id.gender_selection));
    }

    @Test
    public void missingMeasuresAreSavedOneByOneAndEndInTheRecommendation() throws Exception {
        MainActivity main = startAsGuest();
        // The guest lacks the measures this choice needs, so the recommend button leads to the
        // missing-measure screen with four pages.
        choose(main, "Fernwick", R.string.gender_male, "Shirts", "Slim fit");
        click(main.findViewById(R.id.recommend_button));

        MissingMeasureActivity missing = host.waitForScreen(MissingMeasureActivity.class);
        assertEquals(4, ((ViewPager) missing.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The first measure's instruction dialog must show the neck text and image; button_1 is
        // clicked to leave it before any value is entered.
        click(missing.findViewById(R.id.measure_instruction));
        Dialog instruction = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) instruction.findViewById(R.id.instruction)).getText().toString().startsWith("Measure around the neck"));
        assertEquals(R.drawable.measure_neck_circ, Shadows.shadowOf(((ImageView) instruction.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        click(instruction.findViewById(R.id.button_1));

        View save = missing.findViewById(R.id.measure_button);
        String[] names = {"Neck circumference", "Arm length", "Chest circumference", "Waist circumference"};
        String[] values = {"40", "64", "100", "86"};
        // Each pass checks the measure name and the disabled save button, enters a value, then
        // saves, which moves to the next measure.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(missing, R.id.measure_name));
            assertFalse(save.isEnabled());
            // Arm length, the second measure, is set with the slider instead of the edit dialog;
            // 64 cm gives progress 38.
            if (i == 1) {
                // the slider counts half centimetres above the measure's minimum (45)
                ((SeekBar) missing.findViewById(R.id.measure_seekbar)).setProgress((64 - 45) * 2);
            } else {
                click(missing.findViewById(R.id.measure_edit));
                Dialog dialog = ShadowDialog.getLatestDialog();
                type(dialog.findViewById(R.id.edittext), values[i]);
                click(dialog.findViewById(R.id.button_1));
            }
            assertTrue(save.isEnabled());
            // The first three saves carry the save label and the fourth the finish label, which
            // leads on to the recommendation.
            int label = i < 3 ? R.string.missing_measure_button_save : R.string.missing_measure_button_finish;
            assertEquals(app.getString(label), ((TextView) save).getText().toString());
            click(save);
        }

        host.waitForScreen(RecommendActivity.class);
        assertTrue(missing.isFinishing());
        PersonModel guest = DataControler.getNotLoggedUserPerson();
        // Every entered value reached the guest person, and the recommendation computed from them
        // picks size id 12.
        assertEquals(40, guest.getNeck_circ(), 0);
        assertEquals(64, guest.getArm_length(), 0);
        assertEquals(100, guest.getChest_circ(), 0);
        assertEquals(86, guest.getWaist_circ(), 0);
        assertEquals(12, app.getRecommendControler().getBestSize().getSizeChartSizeId());
    }
}
