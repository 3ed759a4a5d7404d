/*
 * Lets the user edit a stored person's name, gender and body measures, and allows saving only when
 * something has actually changed. onCreate inflates the layout, binds the views and sets up the
 * toolbar. init then loads the person named by the "id" intent extra and copies it into
 * editPersonModel, a working copy changed by the gender buttons and handed to each MeasureLayout,
 * while personModel keeps the stored values. Name edits, gender taps and changeValue all end in
 * editCheck, which enables the save button by comparing the text field and the copy against
 * personModel. onSaveClick writes the copy back, stamps the edit time, saves, posts
 * PersonListChange on the app bus and closes the screen.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.main.PersonListChange;
import cz.norsavo.sizeidapp.logic.Measure;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.view.MeasureLayout;

import java.util.List;

/**
 * Implements MeasureLayout.OnChangeListener so the measure rows can report changes through
 * changeValue.
 */
public class EditCustomPersonActivity extends AppCompatActivity implements MeasureLayout.OnChangeListener {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate and set back to null by the
     * binder's unbind. They have package access so that binder can write them.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.save_button)
    Button buttonSave;
    @Bind(R.id.edittext_name)
    EditText editTextName;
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
     * Each of the ten measure rows has the same nine views. The number in each field name matches
     * the Measure.getIndex value that initMeasures routes to it.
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
     * Shared by every MeasureLayout created in initMeasures.
     */
    @Bind(R.id.scrollview)
    ScrollView scrollView;

    /**
     * personModel is the stored record and is changed only in onSaveClick. editPersonModel is the
     * working copy the gender buttons and measure rows are given, and isEdited compares it against
     * personModel.
     */
    private PersonModel personModel, editPersonModel;
    private App app;
    /**
     * Measures from the data controller. Their getIndex values choose which of the ten view rows
     * each one uses.
     */
    private List<Measure> list;

