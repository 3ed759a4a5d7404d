/*
 * Shows and edits one person's body measurements, then saves them and asks for a sync. init picks
 * the logged-in user or the not-logged-in person and copies gender plus ten measurement fields
 * into editPersonModel. It then draws the header, the gender picker and one MeasureLayout per
 * known measure. Gender clicks and MeasureLayout change callbacks write only to the copy and
 * re-run editCheck, which enables Save exactly when the copy differs from the stored person.
 * Saving copies the values back, stamps the edit time, persists, re-runs init and posts StartSync
 * on the app bus.
 */
package cz.norsavo.sizeidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.SettingsActivity;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.logic.Measure;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.view.MeasureLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Implements MeasureLayout.OnChangeListener so each MeasureLayout built in initMeasures can report
 * value changes back through changeValue.
 */
public class MySizeIdFragment extends MyFragment implements MeasureLayout.OnChangeListener {

    /**
     * Fixed id passed to setFragmentId in the constructor.
     */
    public static final int ID = 4;
    private App app;

    /**
     * Registers the fixed id on construction, so every instance carries the same fragment id.
     */
    public MySizeIdFragment() {
        setFragmentId(ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the App instance, which provides the data controller, the login state and the
        // event bus used throughout.
        app = getApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // app is assigned again before init, which relies on it for the measure list and the login
        // check.
        app = getApp();
        View view = inflater.inflate(R.layout.fragment_my_size_id, container, false);
        // Binding must come before init, because init and everything it calls write to the bound
        // views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Bound fields are package-visible so the binder can assign them directly. They are null
     * before binding and after unbind.
     */
    @Bind(R.id.user_image)
    CircleImageView circleImageViewUserImage;

    @Bind(R.id.user_name)
    TextView textViewUserName;

    @Bind(R.id.save_button)
    Button buttonSave;

    @Bind(R.id.user_settings)
    ImageView imageViewSettings;

    @Bind(R.id.gender_head)
    LinearLayout linearLayoutGenderHead;

    @Bind(R.id.gender_value)
    TextView textViewGenderValue;

    @Bind(R.id.gender_show)
    ImageView imageViewGenderShow;

    @Bind(R.id.gender_body)
    LinearLayout linearLayoutGenderBody;

    @Bind(R.id.woman_button)
    Button buttonWoman;

    @Bind(R.id.man_button)
    Button buttonMan;

    /**
     * Ten measurement slots follow, nine views each. initMeasures hands a slot's fields to a
     * MeasureLayout when a Measure with that index is in the list.
     */
    @Bind(R.id.measure_1_short)
    TextView textViewMeasure1Short;

    @Bind(R.id.measure_1_edit)
    LinearLayout linearLayoutMeasure1Edit;

    @Bind(R.id.measure_1_head)
    LinearLayout linearLayoutMeasure1Head;

    @Bind(R.id.measure_1_name)
    TextView textViewMeasure1Name;

    @Bind(R.id.measure_1_value)
    TextView textViewMeasure1Value;

    @Bind(R.id.measure_1_show)
    ImageView imageViewMeasure1Show;

    @Bind(R.id.measure_1_body)
    LinearLayout linearLayoutMeasure1Body;

    @Bind(R.id.measure_1_seekbar)
    SeekBar seekBarMeasure1;

    @Bind(R.id.measure_1_instruction)
    TextView textViewMeasure1Instruction;

    @Bind(R.id.measure_2_short)
    TextView textViewMeasure2Short;

    @Bind(R.id.measure_2_edit)
    LinearLayout linearLayoutMeasure2Edit;

    @Bind(R.id.measure_2_head)
    LinearLayout linearLayoutMeasure2Head;

    @Bind(R.id.measure_2_name)
    TextView textViewMeasure2Name;

    @Bind(R.id.measure_2_value)
    TextView textViewMeasure2Value;

    @Bind(R.id.measure_2_show)
    ImageView imageViewMeasure2Show;

    @Bind(R.id.measure_2_body)
    LinearLayout linearLayoutMeasure2Body;

    @Bind(R.id.measure_2_seekbar)
    SeekBar seekBarMeasure2;

    @Bind(R.id.measure_2_instruction)
    TextView textViewMeasure2Instruction;

    @Bind(R.id.measure_3_short)
    TextView textViewMeasure3Short;

    @Bind(R.id.measure_3_edit)
    LinearLayout linearLayoutMeasure3Edit;

    @Bind(R.id.measure_3_head)
    LinearLayout linearLayoutMeasure3Head;

    @Bind(R.id.measure_3_name)
    TextView textViewMeasure3Name;

    @Bind(R.id.measure_3_value)
    TextView textViewMeasure3Value;

    @Bind(R.id.measure_3_show)
    ImageView imageViewMeasure3Show;

    @Bind(R.id.measure_3_body)
    LinearLayout linearLayoutMeasure3Body;

    @Bind(R.id.measure_3_seekbar)
    SeekBar seekBarMeasure3;

    @Bind(R.id.measure_3_instruction)
    TextView textViewMeasure3Instruction;

    @Bind(R.id.measure_4_short)
    TextView textViewMeasure4Short;

    @Bind(R.id.measure_4_edit)
    LinearLayout linearLayoutMeasure4Edit;

    @Bind(R.id.measure_4_head)
    LinearLayout linearLayoutMeasure4Head;

    @Bind(R.id.measure_4_name)
    TextView textViewMeasure4Name;

    @Bind(R.id.measure_4_value)
    TextView textViewMeasure4Value;

    @Bind(R.id.measure_4_show)
    ImageView imageViewMeasure4Show;

    @Bind(R.id.measure_4_body)
    LinearLayout linearLayoutMeasure4Body;

    @Bind(R.id.measure_4_seekbar)
    SeekBar seekBarMeasure4;

    @Bind(R.id.measure_4_instruction)
    TextView textViewMeasure4Instruction;

    @Bind(R.id.measure_5_short)
    TextView textViewMeasure5Short;

    @Bind(R.id.measure_5_edit)
    LinearLayout linearLayoutMeasure5Edit;

    @Bind(R.id.measure_5_head)
    LinearLayout linearLayoutMeasure5Head;

    @Bind(R.id.measure_5_name)
    TextView textViewMeasure5Name;

    @Bind(R.id.measure_5_value)
    TextView textViewMeasure5Value;

    @Bind(R.id.measure_5_show)
    ImageView imageViewMeasure5Show;

    @Bind(R.id.measure_5_body)
    LinearLayout linearLayoutMeasure5Body;

    @Bind(R.id.measure_5_seekbar)
    SeekBar seekBarMeasure5;

    @Bind(R.id.measure_5_instruction)
    TextView textViewMeasure5Instruction;

    @Bind(R.id.measure_6_short)
    TextView textViewMeasure6Short;

    @Bind(R.id.measure_6_edit)
    LinearLayout linearLayoutMeasure6Edit;

    @Bind(R.id.measure_6_head)
    LinearLayout linearLayoutMeasure6Head;

    @Bind(R.id.measure_6_name)
    TextView textViewMeasure6Name;

    @Bind(R.id.measure_6_value)
    TextView textViewMeasure6Value;

    @Bind(R.id.measure_6_show)
    ImageView imageViewMeasure6Show;

    @Bind(R.id.measure_6_body)
    LinearLayout linearLayoutMeasure6Body;

    @Bind(R.id.measure_6_seekbar)
    SeekBar seekBarMeasure6;

    @Bind(R.id.measure_6_instruction)
    TextView textViewMeasure6Instruction;

    @Bind(R.id.measure_7_short)
    TextView textViewMeasure7Short;

    @Bind(R.id.measure_7_edit)
    LinearLayout linearLayoutMeasure7Edit;

    @Bind(R.id.measure_7_head)
    LinearLayout linearLayoutMeasure7Head;

    @Bind(R.id.measure_7_name)
    TextView textViewMeasure7Name;

    @Bind(R.id.measure_7_value)
    TextView textViewMeasure7Value;

    @Bind(R.id.measure_7_show)
    ImageView imageViewMeasure7Show;

    @Bind(R.id.measure_7_body)
    LinearLayout linearLayoutMeasure7Body;

    @Bind(R.id.measure_7_seekbar)
    SeekBar seekBarMeasure7;

    @Bind(R.id.measure_7_instruction)
    TextView textViewMeasure7Instruction;

    @Bind(R.id.measure_8_short)
    TextView textViewMeasure8Short;

    @Bind(R.id.measure_8_edit)
    LinearLayout linearLayoutMeasure8Edit;

    @Bind(R.id.measure_8_head)
    LinearLayout linearLayoutMeasure8Head;

    @Bind(R.id.measure_8_name)
    TextView textViewMeasure8Name;

    @Bind(R.id.measure_8_value)
    TextView textViewMeasure8Value;

    @Bind(R.id.measure_8_show)
    ImageView imageViewMeasure8Show;

    @Bind(R.id.measure_8_body)
    LinearLayout linearLayoutMeasure8Body;

    @Bind(R.id.measure_8_seekbar)
    SeekBar seekBarMeasure8;

    @Bind(R.id.measure_8_instruction)
    TextView textViewMeasure8Instruction;

    @Bind(R.id.measure_9_short)
    TextView textViewMeasure9Short;

    @Bind(R.id.measure_9_edit)
    LinearLayout linearLayoutMeasure9Edit;

    @Bind(R.id.measure_9_head)
    LinearLayout linearLayoutMeasure9Head;

    @Bind(R.id.measure_9_name)
    TextView textViewMeasure9Name;

    @Bind(R.id.measure_9_value)
    TextView textViewMeasure9Value;

    @Bind(R.id.measure_9_show)
    ImageView imageViewMeasure9Show;

    @Bind(R.id.measure_9_body)
    LinearLayout linearLayoutMeasure9Body;

    @Bind(R.id.measure_9_seekbar)
    SeekBar seekBarMeasure9;

    @Bind(R.id.measure_9_instruction)
    TextView textViewMeasure9Instruction;

    @Bind(R.id.measure_10_short)
    TextView textViewMeasure10Short;

    @Bind(R.id.measure_10_edit)
    LinearLayout linearLayoutMeasure10Edit;

    @Bind(R.id.measure_10_head)
    LinearLayout linearLayoutMeasure10Head;

    @Bind(R.id.measure_10_name)
    TextView textViewMeasure10Name;

    @Bind(R.id.measure_10_value)
    TextView textViewMeasure10Value;

    @Bind(R.id.measure_10_show)
    ImageView imageViewMeasure10Show;

    @Bind(R.id.measure_10_body)
    LinearLayout linearLayoutMeasure10Body;

    @Bind(R.id.measure_10_seekbar)
    SeekBar seekBarMeasure10;

    @Bind(R.id.measure_10_instruction)
    TextView textViewMeasure10Instruction;

    /**
     * Shared by all slots and passed to every MeasureLayout.
     */
    @Bind(R.id.scrollview)
    ScrollView scrollView;

    /**
     * Working copy that all edits go to: gender, body height and the circumference and length
     * fields. Save copies it back onto personModel.
     */
    private PersonModel editPersonModel;
    /**
     * Measures from the data controller. Only their index decides which slot each one uses.
     */
    private List<Measure> list;
    /**
     * The stored person, either the logged-in user or the not-logged-in person. init replaces it
     * on every run.
     */
    private PersonModel personModel;

    public interface OnShowCallback {
        void show();
    }

    /**
     * Copies gender and the ten measurement values from personModel into a fresh PersonModel.
     * Name, photo, type and edit time are not copied, so the copy is only good for comparing and
     * saving measurements. personModel must already be set.
     */
    private void createCopyPerson() {
        editPersonModel = new PersonModel();
        editPersonModel.setGender(personModel.getGender());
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

    /**
     * Compares the eleven copied fields one by one with !=. For example, changing only gender from
     * 1 to 2 on the copy makes this return true. Any field added to createCopyPerson and
     * onSaveClick must be added here too, or editing it will not enable Save.
     */
    private boolean isEdited() {
        if (editPersonModel.getGender() != personModel.getGender()
                || editPersonModel.getBody_height() != personModel.getBody_height()
                || editPersonModel.getNeck_circ() != personModel.getNeck_circ()
                || editPersonModel.getArm_length() != personModel.getArm_length()
                || editPersonModel.getChest_circ() != personModel.getChest_circ()
                || editPersonModel.getWaist_circ() != personModel.getWaist_circ()
                || editPersonModel.getBelly_circ() != personModel.getBelly_circ()
                || editPersonModel.getHips_circ() != personModel.getHips_circ()
                || editPersonModel.getInside_leg() != personModel.getInside_leg()
                || editPersonModel.getOutside_leg() != personModel.getOutside_leg()
                || editPersonModel.getFoot_length() != personModel.getFoot_length()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the save button in step with isEdited. It runs after each gender click, after each
     * change reported by a MeasureLayout, and at the end of every init.
     */
    private void editCheck() {
        if (isEdited()) {
            buttonSave.setEnabled(true);
        } else {
            buttonSave.setEnabled(false);
        }
    }

    /**
     * Writes the same eleven fields that createCopyPerson reads back onto personModel. The saved
     * person therefore ends up with exactly what was shown in the editors.
     */
    @OnClick(R.id.save_button)
    public void onSaveClick() {
        personModel.setGender(editPersonModel.getGender());
        personModel.setBody_height(editPersonModel.getBody_height());
        personModel.setNeck_circ(editPersonModel.getNeck_circ());
        personModel.setArm_length(editPersonModel.getArm_length());
        personModel.setChest_circ(editPersonModel.getChest_circ());
        personModel.setWaist_circ(editPersonModel.getWaist_circ());
        personModel.setBelly_circ(editPersonModel.getBelly_circ());
        personModel.setHips_circ(editPersonModel.getHips_circ());
        personModel.setInside_leg(editPersonModel.getInside_leg());
        personModel.setOutside_leg(editPersonModel.getOutside_leg());
        personModel.setFoot_length(editPersonModel.getFoot_length());
        // The edit time is set only on the stored person, since the copy never carries one.
        personModel.setEdit_time(TimeControler.getTime());
        // Persists the stored person. The working copy itself is never saved.
        personModel.save();
        // Re-running init rebuilds the copy from the just-saved person, so isEdited turns false
        // and the save button is disabled again.
        init();
        // Posts StartSync only after the save and the refresh, so whatever listens for it on the
        // bus sees the stored values.
        app.getBus().post(new StartSync());
    }

    /**
     * Rebuilds all state and UI from stored data, and any unsaved edits in the old copy are
     * discarded. It runs from onCreateView, from onResume and after each save, so on first display
     * it runs twice.
     */
    private void init() {
        list = app.getDataControler().getMeasureList();
        // The login state picks which stored person is shown and edited.
        if (app.getLoginControler().isLogged()) {
            personModel = DataControler.getUserPerson();
        } else {
            personModel = DataControler.getNotLoggedUserPerson();
        }
        // The copy must exist before editCheck compares against it, and before initMeasures passes
        // it to each MeasureLayout.
        createCopyPerson();
        editCheck();
        initUserLayout();
        initGenderLayout();
        initMeasures();
    }

    /**
     * Coming back from another screen, such as SettingsActivity, re-reads the person and redraws
     * everything.
     */
    @Override
    public void onResume() {
        super.onResume();
        // For a logged-in user the header is refreshed here first. init then fetches the person
        // again and redraws the header along with the rest.
        if (app.getLoginControler().isLogged()) {
            personModel = DataControler.getUserPerson();
            initUserLayout();
        }
        init();
    }

    @OnClick(R.id.user_settings)
    public void onSettingsClick() {
        // Starts SettingsActivity from the hosting activity. The icon that triggers this is hidden
        // for a person whose type is 0.
        getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    private void initUserLayout() {
        // The name and the photo come from the stored person and are never edited on this screen.
        textViewUserName.setText(personModel.getName());
        ImageLoaderControler.load(getActivity(), personModel.getPhoto(), circleImageViewUserImage);
        // Type 0 makes the settings icon INVISIBLE rather than GONE, so its space in the header
        // stays reserved.
        if (personModel.getType() == 0) {
            imageViewSettings.setVisibility(View.INVISIBLE);
        } else {
            imageViewSettings.setVisibility(View.VISIBLE);
        }
    }

    // gender 1 = female, 2 = male
    private void initGenderLayout() {
        // Only gender values 1 and 2 change the display. Any other value leaves the value text and
        // both button styles as they already were.
        if (personModel.getGender() == 1) {
            textViewGenderValue.setText(getString(R.string.gender_female));
            buttonWoman.setBackgroundResource(R.drawable.button_red);
            buttonWoman.setTextColor(getResources().getColor(R.color.white));
            buttonMan.setBackgroundResource(R.drawable.button_grey_light);
            buttonMan.setTextColor(getResources().getColor(R.color.black));
        }
        if (personModel.getGender() == 2) {
            textViewGenderValue.setText(getString(R.string.gender_male));
            buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
            buttonWoman.setTextColor(getResources().getColor(R.color.black));
            buttonMan.setBackgroundResource(R.drawable.button_red);
            buttonMan.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Toggles between a VISIBLE and a GONE gender body and flips the arrow to match. Any state
     * other than VISIBLE counts as collapsed, so the next click expands it.
     */
    @OnClick(R.id.gender_head)
    public void onGenderShowClick() {
        if (linearLayoutGenderBody.getVisibility() == View.VISIBLE) {
            linearLayoutGenderBody.setVisibility(View.GONE);
            imageViewGenderShow.setImageResource(R.drawable.ic_down);
        } else {
            linearLayoutGenderBody.setVisibility(View.VISIBLE);
            imageViewGenderShow.setImageResource(R.drawable.ic_up);
        }
    }

    /**
     * Restyles the buttons at once and marks gender 1 on the copy only. The gender value text in
     * the header keeps the stored value until init runs again.
     */
    @OnClick(R.id.woman_button)
    public void onWomanClick() {
        buttonWoman.setBackgroundResource(R.drawable.button_red);
        buttonWoman.setTextColor(getResources().getColor(R.color.white));
        buttonMan.setBackgroundResource(R.drawable.button_grey_light);
        buttonMan.setTextColor(getResources().getColor(R.color.black));
        // Choosing the gender already stored makes no difference to the copy, so editCheck leaves
        // Save disabled.
        editPersonModel.setGender(1);
        editCheck();
    }

    /**
     * Mirror of onWomanClick with gender 2.
     */
    @OnClick(R.id.man_button)
    public void onManClick() {
        buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
        buttonWoman.setTextColor(getResources().getColor(R.color.black));
        buttonMan.setBackgroundResource(R.drawable.button_red);
        buttonMan.setTextColor(getResources().getColor(R.color.white));
        editPersonModel.setGender(2);
        editCheck();
    }

    /**
     * Builds one MeasureLayout per measure, choosing the view slot by getIndex. Each gets both
     * person models and this fragment as change listener. The new objects are not stored, and each
     * init run builds new ones for the same views. An index outside 1 to 10 has no case and gets
     * no layout. Two measures with the same index would both be built on that one slot.
     */
    private void initMeasures() {
        for (Measure measure : list) {
            switch (measure.getIndex()) {
                case 1:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure1Short, linearLayoutMeasure1Edit, linearLayoutMeasure1Head,
                            linearLayoutMeasure1Body, textViewMeasure1Name, textViewMeasure1Value, imageViewMeasure1Show, seekBarMeasure1, textViewMeasure1Instruction, this);
                    break;
                case 2:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure2Short, linearLayoutMeasure2Edit, linearLayoutMeasure2Head,
                            linearLayoutMeasure2Body, textViewMeasure2Name, textViewMeasure2Value, imageViewMeasure2Show, seekBarMeasure2, textViewMeasure2Instruction, this);
                    break;
                case 3:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure3Short, linearLayoutMeasure3Edit, linearLayoutMeasure3Head,
                            linearLayoutMeasure3Body, textViewMeasure3Name, textViewMeasure3Value, imageViewMeasure3Show, seekBarMeasure3, textViewMeasure3Instruction, this);
                    break;
                case 4:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure4Short, linearLayoutMeasure4Edit, linearLayoutMeasure4Head,
                            linearLayoutMeasure4Body, textViewMeasure4Name, textViewMeasure4Value, imageViewMeasure4Show, seekBarMeasure4, textViewMeasure4Instruction, this);
                    break;
                case 5:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure5Short, linearLayoutMeasure5Edit, linearLayoutMeasure5Head,
                            linearLayoutMeasure5Body, textViewMeasure5Name, textViewMeasure5Value, imageViewMeasure5Show, seekBarMeasure5, textViewMeasure5Instruction, this);
                    break;
                case 6:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure6Short, linearLayoutMeasure6Edit, linearLayoutMeasure6Head,
                            linearLayoutMeasure6Body, textViewMeasure6Name, textViewMeasure6Value, imageViewMeasure6Show, seekBarMeasure6, textViewMeasure6Instruction, this);
                    break;
                case 7:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure7Short, linearLayoutMeasure7Edit, linearLayoutMeasure7Head,
                            linearLayoutMeasure7Body, textViewMeasure7Name, textViewMeasure7Value, imageViewMeasure7Show, seekBarMeasure7, textViewMeasure7Instruction, this);
                    break;
                case 8:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure8Short, linearLayoutMeasure8Edit, linearLayoutMeasure8Head,
                            linearLayoutMeasure8Body, textViewMeasure8Name, textViewMeasure8Value, imageViewMeasure8Show, seekBarMeasure8, textViewMeasure8Instruction, this);
                    break;
                case 9:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure9Short, linearLayoutMeasure9Edit, linearLayoutMeasure9Head,
                            linearLayoutMeasure9Body, textViewMeasure9Name, textViewMeasure9Value, imageViewMeasure9Show, seekBarMeasure9, textViewMeasure9Instruction, this);
                    break;
                case 10:
                    new MeasureLayout(scrollView, app, getActivity(), measure, personModel, editPersonModel, textViewMeasure10Short, linearLayoutMeasure10Edit, linearLayoutMeasure10Head,
                            linearLayoutMeasure10Body, textViewMeasure10Name, textViewMeasure10Value, imageViewMeasure10Show, seekBarMeasure10, textViewMeasure10Instruction, this);
                    break;
            }
        }
    }

    /**
     * Called by a MeasureLayout after it changes a value, so the save button reflects the new
     * state of the copy.
     */
    @Override
    public void changeValue() {
        editCheck();
    }
}
