/*
 * Walks the user through entering the body measurements that the selected size chart needs but the
 * selected person lacks, then opens the recommendation screen. init loads the person and an
 * editable copy, builds the list of missing measures, shows them in a carousel ViewPager and sets
 * up the editor for the centered item. Edits go into the copy through MeasureLayoutMissing, which
 * calls changeValue so the button can be enabled. Each button press copies one measure back into
 * the stored person, saves it, removes that measure from the list and rebuilds the pager. Bus
 * events re-center the editor or forward carousel taps to the adapter.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.carousel.MeasureFragmentAdapter;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.MeasureChange;
import cz.norsavo.sizeidapp.event.MeasureClick;
import cz.norsavo.sizeidapp.logic.Measure;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.view.MeasureLayoutMissing;

import java.util.ArrayList;
import java.util.List;

public class MissingMeasureActivity extends AppCompatActivity implements MeasureLayoutMissing.OnChangeListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Source of the event bus and the data and recommendation controllers; assigned first in
     * onCreate because every later step uses it.
     */
    private App app;

    /**
     * Measures still to be entered; shrinks by one on each save and drives the pager, the button
     * label and the arrows.
     */
    private List<Measure> list;
    /**
     * Editor for the centered measure; replaced on every re-centering, with the old one disabled
     * first.
     */
    private MeasureLayoutMissing measureLayoutMissing;
    @Bind(R.id.measure_edit)
    LinearLayout linearLayoutMeasureEdit;
    @Bind(R.id.measure_name)
    TextView textViewMeasureName;
    @Bind(R.id.measure_short)
    TextView textViewMeasureShort;
    @Bind(R.id.measure_instruction)
    TextView textViewMeasureInstruction;
    @Bind(R.id.measure_seekbar)
    SeekBar seekBar;
    @Bind(R.id.measure_button)
    Button button;
    @Bind(R.id.arrow_left_viewpager)
    ImageView imageArrowLeft;
    @Bind(R.id.arrow_right_viewpager)
    ImageView imageArrowRight;

    @Bind(R.id.viewpager)
    ViewPager pager;

    /**
     * The stored person that saveMeasure writes to; editPersonModel is a working copy of its ten
     * measures that the editor changes freely, so only a saved measure reaches the stored person.
     */
    private PersonModel personModel;
    private PersonModel editPersonModel;

    private Measure selectedMeasure;

    /**
     * Snapshot of the full missing list taken once, handed to every new adapter alongside the
     * shrinking list.
     */
    private List<Measure> startlist;
    public MeasureFragmentAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_measure);

        app = (App) getApplication();
        // Registered on the bus before the views are bound; onMeasureClick uses adapter, which
        // only exists once init has run.
        app.getBus().register(this);

        // Binding must come before setToolbar and init, which use the bound toolbar, pager and
        // button.
        ButterKnife.bind(this);

        setToolbar();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        app.getBus().unregister(this);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Back navigation just closes the screen; a value typed for the current measure but not
        // saved is dropped.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Order is required: the persons must exist before the editor is built, the pager needs list
     * and startlist, and setCenterItem reads the pager's current item.
     */
    private void init() {
        initPersons();
        initMissingMeasuresList();
        initViewPager(0);
        setCenterItem();

        // With a single missing measure the button is labelled finish, since saving it ends the
        // flow.
        if(list.size()==1){
            setButtonFinish();
        }else{
            setButtonSave();
        }
    }

    /**
     * Copies only the ten measure values into a new PersonModel. A zero value means the measure is
     * missing, which isEdited relies on.
     */
    private void createCopyPerson() {
        editPersonModel = new PersonModel();

        editPersonModel.setBody_height(personModel.getBody_height());
        editPersonModel.setNeck_circ(personModel.getNeck_circ());
        editPersonModel.setArm_length(personModel.getArm_length());
        editPersonModel.setChest_circ(personModel.getChest_circ());
        editPersonModel.setWaist_circ(personModel.getWaist_circ());
        editPersonModel.setBelly_circ(personModel.getBelly_circ());
        editPersonModel.setHips_circ(personModel.getHips_circ());
        editPersonModel.setInside_leg(personModel.getInside_leg());
        editPersonModel.setOutside_leg(personModel.getOutside_leg());
        editPersonModel.setFoot_length(personModel.getFoot_length());
    }

    private void initPersons() {
        // Loads the person chosen in the recommendation controller, then makes the editable copy
        // from it.
        personModel = app.getDataControler().getPerson(app.getRecommendControler().getSelectedPersonId());
        createCopyPerson();
    }


    /**
     * Reads the size chart row for the selected type and adds a measure when the chart gives it a
     * nonzero priority and the person's stored value is zero. Measures are added in the fixed
     * order below, which becomes the carousel order. Example: if only chest and hips have priority
     * and the person has chest 0 and hips 98, the list holds just chestCirc.
     */
    private void initMissingMeasuresList() {
        list = new ArrayList<>();
        Cursor cursor = app.getDataControler().getSizeChartSize(app.getRecommendControler().getSelectedTypeId());
        // Loads a separate person object rather than using the field, so the checks run against
        // the stored values.
        PersonModel personModel = app.getDataControler().getPerson(app.getRecommendControler().getSelectedPersonId());
        // Moves to the first row; only that row's priorities are read.
        cursor.moveToNext();

        if (cursor.getInt(cursor.getColumnIndex("body_height_priority")) != 0) {
            if (personModel.getBody_height() == 0) {
                Measure measure = app.getDataControler().getMeasure("bodyHeight");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("neck_circ_priority")) != 0) {
            if (personModel.getNeck_circ() == 0) {
                Measure measure = app.getDataControler().getMeasure("neckCirc");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("arm_length_priority")) != 0) {
            if (personModel.getArm_length() == 0) {
                Measure measure = app.getDataControler().getMeasure("armLength");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("chest_circ_priority")) != 0) {
            if (personModel.getChest_circ() == 0) {
                Measure measure = app.getDataControler().getMeasure("chestCirc");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("waist_circ_priority")) != 0) {
            if (personModel.getWaist_circ() == 0) {
                Measure measure = app.getDataControler().getMeasure("waistCirc");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("belly_circ_priority")) != 0) {
            if (personModel.getBelly_circ() == 0) {
                Measure measure = app.getDataControler().getMeasure("bellyCirc");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("hips_circ_priority")) != 0) {
            if (personModel.getHips_circ() == 0) {
                Measure measure = app.getDataControler().getMeasure("hipsCirc");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("inside_leg_priority")) != 0) {
            if (personModel.getInside_leg() == 0) {
                Measure measure = app.getDataControler().getMeasure("insideLeg");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("outside_leg_priority")) != 0) {
            if (personModel.getOutside_leg() == 0) {
                Measure measure = app.getDataControler().getMeasure("outsideLeg");
                list.add(measure);
            }
        }

        if (cursor.getInt(cursor.getColumnIndex("foot_length_priority")) != 0) {
            if (personModel.getFoot_length() == 0) {
                Measure measure = app.getDataControler().getMeasure("footLength");
                list.add(measure);
            }
        }

        // Taken before any removal; list itself shrinks later in setNextMeasure.
        startlist = new ArrayList<>(list);

        cursor.close();
    }

    @OnClick(R.id.measure_button)
    public void onButtonClick() {
        saveMeasure();
        if(list.size()==1){
            Intent intent = new Intent(this, RecommendActivity.class);
            startActivity(intent);
            finish();
        }else{
            setNextMeasure();
        }
    }

    /**
     * Copies only the selected measure's value from the working copy into the stored person, then
     * stamps the edit time and saves. An id outside these ten cases copies nothing but still
     * updates the time and saves.
     */
    private void saveMeasure() {
        switch (selectedMeasure.getIdString()) {
            case "bodyHeight":
                personModel.setBody_height(editPersonModel.getBody_height());
                break;
            case "neckCirc":
                personModel.setNeck_circ(editPersonModel.getNeck_circ());
                break;
            case "armLength":
                personModel.setArm_length(editPersonModel.getArm_length());
                break;
            case "chestCirc":
                personModel.setChest_circ(editPersonModel.getChest_circ());
                break;
            case "waistCirc":
                personModel.setWaist_circ(editPersonModel.getWaist_circ());
                break;
            case "bellyCirc":
                personModel.setBelly_circ(editPersonModel.getBelly_circ());
                break;
            case "hipsCirc":
                personModel.setHips_circ(editPersonModel.getHips_circ());
                break;
            case "insideLeg":
                personModel.setInside_leg(editPersonModel.getInside_leg());
                break;
            case "outsideLeg":
                personModel.setOutside_leg(editPersonModel.getOutside_leg());
                break;
            case "footLength":
                personModel.setFoot_length(editPersonModel.getFoot_length());
                break;
        }
        personModel.setEdit_time(TimeControler.getTime());
        personModel.save();
    }

    @Override
    public void changeValue(String id) {
        checkEditMeasure(id);
    }

    private void setButtonFinish() {
        button.setText(R.string.missing_measure_button_finish);
    }

    private void setButtonSave() {
        button.setText(R.string.missing_measure_button_save);
    }

    /**
     * Enables the button only when the working copy holds a nonzero value for id, then refreshes
     * the label from the current list size.
     */
    private void checkEditMeasure(String id) {
        if (isEdited(id)) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }

        if(list.size()==1){
            setButtonFinish();
        }else{
            setButtonSave();
        }
    }

    /**
     * A measure counts as edited when its value in the working copy is nonzero; an unknown id
     * returns false.
     */
    private boolean isEdited(String id) {
        switch (id) {
            case "bodyHeight":
                if (editPersonModel.getBody_height() != 0) {
                    return true;
                }
                break;
            case "neckCirc":
                if (editPersonModel.getNeck_circ() != 0) {
                    return true;
                }
                break;
            case "armLength":
                if (editPersonModel.getArm_length() != 0) {
                    return true;
                }
                break;
            case "chestCirc":
                if (editPersonModel.getChest_circ() != 0) {
                    return true;
                }
                break;
            case "waistCirc":
                if (editPersonModel.getWaist_circ() != 0) {
                    return true;
                }
                break;
            case "bellyCirc":
                if (editPersonModel.getBelly_circ() != 0) {
                    return true;
                }
                break;
            case "hipsCirc":
                if (editPersonModel.getHips_circ() != 0) {
                    return true;
                }
                break;
            case "insideLeg":
                if (editPersonModel.getInside_leg() != 0) {
                    return true;
                }
                break;
            case "outsideLeg":
                if (editPersonModel.getOutside_leg() != 0) {
                    return true;
                }
                break;
            case "footLength":
                if (editPersonModel.getFoot_length() != 0) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Removes the saved measure and picks which one to center. Normally that is the same index,
     * which now holds the following measure; if the removed one was last, it steps back one.
     * Example: saving B in [A,B,C] leaves [A,C] at index 1, so C; saving C leaves [A,B] at index
     * 1, so B.
     */
    private void setNextMeasure() {
        int savedIndex = list.indexOf(selectedMeasure);
        int sizeBefore = list.size();

        list.remove(savedIndex);
        int position = savedIndex;
        if(savedIndex == 0 ){
            position = 0;
        }else if(savedIndex == (sizeBefore -1) ){
            position = savedIndex -1;
        }
        // The pager is rebuilt with a new adapter because the list it shows has changed.
        initViewPager(position);
        setCenterItem();
    }

    /**
     * Takes the measure at the pager's current position and disables the previous editor. It then
     * builds a new editor bound to the shared text views, seek bar and edit layout.
     */
    private void setCenterItem() {
        int position = pager.getCurrentItem();
        selectedMeasure = list.get(position);

        if(measureLayoutMissing != null){
            measureLayoutMissing.setDisabled();
        }

        // this is passed both as the context and as the change listener that receives changeValue.
        measureLayoutMissing = new MeasureLayoutMissing(
                app,
                this,
                selectedMeasure,
                personModel,
                editPersonModel,
                textViewMeasureShort,
                linearLayoutMeasureEdit,
                textViewMeasureName,
                seekBar,
                textViewMeasureInstruction,
                this
        );

        // Sets the button state for the new measure right away, so a measure with no value yet
        // starts disabled.
        checkEditMeasure(selectedMeasure.getIdString());
        handleArrows();
    }


    @OnClick(R.id.arrow_left_viewpager)
    public void clickLeft() {
        adapter.left();
    }

    @OnClick(R.id.arrow_right_viewpager)
    public void clickRight() {
        adapter.right();
    }

    @Subscribe
    public void onMeasureClick(MeasureClick measureClick) {
        adapter.onClick(measureClick.getPosition());
    }

    @Subscribe
    public void onMeasureChange(MeasureChange measureChange) {
        setCenterItem();
    }

    /**
     * Hides the left arrow at the first item and the right arrow at the last, and both when only
     * one item remains. Example: 3 items at position 2 shows only the left arrow.
     */
    private void handleArrows() {
        int position = pager.getCurrentItem();
        if (position == 0) {
            if (list.size() == 1) {
                imageArrowLeft.setVisibility(View.INVISIBLE);
                imageArrowRight.setVisibility(View.INVISIBLE);
            } else {
                imageArrowLeft.setVisibility(View.INVISIBLE);
                imageArrowRight.setVisibility(View.VISIBLE);
            }
        } else if (position == list.size() - 1) {
            imageArrowLeft.setVisibility(View.VISIBLE);
            imageArrowRight.setVisibility(View.INVISIBLE);
        } else {
            imageArrowLeft.setVisibility(View.VISIBLE);
            imageArrowRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Creates a new adapter over the current list and the starting snapshot, uses it as the
     * page-change listener and moves to position.
     */
    private void initViewPager(int position) {
        adapter = new MeasureFragmentAdapter(this, getSupportFragmentManager(), pager, list, startlist);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(adapter);
        pager.setCurrentItem(position);
        // Keeps up to five pages on each side of the current one alive, so neighbours stay
        // rendered in the carousel.
        pager.setOffscreenPageLimit(5);

        // 30dp in pixels is taken off the screen width, and two-thirds of the rest becomes a
        // negative page margin that pulls adjacent pages into view beside the centered one.
        // Example: a screen 1080px wide at density 3 gives 90px, then 990px, then 990/3*2 = 660,
        // so the margin is -660.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());

        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int widthPager = width - (int) (px);

        int margin = (widthPager / 3) * 2;
        pager.setPageMargin(-margin);
    }
}