    /**
     * The order matters. app must be set before init uses it, setContentView must precede bind so
     * the views exist, and bind must precede setToolbar and init because both read bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_custom_person);
        app = (App) getApplication();
        ButterKnife.bind(this);
        setToolbar();
        init();
    }

    /**
     * The back arrow finishes the activity without calling onSaveClick, so personModel receives
     * none of the pending edits.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The measure list is loaded before the id check, so it is fetched even when the activity
        // closes at once.
        list = app.getDataControler().getMeasureList();
        // A missing extra reads as 0. In that case finish is called, the setup below is skipped
        // and both person fields stay null.
        long id = getIntent().getLongExtra("id", 0);
        if (id == 0) {
            finish();
        } else {
            personModel = app.getDataControler().getPerson(id);
            editPersonModel = new PersonModel();
            // Steps run in this order. The copy must exist before editCheck, which reads it.
            // editCheck first runs with an empty name field; if the stored name is non-empty, that
            // counts as a change to an empty name, so save is disabled. initUserLayout then sets
            // the name, the text listener re-runs editCheck, name and copy both match, and save
            // stays disabled.
            createCopyPerson();
            editCheck();
            initUserLayout();
            initGenderLayout();
            initMeasures();
        }
    }

    private void initUserLayout() {
        editTextName.setText(personModel.getName());
    }

    /**
     * Copies every field, name included. The copy's name is never updated afterwards; the name
     * that gets saved comes from the text field.
     */
    private void createCopyPerson() {
        editPersonModel = new PersonModel();
        editPersonModel.setName(personModel.getName());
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
     * Also fires when initUserLayout sets the stored name, not only on user typing.
     */
    @OnTextChanged(R.id.edittext_name)
    void onTextChanged(CharSequence text) {
        editCheck();
    }

    /**
     * The name is taken from the field and trimmed, so "  abc " is saved as "abc". The other
     * values come from the copy. The change event is posted after save, so listeners on the bus
     * see the stored data, and finish runs last.
     */
    @OnClick(R.id.save_button)
    public void onSaveClick() {
        personModel.setName(editTextName.getText().toString().trim());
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
        personModel.setEdit_time(TimeControler.getTime());
        personModel.save();
        app.getBus().post(new PersonListChange());
        finish();
    }

    /**
     * Reads the stored gender, which equals the copy's gender at this point. 0 leaves both buttons
     * grey, 1 highlights woman and 2 highlights man; any other value leaves the layout's defaults.
     * The gender value text is not set here.
     */
    private void initGenderLayout() {
        if (personModel.getGender() == 0) {
            buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
            buttonWoman.setTextColor(getResources().getColor(R.color.black));
            buttonMan.setBackgroundResource(R.drawable.button_grey_light);
            buttonMan.setTextColor(getResources().getColor(R.color.black));
        } else if (personModel.getGender() == 1) {
            buttonWoman.setBackgroundResource(R.drawable.button_red);
            buttonWoman.setTextColor(getResources().getColor(R.color.white));
            buttonMan.setBackgroundResource(R.drawable.button_grey_light);
            buttonMan.setTextColor(getResources().getColor(R.color.black));
        } else if (personModel.getGender() == 2) {
            buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
            buttonWoman.setTextColor(getResources().getColor(R.color.black));
            buttonMan.setBackgroundResource(R.drawable.button_red);
            buttonMan.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * With a stored name of "abc": a field of "abcd" gives true without checking the other values.
     * A field of "  " trims to "", which gives false. A field of "abc" with all values equal gives
     * false. A field of "abc" with the copy's gender changed from 1 to 2 gives true.
     */
    private boolean isEdited() {
        boolean edited = true;
        if (!editTextName.getText().toString().trim().equals(personModel.getName())) {
            if (editTextName.getText().toString().trim().equals("")) {
                edited = false;
            }
        } else if (editPersonModel.getGender() == personModel.getGender()
                && editPersonModel.getBody_height() == personModel.getBody_height()
                && editPersonModel.getNeck_circ() == personModel.getNeck_circ()
                && editPersonModel.getArm_length() == personModel.getArm_length()
                && editPersonModel.getChest_circ() == personModel.getChest_circ()
                && editPersonModel.getWaist_circ() == personModel.getWaist_circ()
                && editPersonModel.getBelly_circ() == personModel.getBelly_circ()
                && editPersonModel.getHips_circ() == personModel.getHips_circ()
                && editPersonModel.getInside_leg() == personModel.getInside_leg()
                && editPersonModel.getOutside_leg() == personModel.getOutside_leg()
                && editPersonModel.getFoot_length() == personModel.getFoot_length()) {
            edited = false;
        }
        return edited;
    }

    /**
     * Every change path goes through here, so the save button's enabled state always reflects the
     * latest isEdited result.
     */
    private void editCheck() {
        if (isEdited()) {
            buttonSave.setEnabled(true);
        } else {
            buttonSave.setEnabled(false);
        }
    }

    /**
     * Measures whose index is outside 1 to 10 get no MeasureLayout. A row with no matching measure
     * keeps its views as the layout defines them. Each MeasureLayout instance is not stored here.
     */
    private void initMeasures() {
        for (Measure measure : list) {
            switch (measure.getIndex()) {
                case 1:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure1Short, linearLayoutMeasure1Edit, linearLayoutMeasure1Head, linearLayoutMeasure1Body, textViewMeasure1Name, textViewMeasure1Value, imageViewMeasure1Show, seekBarMeasure1, textViewMeasure1Instruction, this);
                    break;
                case 2:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure2Short, linearLayoutMeasure2Edit, linearLayoutMeasure2Head, linearLayoutMeasure2Body, textViewMeasure2Name, textViewMeasure2Value, imageViewMeasure2Show, seekBarMeasure2, textViewMeasure2Instruction, this);
                    break;
                case 3:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure3Short, linearLayoutMeasure3Edit, linearLayoutMeasure3Head, linearLayoutMeasure3Body, textViewMeasure3Name, textViewMeasure3Value, imageViewMeasure3Show, seekBarMeasure3, textViewMeasure3Instruction, this);
                    break;
                case 4:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure4Short, linearLayoutMeasure4Edit, linearLayoutMeasure4Head, linearLayoutMeasure4Body, textViewMeasure4Name, textViewMeasure4Value, imageViewMeasure4Show, seekBarMeasure4, textViewMeasure4Instruction, this);
                    break;
                case 5:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure5Short, linearLayoutMeasure5Edit, linearLayoutMeasure5Head, linearLayoutMeasure5Body, textViewMeasure5Name, textViewMeasure5Value, imageViewMeasure5Show, seekBarMeasure5, textViewMeasure5Instruction, this);
                    break;
                case 6:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure6Short, linearLayoutMeasure6Edit, linearLayoutMeasure6Head, linearLayoutMeasure6Body, textViewMeasure6Name, textViewMeasure6Value, imageViewMeasure6Show, seekBarMeasure6, textViewMeasure6Instruction, this);
                    break;
                case 7:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure7Short, linearLayoutMeasure7Edit, linearLayoutMeasure7Head, linearLayoutMeasure7Body, textViewMeasure7Name, textViewMeasure7Value, imageViewMeasure7Show, seekBarMeasure7, textViewMeasure7Instruction, this);
                    break;
                case 8:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure8Short, linearLayoutMeasure8Edit, linearLayoutMeasure8Head, linearLayoutMeasure8Body, textViewMeasure8Name, textViewMeasure8Value, imageViewMeasure8Show, seekBarMeasure8, textViewMeasure8Instruction, this);
                    break;
                case 9:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure9Short, linearLayoutMeasure9Edit, linearLayoutMeasure9Head, linearLayoutMeasure9Body, textViewMeasure9Name, textViewMeasure9Value, imageViewMeasure9Show, seekBarMeasure9, textViewMeasure9Instruction, this);
                    break;
                case 10:
                    new MeasureLayout(scrollView, app, this, measure, personModel, editPersonModel, textViewMeasure10Short, linearLayoutMeasure10Edit, linearLayoutMeasure10Head, linearLayoutMeasure10Body, textViewMeasure10Name, textViewMeasure10Value, imageViewMeasure10Show, seekBarMeasure10, textViewMeasure10Instruction, this);
                    break;
            }
        }
    }

    /**
     * Called by MeasureLayout as the OnChangeListener. It re-evaluates the save button after a
     * measure change.
     */
    @Override
    public void changeValue() {
        editCheck();
    }

    /**
     * Any state other than VISIBLE, such as INVISIBLE, counts as closed, so a tap opens the body.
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
     * Sets the copy's gender to 1, matching the value initGenderLayout highlights as woman. If the
     * stored gender is already 1 and nothing else has changed, editCheck leaves save disabled.
     */
    @OnClick(R.id.woman_button)
    public void onWomanClick() {
        buttonWoman.setBackgroundResource(R.drawable.button_red);
        buttonWoman.setTextColor(getResources().getColor(R.color.white));
        buttonMan.setBackgroundResource(R.drawable.button_grey_light);
        buttonMan.setTextColor(getResources().getColor(R.color.black));
        editPersonModel.setGender(1);
        textViewGenderValue.setText(getString(R.string.gender_female));
        editCheck();
    }

    /**
     * Sets the copy's gender to 2, the man value in initGenderLayout. The button colours mirror
     * the woman handler.
     */
    @OnClick(R.id.man_button)
    public void onManClick() {
        buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
        buttonWoman.setTextColor(getResources().getColor(R.color.black));
        buttonMan.setBackgroundResource(R.drawable.button_red);
        buttonMan.setTextColor(getResources().getColor(R.color.white));
        editPersonModel.setGender(2);
        textViewGenderValue.setText(getString(R.string.gender_male));
        editCheck();
    }
}
