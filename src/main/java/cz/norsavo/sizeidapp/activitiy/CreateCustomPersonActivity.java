/*
 * Lets the user enter a new person by hand, with a name, a gender and up to ten body measures,
 * then saves the result and closes. onCreate inflates the layout, binds the views, sets up the
 * toolbar and calls init, which loads the measure list and creates two PersonModel objects. The
 * gender buttons write into editPersonModel, and each MeasureLayoutCreate receives both models.
 * Every name edit, gender tap or measure change re-runs editCheck, which enables the create button
 * only while the trimmed name is non-empty. onCreateClick copies the edited values into
 * personModel, saves it, posts a PersonListChange on the app bus and finishes.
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
import cz.norsavo.sizeidapp.view.MeasureLayoutCreate;

import java.util.List;

/**
 * Implements MeasureLayoutCreate.OnChangeListener so it can pass itself as the last argument to
 * each MeasureLayoutCreate and get changeValue callbacks.
 */
public class CreateCustomPersonActivity extends AppCompatActivity implements MeasureLayoutCreate.OnChangeListener {
    /**
     * Application object, cast in onCreate; it provides the data controller for the measure list
     * and the bus used after saving.
     */
    private App app;

    @Bind({R.id.toolbar})
    Toolbar toolbar;

    @Bind({R.id.create_button})
    Button buttonCreate;

    @Bind({R.id.edittext_name})
    EditText editTextName;

    @Bind({R.id.gender_head})
    LinearLayout linearLayoutGenderHead;

    @Bind({R.id.gender_value})
    TextView textViewGenderValue;

    @Bind({R.id.gender_show})
    ImageView imageViewGenderShow;

    @Bind({R.id.gender_body})
    LinearLayout linearLayoutGenderBody;

    @Bind({R.id.woman_button})
    Button buttonWoman;

    @Bind({R.id.man_button})
    Button buttonMan;

    /**
     * Nine views per measure, numbered 1 to 10 to match the Measure.getIndex values that
     * initMeasures switches on.
     */
    @Bind({R.id.measure_1_short})
    TextView textViewMeasure1Short;

    @Bind({R.id.measure_1_edit})
    LinearLayout linearLayoutMeasure1Edit;

    @Bind({R.id.measure_1_head})
    LinearLayout linearLayoutMeasure1Head;

    @Bind({R.id.measure_1_name})
    TextView textViewMeasure1Name;

    @Bind({R.id.measure_1_value})
    TextView textViewMeasure1Value;

    @Bind({R.id.measure_1_show})
    ImageView imageViewMeasure1Show;

    @Bind({R.id.measure_1_body})
    LinearLayout linearLayoutMeasure1Body;

    @Bind({R.id.measure_1_seekbar})
    SeekBar seekBarMeasure1;

    @Bind({R.id.measure_1_instruction})
    TextView textViewMeasure1Instruction;

    @Bind({R.id.measure_2_short})
    TextView textViewMeasure2Short;

    @Bind({R.id.measure_2_edit})
    LinearLayout linearLayoutMeasure2Edit;

    @Bind({R.id.measure_2_head})
    LinearLayout linearLayoutMeasure2Head;

    @Bind({R.id.measure_2_name})
    TextView textViewMeasure2Name;

    @Bind({R.id.measure_2_value})
    TextView textViewMeasure2Value;

    @Bind({R.id.measure_2_show})
    ImageView imageViewMeasure2Show;

    @Bind({R.id.measure_2_body})
    LinearLayout linearLayoutMeasure2Body;

    @Bind({R.id.measure_2_seekbar})
    SeekBar seekBarMeasure2;

    @Bind({R.id.measure_2_instruction})
    TextView textViewMeasure2Instruction;

    @Bind({R.id.measure_3_short})
    TextView textViewMeasure3Short;

    @Bind({R.id.measure_3_edit})
    LinearLayout linearLayoutMeasure3Edit;

    @Bind({R.id.measure_3_head})
    LinearLayout linearLayoutMeasure3Head;

