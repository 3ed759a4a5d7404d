/*
 * Lets the user fill in one Measure through a MeasureSeekBar, an instruction link and an edit
 * dialog, with no collapsible head. The starting value is read from editPerson, and slider changes
 * are written back to the same object. Each write is reported through OnChangeListener with the
 * measure's id string, so one listener can serve several rows. After setDisabled, slider changes
 * are neither stored nor reported. Setting the slider in init with a nonzero value already writes
 * it back and reports the id once.
 */
package cz.norsavo.sizeidapp.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.logic.Measure;
import cz.norsavo.sizeidapp.model.user.PersonModel;

public class MeasureLayoutMissing implements MeasureSeekBar.OnChangeValueListener {

    private App app;
    private Activity activity;

    private LinearLayout edit;

    private TextView name;
    private MeasureSeekBar measureSeekBar;
    private TextView instruction;
    private TextView shortDescription;

    /**
     * Once set by setDisabled, nothing clears it, so the row stays inert for its lifetime.
     */
    private boolean disabled = false;

    private Measure measure;

    private PersonModel person;
    private PersonModel editPerson;

    private OnChangeListener onChangeListener;


    public MeasureLayoutMissing(App app, Activity activity, Measure measure, PersonModel person, PersonModel editPerson, TextView shortDescription, LinearLayout edit,
                                TextView name, SeekBar seekBar, TextView instruction, OnChangeListener onChangeListener) {
        this.app = app;
        this.activity = activity;
        this.measure = measure;

        this.person = person;

        this.editPerson = editPerson;

        this.edit = edit;

        this.name = name;

        // Must be built before init sets its value. This object receives its changes in
        // changeValue.
        measureSeekBar = new MeasureSeekBar(activity, seekBar, measure.getMin(), measure.getMax(), this);

        this.instruction = instruction;

        this.onChangeListener = onChangeListener;

        this.shortDescription = shortDescription;

        init();
    }

    private void init() {
        name.setText(measure.getName());
        // A zero from getMeasureValue leaves the slider at its start without reporting. A nonzero
        // value is reported, so changeValue runs during construction.
        measureSeekBar.setValue(getMeasureValue());

        instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.getDialogControler().showMeasureInstructionDialog(activity, measure);
            }
        });

        shortDescription.setText(measure.getDescriptionShort());

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog at the slider's current value, limited to the measure's min and
                // max.
                app.getDialogControler().createEditDialog(activity, measureSeekBar.getValue(), measure.getMin(), measure.getMax(), measure.getName(), new DialogControler.OnClickSetButton() {
                    @Override
                    public void click(double value) {
                        // Applies App's last dialog input to the slider. The resulting change
                        // passes through changeValue and, unless disabled, lands in editPerson.
                        measureSeekBar.setValue(app.getLastValueSetInDialogInput());
                    }
                });
            }
        });


    }

    /**
     * Reads from editPerson, the same object changeValue writes, so a row rebuilt later starts
     * from the last stored value. An id outside the ten cases returns 0.
     */
    private double getMeasureValue() {
        double valueM = 0;
        switch (measure.getIdString()) {
            case "bodyHeight":
                valueM = editPerson.getBody_height();
                break;
            case "neckCirc":
                valueM = editPerson.getNeck_circ();
                break;
            case "armLength":
                valueM = editPerson.getArm_length();
                break;
            case "chestCirc":
                valueM = editPerson.getChest_circ();
                break;
            case "waistCirc":
                valueM = editPerson.getWaist_circ();
                break;
            case "bellyCirc":
                valueM = editPerson.getBelly_circ();
                break;
            case "hipsCirc":
                valueM = editPerson.getHips_circ();
                break;
            case "insideLeg":
                valueM = editPerson.getInside_leg();
                break;
            case "outsideLeg":
                valueM = editPerson.getOutside_leg();
                break;
            case "footLength":
                valueM = editPerson.getFoot_length();
                break;
        }
        return valueM;
    }

    @Override
    public void changeValue(double value) {
        // While disabled, the slider still moves and redraws its thumb, but editPerson and the
        // listener are left untouched.
        if (!disabled) {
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
            // Runs for unknown ids too, after no field was written.
            onChangeListener.changeValue(measure.getIdString());
        }
    }

    /**
     * One-way switch that stops changes from being stored or reported.
     */
    public void setDisabled() {
        disabled = true;
    }

    /**
     * Receives the id string of the measure that changed, for example "neckCirc".
     */
    public interface OnChangeListener {
        void changeValue(String idString);
    }
}
