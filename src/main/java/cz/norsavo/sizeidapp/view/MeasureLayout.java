/*
 * Binds one Measure to a collapsible row: tapping the head shows or hides the body, and a
 * MeasureSeekBar edits the value in half-centimetre steps. The starting value is read from person
 * by the measure's id string. Every slider change is written to editPerson under the same id and
 * then reported through OnChangeListener. The edit button's dialog result is applied by moving the
 * slider, so it follows the same write path. Because init sets the slider, a nonzero stored value
 * is already copied into editPerson and reported while the constructor runs.
 */
package cz.norsavo.sizeidapp.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.logic.Measure;
import cz.norsavo.sizeidapp.model.user.PersonModel;

public class MeasureLayout implements MeasureSeekBar.OnChangeValueListener {

    private App app;
    private Activity activity;
    private ScrollView scrollView;

    private LinearLayout head;
    private LinearLayout edit;
    private LinearLayout body;

    private TextView name;
    private TextView value;
    private ImageView show;
    private MeasureSeekBar measureSeekBar;
    private TextView instruction;
    private TextView shortDescription;

    private Measure measure;

    /**
     * Source of the starting value; this class only reads it.
     */
    private PersonModel person;
    /**
     * Target of every value the slider reports; this class only writes it.
     */
    private PersonModel editPerson;

    private OnChangeListener onChangeListener;


    public MeasureLayout(ScrollView scrollView, App app, Activity activity, Measure measure, PersonModel person, PersonModel editPerson, TextView shortDescription, LinearLayout edit,
                         LinearLayout head, LinearLayout body, TextView name, TextView value, ImageView show, SeekBar seekBar, TextView instruction, OnChangeListener onChangeListener) {
        this.scrollView = scrollView;
        this.app = app;
        this.activity = activity;
        this.measure = measure;

        this.person = person;

        this.editPerson = editPerson;

        this.edit = edit;
        this.head = head;
        this.body = body;

        this.name = name;
        this.value = value;
        this.show = show;

        // The slider must exist before init sets its value. Passing this routes its reports to
        // changeValue, and the measure's min and max fix its range.
        measureSeekBar = new MeasureSeekBar(activity, seekBar, measure.getMin(), measure.getMax(), this);

        this.instruction = instruction;

        this.onChangeListener = onChangeListener;

        this.shortDescription = shortDescription;

        init();
    }

    private void init() {
        // Starts collapsed, with the arrow pointing down.
        hide();
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (body.getVisibility() == LinearLayout.VISIBLE) {
                    hide();
                } else {
                    show();
                }
            }
        });

        name.setText(measure.getName());
        double valueM = getMeasureValue();
        // Zero counts as not measured and leaves the label untouched. A stored 172.5 shows as
        // "172.5 cm" and 172 as "172.0 cm" because a double is concatenated. The label is set only
        // here, so later slider moves do not change it.
        if (valueM != 0) {
            value.setText(valueM + " cm");
        }

        shortDescription.setText(measure.getDescriptionShort());

        // For a nonzero value, setValue ends with a reported change, which runs changeValue and
        // writes that same value into editPerson. Zero reports nothing.
        measureSeekBar.setValue(getMeasureValue());

        instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.getDialogControler().showMeasureInstructionDialog(activity, measure);
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the slider's current value and is bounded by the
                // measure's range.
                app.getDialogControler().createEditDialog(activity, measureSeekBar.getValue(), measure.getMin(), measure.getMax(), measure.getName(), new DialogControler.OnClickSetButton() {
                    @Override
                    public void click(double value) {
                        // The slider takes the value App recorded from the dialog input rather
                        // than the callback argument. Setting it goes through changeValue, so
                        // editPerson and the listener update just as they do for a drag.
                        measureSeekBar.setValue(app.getLastValueSetInDialogInput());
                    }
                });
            }
        });
    }

    /**
     * Maps the id string to the matching getter on person. An id outside these ten cases returns
     * 0, which the rest of the class treats as no value.
     */
    private double getMeasureValue() {
        double valueM = 0;
        switch (measure.getIdString()) {
            case "bodyHeight":
                valueM = person.getBody_height();
                break;
            case "neckCirc":
                valueM = person.getNeck_circ();
                break;
            case "armLength":
                valueM = person.getArm_length();
                break;
            case "chestCirc":
                valueM = person.getChest_circ();
                break;
            case "waistCirc":
                valueM = person.getWaist_circ();
                break;
            case "bellyCirc":
                valueM = person.getBelly_circ();
                break;
            case "hipsCirc":
                valueM = person.getHips_circ();
                break;
            case "insideLeg":
                valueM = person.getInside_leg();
                break;
            case "outsideLeg":
                valueM = person.getOutside_leg();
                break;
            case "footLength":
                valueM = person.getFoot_length();
                break;
        }
        return valueM;
    }

    private void show() {
        body.setVisibility(LinearLayout.VISIBLE);
        show.setImageResource(R.drawable.ic_up);

        // Posted so the scroll runs after the layout pass has sized the now-visible body; it then
        // scrolls to the head's top position within its parent.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, head.getTop());
            }
        });
    }

    private void hide() {
        // GONE rather than INVISIBLE, so the collapsed body takes no space.
        body.setVisibility(LinearLayout.GONE);
        show.setImageResource(R.drawable.ic_down);
    }

    @Override
    public void changeValue(double value) {
        switch (measure.getIdString()) {
            case "bodyHeight":
                editPerson.setBody_height(value);
                break;
            case "neckCirc":
                editPerson.setNeck_circ(value);
                break;
            case "armLength":
                editPerson.setArm_length(value);
                break;
            case "chestCirc":
                editPerson.setChest_circ(value);
                break;
            case "waistCirc":
                editPerson.setWaist_circ(value);
                break;
            case "bellyCirc":
                editPerson.setBelly_circ(value);
                break;
            case "hipsCirc":
                editPerson.setHips_circ(value);
                break;
            case "insideLeg":
                editPerson.setInside_leg(value);
                break;
            case "outsideLeg":
                editPerson.setOutside_leg(value);
                break;
            case "footLength":
                editPerson.setFoot_length(value);
                break;
        }
        onChangeListener.changeValue();
    }

    /**
     * Carries neither the value nor the id, only the fact that editPerson changed.
     */
    public interface OnChangeListener {
        void changeValue();
    }
}