    @Bind({R.id.measure_3_name})
    TextView textViewMeasure3Name;

    @Bind({R.id.measure_3_value})
    TextView textViewMeasure3Value;

    @Bind({R.id.measure_3_show})
    ImageView imageViewMeasure3Show;

    @Bind({R.id.measure_3_body})
    LinearLayout linearLayoutMeasure3Body;

    @Bind({R.id.measure_3_seekbar})
    SeekBar seekBarMeasure3;

    @Bind({R.id.measure_3_instruction})
    TextView textViewMeasure3Instruction;

    @Bind({R.id.measure_4_short})
    TextView textViewMeasure4Short;

    @Bind({R.id.measure_4_edit})
    LinearLayout linearLayoutMeasure4Edit;

    @Bind({R.id.measure_4_head})
    LinearLayout linearLayoutMeasure4Head;

    @Bind({R.id.measure_4_name})
    TextView textViewMeasure4Name;

    @Bind({R.id.measure_4_value})
    TextView textViewMeasure4Value;

    @Bind({R.id.measure_4_show})
    ImageView imageViewMeasure4Show;

    @Bind({R.id.measure_4_body})
    LinearLayout linearLayoutMeasure4Body;

    @Bind({R.id.measure_4_seekbar})
    SeekBar seekBarMeasure4;

    @Bind({R.id.measure_4_instruction})
    TextView textViewMeasure4Instruction;

    @Bind({R.id.measure_5_short})
    TextView textViewMeasure5Short;

    @Bind({R.id.measure_5_edit})
    LinearLayout linearLayoutMeasure5Edit;

    @Bind({R.id.measure_5_head})
    LinearLayout linearLayoutMeasure5Head;

    @Bind({R.id.measure_5_name})
    TextView textViewMeasure5Name;

    @Bind({R.id.measure_5_value})
    TextView textViewMeasure5Value;

    @Bind({R.id.measure_5_show})
    ImageView imageViewMeasure5Show;

    @Bind({R.id.measure_5_body})
    LinearLayout linearLayoutMeasure5Body;

    @Bind({R.id.measure_5_seekbar})
    SeekBar seekBarMeasure5;

    @Bind({R.id.measure_5_instruction})
    TextView textViewMeasure5Instruction;

    @Bind({R.id.measure_6_short})
    TextView textViewMeasure6Short;

    @Bind({R.id.measure_6_edit})
    LinearLayout linearLayoutMeasure6Edit;

    @Bind({R.id.measure_6_head})
    LinearLayout linearLayoutMeasure6Head;

    @Bind({R.id.measure_6_name})
    TextView textViewMeasure6Name;

    @Bind({R.id.measure_6_value})
    TextView textViewMeasure6Value;

    @Bind({R.id.measure_6_show})
    ImageView imageViewMeasure6Show;

    @Bind({R.id.measure_6_body})
    LinearLayout linearLayoutMeasure6Body;

    @Bind({R.id.measure_6_seekbar})
    SeekBar seekBarMeasure6;

    @Bind({R.id.measure_6_instruction})
    TextView textViewMeasure6Instruction;

    @Bind({R.id.measure_7_short})
    TextView textViewMeasure7Short;

    @Bind({R.id.measure_7_edit})
    LinearLayout linearLayoutMeasure7Edit;

    @Bind({R.id.measure_7_head})
    LinearLayout linearLayoutMeasure7Head;

    @Bind({R.id.measure_7_name})
    TextView textViewMeasure7Name;

    @Bind({R.id.measure_7_value})
    TextView textViewMeasure7Value;

    @Bind({R.id.measure_7_show})
    ImageView imageViewMeasure7Show;

    @Bind({R.id.measure_7_body})
    LinearLayout linearLayoutMeasure7Body;

    @Bind({R.id.measure_7_seekbar})
    SeekBar seekBarMeasure7;

    @Bind({R.id.measure_7_instruction})
    TextView textViewMeasure7Instruction;

    @Bind({R.id.measure_8_short})
    TextView textViewMeasure8Short;

    @Bind({R.id.measure_8_edit})
    LinearLayout linearLayoutMeasure8Edit;

    @Bind({R.id.measure_8_head})
    LinearLayout linearLayoutMeasure8Head;

    @Bind({R.id.measure_8_name})
    TextView textViewMeasure8Name;

    @Bind({R.id.measure_8_value})
    TextView textViewMeasure8Value;

    @Bind({R.id.measure_8_show})
    ImageView imageViewMeasure8Show;

    @Bind({R.id.measure_8_body})
    LinearLayout linearLayoutMeasure8Body;

    @Bind({R.id.measure_8_seekbar})
    SeekBar seekBarMeasure8;

    @Bind({R.id.measure_8_instruction})
    TextView textViewMeasure8Instruction;

    @Bind({R.id.measure_9_short})
    TextView textViewMeasure9Short;

    @Bind({R.id.measure_9_edit})
    LinearLayout linearLayoutMeasure9Edit;

    @Bind({R.id.measure_9_head})
    LinearLayout linearLayoutMeasure9Head;

    @Bind({R.id.measure_9_name})
    TextView textViewMeasure9Name;

    @Bind({R.id.measure_9_value})
    TextView textViewMeasure9Value;

    @Bind({R.id.measure_9_show})
    ImageView imageViewMeasure9Show;

    @Bind({R.id.measure_9_body})
    LinearLayout linearLayoutMeasure9Body;

    @Bind({R.id.measure_9_seekbar})
    SeekBar seekBarMeasure9;

    @Bind({R.id.measure_9_instruction})
    TextView textViewMeasure9Instruction;

    @Bind({R.id.measure_10_short})
    TextView textViewMeasure10Short;

    @Bind({R.id.measure_10_edit})
    LinearLayout linearLayoutMeasure10Edit;

    @Bind({R.id.measure_10_head})
    LinearLayout linearLayoutMeasure10Head;

    @Bind({R.id.measure_10_name})
    TextView textViewMeasure10Name;

    @Bind({R.id.measure_10_value})
    TextView textViewMeasure10Value;

    @Bind({R.id.measure_10_show})
    ImageView imageViewMeasure10Show;

    @Bind({R.id.measure_10_body})
    LinearLayout linearLayoutMeasure10Body;

    @Bind({R.id.measure_10_seekbar})
    SeekBar seekBarMeasure10;

    @Bind({R.id.measure_10_instruction})
    TextView textViewMeasure10Instruction;

    /**
     * One scroll view shared by all ten MeasureLayoutCreate objects.
     */
    @Bind({R.id.scrollview})
    ScrollView scrollView;


    /**
     * Measures read once in init. Their order decides only the order in which the layouts are
     * built; getIndex decides which numbered view set each one gets.
     */
    private List<Measure> list;
    /**
     * The model that is actually saved. Its name, gender, measures, time, type and photo are
     * overwritten in onCreateClick, and it is also handed to every MeasureLayoutCreate.
     */
    private PersonModel personModel;
    /**
     * Working model: the gender buttons write 1 or 2 into it, and it is passed to each
     * MeasureLayoutCreate. It is never saved itself; onCreateClick copies its values across.
     */
    private PersonModel editPersonModel;


    /**
     * The order matters: setContentView must come before ButterKnife.bind so the ids exist, and
     * bind must come before setToolbar and init, which both use bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_custom_person);

        // Throws ClassCastException if the manifest's application class is not App.
        app = (App) getApplication();

        ButterKnife.bind(this);
        setToolbar();
        init();
    }

    /**
     * Installs the bound toolbar as the action bar and makes its navigation icon close the screen
     * without saving anything.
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

    /**
     * Must run after binding, because editCheck, initGenderLayout and initMeasures all touch bound
     * views.
     */
    private void init() {
        list = app.getDataControler().getMeasureList();
        personModel = new PersonModel();
        editPersonModel = new PersonModel();

        // Run before any user input so the create button starts disabled while the name field is
        // blank.
        editCheck();
        initGenderLayout();
        initMeasures();
    }

    /**
     * Called through the binder's TextWatcher on every edit. The text argument is ignored because
     * editCheck reads the field again.
     */
    @OnTextChanged(R.id.edittext_name)
    void onTextChanged(CharSequence text) {
        editCheck();
    }

    /**
     * Reachable only while the create button is enabled, that is, while the trimmed name is
     * non-empty.
     */
    @OnClick(R.id.create_button)
    public void onCreateClick() {

        // The name is stored trimmed, so "  abc  " is saved as "abc", the same form that isReady
        // tests.
        personModel.setName(editTextName.getText().toString().trim());
        // Gender and each measure value are copied one getter at a time. Whatever editPersonModel
        // holds for a field at this moment is what gets saved, and a measure field added to
        // PersonModel is not saved unless it is also copied here.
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
        // Every person created on this screen gets type 2 and an empty photo string.
        personModel.setType(2);
        personModel.setPhoto("");
        personModel.savePerson();

        // Posted only after savePerson has returned, then the screen closes.
        app.getBus().post(new PersonListChange());

        finish();
    }

    /**
     * Shows both gender buttons in the neutral grey style; editPersonModel's gender is not touched
     * here and keeps whatever value a new PersonModel starts with.
     */
    private void initGenderLayout() {
        buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
        buttonWoman.setTextColor(getResources().getColor(R.color.black));
        buttonMan.setBackgroundResource(R.drawable.button_grey_light);
        buttonMan.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * The single place that enables or disables the create button, called from init, the name
     * watcher, changeValue and both gender handlers.
     */
    private void editCheck() {
        if (isReady()) {
            buttonCreate.setEnabled(true);
        } else {
            buttonCreate.setEnabled(false);
        }
    }

    /**
     * Only the name counts: gender and measures do not affect readiness. For example, "   " trims
     * to "" and gives false, while " a " trims to "a" and gives true.
     */
    private boolean isReady() {
        return !editTextName.getText().toString().trim().equals("");
    }

    /**
     * Builds one MeasureLayoutCreate per measure and wires it to the numbered view set matching
     * its index. The created objects are not stored in any field.
     */
    private void initMeasures() {
        for (Measure m : list) {
            // An index outside 1 to 10 matches no case and is skipped, leaving no layout for that
            // measure. Two measures with the same index would both be wired to the same views.
            switch (m.getIndex()) {
                case 1:
                    // Each call passes the scroll view, the app, this activity, the measure, both
                    // models, the nine views of its set in a fixed order and this activity again
                    // as the change listener; cases 2 to 10 differ only in the view set.
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure1Short, linearLayoutMeasure1Edit, linearLayoutMeasure1Head, linearLayoutMeasure1Body, textViewMeasure1Name, textViewMeasure1Value, imageViewMeasure1Show, seekBarMeasure1, textViewMeasure1Instruction, this);
                    break;
                case 2:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure2Short, linearLayoutMeasure2Edit, linearLayoutMeasure2Head, linearLayoutMeasure2Body, textViewMeasure2Name, textViewMeasure2Value, imageViewMeasure2Show, seekBarMeasure2, textViewMeasure2Instruction, this);
                    break;
                case 3:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure3Short, linearLayoutMeasure3Edit, linearLayoutMeasure3Head, linearLayoutMeasure3Body, textViewMeasure3Name, textViewMeasure3Value, imageViewMeasure3Show, seekBarMeasure3, textViewMeasure3Instruction, this);
                    break;
                case 4:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure4Short, linearLayoutMeasure4Edit, linearLayoutMeasure4Head, linearLayoutMeasure4Body, textViewMeasure4Name, textViewMeasure4Value, imageViewMeasure4Show, seekBarMeasure4, textViewMeasure4Instruction, this);
                    break;
                case 5:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure5Short, linearLayoutMeasure5Edit, linearLayoutMeasure5Head, linearLayoutMeasure5Body, textViewMeasure5Name, textViewMeasure5Value, imageViewMeasure5Show, seekBarMeasure5, textViewMeasure5Instruction, this);
                    break;
                case 6:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure6Short, linearLayoutMeasure6Edit, linearLayoutMeasure6Head, linearLayoutMeasure6Body, textViewMeasure6Name, textViewMeasure6Value, imageViewMeasure6Show, seekBarMeasure6, textViewMeasure6Instruction, this);
                    break;
                case 7:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure7Short, linearLayoutMeasure7Edit, linearLayoutMeasure7Head, linearLayoutMeasure7Body, textViewMeasure7Name, textViewMeasure7Value, imageViewMeasure7Show, seekBarMeasure7, textViewMeasure7Instruction, this);
                    break;
                case 8:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure8Short, linearLayoutMeasure8Edit, linearLayoutMeasure8Head, linearLayoutMeasure8Body, textViewMeasure8Name, textViewMeasure8Value, imageViewMeasure8Show, seekBarMeasure8, textViewMeasure8Instruction, this);
                    break;
                case 9:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure9Short, linearLayoutMeasure9Edit, linearLayoutMeasure9Head, linearLayoutMeasure9Body, textViewMeasure9Name, textViewMeasure9Value, imageViewMeasure9Show, seekBarMeasure9, textViewMeasure9Instruction, this);
                    break;
                case 10:
                    new MeasureLayoutCreate(scrollView, app, CreateCustomPersonActivity.this, m, personModel, editPersonModel, textViewMeasure10Short, linearLayoutMeasure10Edit, linearLayoutMeasure10Head, linearLayoutMeasure10Body, textViewMeasure10Name, textViewMeasure10Value, imageViewMeasure10Show, seekBarMeasure10, textViewMeasure10Instruction, this);
                    break;
            }
        }
    }

    /**
     * Called by a MeasureLayoutCreate when a value changes. Since isReady checks only the name,
     * this rechecks the button but a measure change alone does not change the result.
     */
    @Override
    public void changeValue() {
        editCheck();
    }

    /**
     * Toggles the gender body: if it is visible, it is hidden and the arrow shows down; otherwise
     * it is shown and the arrow shows up.
     */
    @OnClick(R.id.gender_head)
    public void onGenderShowClick() {
        if(linearLayoutGenderBody.getVisibility() == View.VISIBLE) {
            linearLayoutGenderBody.setVisibility(View.GONE);
            imageViewGenderShow.setImageResource(R.drawable.ic_down);
        } else {
            linearLayoutGenderBody.setVisibility(View.VISIBLE);
            imageViewGenderShow.setImageResource(R.drawable.ic_up);
        }
    }

    /**
     * Highlights woman in the red style and resets man to grey, so only one button looks selected
     * at a time.
     */
    @OnClick (R.id.woman_button)
    public void onWomanClick() {
        buttonWoman.setBackgroundResource(R.drawable.button_red);
        buttonWoman.setTextColor(getResources().getColor(R.color.white));

        buttonMan.setBackgroundResource(R.drawable.button_grey_light);
        buttonMan.setTextColor(getResources().getColor(R.color.black));

        // Woman is stored as gender 1, and the label shows the female string.
        editPersonModel.setGender(1);
        textViewGenderValue.setText(getString(R.string.gender_female));
        editCheck();
    }

    /**
     * Mirror of onWomanClick: highlights man and resets woman to grey.
     */
    @OnClick (R.id.man_button)
    public void onManClick() {
        buttonWoman.setBackgroundResource(R.drawable.button_grey_light);
        buttonWoman.setTextColor(getResources().getColor(R.color.black));

        buttonMan.setBackgroundResource(R.drawable.button_red);
        buttonMan.setTextColor(getResources().getColor(R.color.white));

        // Man is stored as gender 2; a later tap on woman overwrites it with 1, so only the last
        // choice is kept.
        editPersonModel.setGender(2);
        textViewGenderValue.setText(getString(R.string.gender_male));
        editCheck();
    }
}
