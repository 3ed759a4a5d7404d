/*
 * Connects an EditCustomPersonActivity to the views of its inflated layout, following
 * ButterKnife's ViewBinder contract. bind looks up each view id through the supplied Finder in
 * source, casts the view into the matching field of target, and attaches listeners. Those
 * listeners forward clicks on the save button, the gender header and the woman and man buttons,
 * plus text changes in the name field, to the target's handler methods. Lookups run in a fixed
 * order: toolbar, save button, name field, gender section, ten measure rows of nine views each,
 * then the scroll view. unbind sets the same 100 fields back to null.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

/**
 * The type bound accepts EditCustomPersonActivity or any subclass, so the same binder fills fields
 * a subclass inherits. The binder writes the fields directly, which works because they have
 * default package access and this class sits in the same package. Marking any of them private
 * would stop this code from compiling.
 */
public class EditCustomPersonActivity$$ViewBinder<T extends EditCustomPersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches. ButterKnife.bind(this) in the activity passes the
   * activity itself, so each lookup finds a view in its content view. That is why setContentView
   * must run before binding. With no layout inflated, the first required lookup, the toolbar,
   * fails and bind throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is held only long enough to cast it into its
    // field and, for the five interactive views, to attach a listener to that same instance.
    View view;
    // findRequiredView throws when the id is absent from source, and its message uses the quoted
    // description. Lookups run one after another, so a failure part-way through leaves every
    // earlier field already set and every earlier listener already attached.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView returns the view typed as the field's declared type, Toolbar here. It fails with a
    // message built from the description if the layout puts a different widget class under this
    // id.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the handler because this one view feeds two
    // bindings: the buttonSave field and the click listener attached just below.
    view = finder.findRequiredView(source, R.id.save_button, "field 'buttonSave' and method 'onSaveClick'");
    target.buttonSave = finder.castView(view, R.id.save_button, "field 'buttonSave'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one. This keeps a quick double tap from running the save handler twice in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view p0 is not used, because the handler takes no arguments.
      @Override public void doClick(
        android.view.View p0
      ) {
      // target is the final parameter captured by this listener. The listener therefore keeps
      // calling this activity instance for as long as the view holds it, including after unbind.
      target.onSaveClick();
      }
    });
    // The name field gets both a field binding and a text-change handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.edittext_name, "field 'editTextName' and method 'onTextChanged'");
    target.editTextName = finder.castView(view, R.id.edittext_name, "field 'editTextName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is wired. afterTextChanged and beforeTextChanged are required by
      // TextWatcher but do nothing here.
      @Override public void afterTextChanged(
        Editable p0
      ) {
      }

      // Left empty, so nothing reacts before the text changes.
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      // Android calls this for every change to the field's text, including a programmatic setText.
      // So when the activity puts the stored name into the field during setup, the target handler
      // runs too. Of the four arguments, only the new text p0 is forwarded; start, before and
      // count (p1 to p3) are dropped.
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // The target handler is package-private, so it is reachable here only because both classes
        // share a package.
        target.onTextChanged(
        p0
        );
      }
    });
    // The gender header is both a field and a click target. Its handler opens or closes the gender
    // body and swaps the arrow icon.
    view = finder.findRequiredView(source, R.id.gender_head, "field 'linearLayoutGenderHead' and method 'onGenderShowClick'");
    target.linearLayoutGenderHead = finder.castView(view, R.id.gender_head, "field 'linearLayoutGenderHead'");
    // Each debounced listener is a separate instance bound to one view, so the handlers never need
    // to check which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
      target.onGenderShowClick();
      }
    });
    // The next three gender views are plain fields with no listener. The activity changes the
    // value text, the arrow image and the body's visibility from its click handlers.
    view = finder.findRequiredView(source, R.id.gender_value, "field 'textViewGenderValue'");
    target.textViewGenderValue = finder.castView(view, R.id.gender_value, "field 'textViewGenderValue'");
    view = finder.findRequiredView(source, R.id.gender_show, "field 'imageViewGenderShow'");
    target.imageViewGenderShow = finder.castView(view, R.id.gender_show, "field 'imageViewGenderShow'");
    // The gender body is what the header click shows and hides. Its starting visibility comes from
    // the layout, not from this binder.
    view = finder.findRequiredView(source, R.id.gender_body, "field 'linearLayoutGenderBody'");
    target.linearLayoutGenderBody = finder.castView(view, R.id.gender_body, "field 'linearLayoutGenderBody'");
    // The woman and man buttons each get their own debounced listener that forwards with no
    // arguments. The handlers tell the buttons apart by which method runs, not by the view passed
    // in.
    view = finder.findRequiredView(source, R.id.woman_button, "field 'buttonWoman' and method 'onWomanClick'");
    target.buttonWoman = finder.castView(view, R.id.woman_button, "field 'buttonWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
      target.onWomanClick();
      }
    });
    // Same shape as the woman button. A layout that reused one id for both buttons would bind both
    // fields and both listeners to a single view, and the later listener would replace the earlier
    // one.
    view = finder.findRequiredView(source, R.id.man_button, "field 'buttonMan' and method 'onManClick'");
    target.buttonMan = finder.castView(view, R.id.man_button, "field 'buttonMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
      target.onManClick();
      }
    });
    // Measure rows 1 to 10 follow one pattern of nine lookups each, in the order short, edit,
    // head, name, value, show, body, seekbar, instruction. None of them gets a listener here; the
    // activity passes each row's views to a MeasureLayout. A row whose ids are missing from the
    // layout makes bind throw, even if that row's measure never appears in the activity's list.
    view = finder.findRequiredView(source, R.id.measure_1_short, "field 'textViewMeasure1Short'");
    target.textViewMeasure1Short = finder.castView(view, R.id.measure_1_short, "field 'textViewMeasure1Short'");
    view = finder.findRequiredView(source, R.id.measure_1_edit, "field 'linearLayoutMeasure1Edit'");
    target.linearLayoutMeasure1Edit = finder.castView(view, R.id.measure_1_edit, "field 'linearLayoutMeasure1Edit'");
    view = finder.findRequiredView(source, R.id.measure_1_head, "field 'linearLayoutMeasure1Head'");
    target.linearLayoutMeasure1Head = finder.castView(view, R.id.measure_1_head, "field 'linearLayoutMeasure1Head'");
    view = finder.findRequiredView(source, R.id.measure_1_name, "field 'textViewMeasure1Name'");
    target.textViewMeasure1Name = finder.castView(view, R.id.measure_1_name, "field 'textViewMeasure1Name'");
    view = finder.findRequiredView(source, R.id.measure_1_value, "field 'textViewMeasure1Value'");
    target.textViewMeasure1Value = finder.castView(view, R.id.measure_1_value, "field 'textViewMeasure1Value'");
    view = finder.findRequiredView(source, R.id.measure_1_show, "field 'imageViewMeasure1Show'");
    target.imageViewMeasure1Show = finder.castView(view, R.id.measure_1_show, "field 'imageViewMeasure1Show'");
    view = finder.findRequiredView(source, R.id.measure_1_body, "field 'linearLayoutMeasure1Body'");
    target.linearLayoutMeasure1Body = finder.castView(view, R.id.measure_1_body, "field 'linearLayoutMeasure1Body'");
    // The seek bar must really be a SeekBar in the layout; any other widget under a measure
    // seekbar id fails in castView.
    view = finder.findRequiredView(source, R.id.measure_1_seekbar, "field 'seekBarMeasure1'");
    target.seekBarMeasure1 = finder.castView(view, R.id.measure_1_seekbar, "field 'seekBarMeasure1'");
    view = finder.findRequiredView(source, R.id.measure_1_instruction, "field 'textViewMeasure1Instruction'");
    target.textViewMeasure1Instruction = finder.castView(view, R.id.measure_1_instruction, "field 'textViewMeasure1Instruction'");
    // Row 2 repeats row 1's nine lookups with measure_2 ids. If an id's number did not match the
    // field's number, one row's views would be handed to another row's MeasureLayout.
    view = finder.findRequiredView(source, R.id.measure_2_short, "field 'textViewMeasure2Short'");
    target.textViewMeasure2Short = finder.castView(view, R.id.measure_2_short, "field 'textViewMeasure2Short'");
    view = finder.findRequiredView(source, R.id.measure_2_edit, "field 'linearLayoutMeasure2Edit'");
    target.linearLayoutMeasure2Edit = finder.castView(view, R.id.measure_2_edit, "field 'linearLayoutMeasure2Edit'");
    view = finder.findRequiredView(source, R.id.measure_2_head, "field 'linearLayoutMeasure2Head'");
    target.linearLayoutMeasure2Head = finder.castView(view, R.id.measure_2_head, "field 'linearLayoutMeasure2Head'");
    view = finder.findRequiredView(source, R.id.measure_2_name, "field 'textViewMeasure2Name'");
    target.textViewMeasure2Name = finder.castView(view, R.id.measure_2_name, "field 'textViewMeasure2Name'");
    view = finder.findRequiredView(source, R.id.measure_2_value, "field 'textViewMeasure2Value'");
    target.textViewMeasure2Value = finder.castView(view, R.id.measure_2_value, "field 'textViewMeasure2Value'");
    view = finder.findRequiredView(source, R.id.measure_2_show, "field 'imageViewMeasure2Show'");
    target.imageViewMeasure2Show = finder.castView(view, R.id.measure_2_show, "field 'imageViewMeasure2Show'");
    view = finder.findRequiredView(source, R.id.measure_2_body, "field 'linearLayoutMeasure2Body'");
    target.linearLayoutMeasure2Body = finder.castView(view, R.id.measure_2_body, "field 'linearLayoutMeasure2Body'");
    view = finder.findRequiredView(source, R.id.measure_2_seekbar, "field 'seekBarMeasure2'");
    target.seekBarMeasure2 = finder.castView(view, R.id.measure_2_seekbar, "field 'seekBarMeasure2'");
    view = finder.findRequiredView(source, R.id.measure_2_instruction, "field 'textViewMeasure2Instruction'");
    target.textViewMeasure2Instruction = finder.castView(view, R.id.measure_2_instruction, "field 'textViewMeasure2Instruction'");
    // Rows 3 to 9 keep the same order of nine lookups, so the field list, this bind order and the
    // unbind order stay aligned row by row.
    view = finder.findRequiredView(source, R.id.measure_3_short, "field 'textViewMeasure3Short'");
    target.textViewMeasure3Short = finder.castView(view, R.id.measure_3_short, "field 'textViewMeasure3Short'");
    view = finder.findRequiredView(source, R.id.measure_3_edit, "field 'linearLayoutMeasure3Edit'");
    target.linearLayoutMeasure3Edit = finder.castView(view, R.id.measure_3_edit, "field 'linearLayoutMeasure3Edit'");
    view = finder.findRequiredView(source, R.id.measure_3_head, "field 'linearLayoutMeasure3Head'");
    target.linearLayoutMeasure3Head = finder.castView(view, R.id.measure_3_head, "field 'linearLayoutMeasure3Head'");
    view = finder.findRequiredView(source, R.id.measure_3_name, "field 'textViewMeasure3Name'");
    target.textViewMeasure3Name = finder.castView(view, R.id.measure_3_name, "field 'textViewMeasure3Name'");
    view = finder.findRequiredView(source, R.id.measure_3_value, "field 'textViewMeasure3Value'");
    target.textViewMeasure3Value = finder.castView(view, R.id.measure_3_value, "field 'textViewMeasure3Value'");
    view = finder.findRequiredView(source, R.id.measure_3_show, "field 'imageViewMeasure3Show'");
    target.imageViewMeasure3Show = finder.castView(view, R.id.measure_3_show, "field 'imageViewMeasure3Show'");
    view = finder.findRequiredView(source, R.id.measure_3_body, "field 'linearLayoutMeasure3Body'");
    target.linearLayoutMeasure3Body = finder.castView(view, R.id.measure_3_body, "field 'linearLayoutMeasure3Body'");
    view = finder.findRequiredView(source, R.id.measure_3_seekbar, "field 'seekBarMeasure3'");
    target.seekBarMeasure3 = finder.castView(view, R.id.measure_3_seekbar, "field 'seekBarMeasure3'");
    view = finder.findRequiredView(source, R.id.measure_3_instruction, "field 'textViewMeasure3Instruction'");
    target.textViewMeasure3Instruction = finder.castView(view, R.id.measure_3_instruction, "field 'textViewMeasure3Instruction'");
    view = finder.findRequiredView(source, R.id.measure_4_short, "field 'textViewMeasure4Short'");
    target.textViewMeasure4Short = finder.castView(view, R.id.measure_4_short, "field 'textViewMeasure4Short'");
    view = finder.findRequiredView(source, R.id.measure_4_edit, "field 'linearLayoutMeasure4Edit'");
    target.linearLayoutMeasure4Edit = finder.castView(view, R.id.measure_4_edit, "field 'linearLayoutMeasure4Edit'");
    view = finder.findRequiredView(source, R.id.measure_4_head, "field 'linearLayoutMeasure4Head'");
    target.linearLayoutMeasure4Head = finder.castView(view, R.id.measure_4_head, "field 'linearLayoutMeasure4Head'");
    view = finder.findRequiredView(source, R.id.measure_4_name, "field 'textViewMeasure4Name'");
    target.textViewMeasure4Name = finder.castView(view, R.id.measure_4_name, "field 'textViewMeasure4Name'");
    view = finder.findRequiredView(source, R.id.measure_4_value, "field 'textViewMeasure4Value'");
    target.textViewMeasure4Value = finder.castView(view, R.id.measure_4_value, "field 'textViewMeasure4Value'");
    view = finder.findRequiredView(source, R.id.measure_4_show, "field 'imageViewMeasure4Show'");
    target.imageViewMeasure4Show = finder.castView(view, R.id.measure_4_show, "field 'imageViewMeasure4Show'");
    view = finder.findRequiredView(source, R.id.measure_4_body, "field 'linearLayoutMeasure4Body'");
    target.linearLayoutMeasure4Body = finder.castView(view, R.id.measure_4_body, "field 'linearLayoutMeasure4Body'");
    view = finder.findRequiredView(source, R.id.measure_4_seekbar, "field 'seekBarMeasure4'");
    target.seekBarMeasure4 = finder.castView(view, R.id.measure_4_seekbar, "field 'seekBarMeasure4'");
    view = finder.findRequiredView(source, R.id.measure_4_instruction, "field 'textViewMeasure4Instruction'");
    target.textViewMeasure4Instruction = finder.castView(view, R.id.measure_4_instruction, "field 'textViewMeasure4Instruction'");
    view = finder.findRequiredView(source, R.id.measure_5_short, "field 'textViewMeasure5Short'");
    target.textViewMeasure5Short = finder.castView(view, R.id.measure_5_short, "field 'textViewMeasure5Short'");
    view = finder.findRequiredView(source, R.id.measure_5_edit, "field 'linearLayoutMeasure5Edit'");
    target.linearLayoutMeasure5Edit = finder.castView(view, R.id.measure_5_edit, "field 'linearLayoutMeasure5Edit'");
    view = finder.findRequiredView(source, R.id.measure_5_head, "field 'linearLayoutMeasure5Head'");
    target.linearLayoutMeasure5Head = finder.castView(view, R.id.measure_5_head, "field 'linearLayoutMeasure5Head'");
    view = finder.findRequiredView(source, R.id.measure_5_name, "field 'textViewMeasure5Name'");
    target.textViewMeasure5Name = finder.castView(view, R.id.measure_5_name, "field 'textViewMeasure5Name'");
    view = finder.findRequiredView(source, R.id.measure_5_value, "field 'textViewMeasure5Value'");
    target.textViewMeasure5Value = finder.castView(view, R.id.measure_5_value, "field 'textViewMeasure5Value'");
    view = finder.findRequiredView(source, R.id.measure_5_show, "field 'imageViewMeasure5Show'");
    target.imageViewMeasure5Show = finder.castView(view, R.id.measure_5_show, "field 'imageViewMeasure5Show'");
    view = finder.findRequiredView(source, R.id.measure_5_body, "field 'linearLayoutMeasure5Body'");
    target.linearLayoutMeasure5Body = finder.castView(view, R.id.measure_5_body, "field 'linearLayoutMeasure5Body'");
    view = finder.findRequiredView(source, R.id.measure_5_seekbar, "field 'seekBarMeasure5'");
    target.seekBarMeasure5 = finder.castView(view, R.id.measure_5_seekbar, "field 'seekBarMeasure5'");
    view = finder.findRequiredView(source, R.id.measure_5_instruction, "field 'textViewMeasure5Instruction'");
    target.textViewMeasure5Instruction = finder.castView(view, R.id.measure_5_instruction, "field 'textViewMeasure5Instruction'");
    view = finder.findRequiredView(source, R.id.measure_6_short, "field 'textViewMeasure6Short'");
    target.textViewMeasure6Short = finder.castView(view, R.id.measure_6_short, "field 'textViewMeasure6Short'");
    view = finder.findRequiredView(source, R.id.measure_6_edit, "field 'linearLayoutMeasure6Edit'");
    target.linearLayoutMeasure6Edit = finder.castView(view, R.id.measure_6_edit, "field 'linearLayoutMeasure6Edit'");
    view = finder.findRequiredView(source, R.id.measure_6_head, "field 'linearLayoutMeasure6Head'");
    target.linearLayoutMeasure6Head = finder.castView(view, R.id.measure_6_head, "field 'linearLayoutMeasure6Head'");
    view = finder.findRequiredView(source, R.id.measure_6_name, "field 'textViewMeasure6Name'");
    target.textViewMeasure6Name = finder.castView(view, R.id.measure_6_name, "field 'textViewMeasure6Name'");
    view = finder.findRequiredView(source, R.id.measure_6_value, "field 'textViewMeasure6Value'");
    target.textViewMeasure6Value = finder.castView(view, R.id.measure_6_value, "field 'textViewMeasure6Value'");
    view = finder.findRequiredView(source, R.id.measure_6_show, "field 'imageViewMeasure6Show'");
    target.imageViewMeasure6Show = finder.castView(view, R.id.measure_6_show, "field 'imageViewMeasure6Show'");
    view = finder.findRequiredView(source, R.id.measure_6_body, "field 'linearLayoutMeasure6Body'");
    target.linearLayoutMeasure6Body = finder.castView(view, R.id.measure_6_body, "field 'linearLayoutMeasure6Body'");
    view = finder.findRequiredView(source, R.id.measure_6_seekbar, "field 'seekBarMeasure6'");
    target.seekBarMeasure6 = finder.castView(view, R.id.measure_6_seekbar, "field 'seekBarMeasure6'");
    view = finder.findRequiredView(source, R.id.measure_6_instruction, "field 'textViewMeasure6Instruction'");
    target.textViewMeasure6Instruction = finder.castView(view, R.id.measure_6_instruction, "field 'textViewMeasure6Instruction'");
    view = finder.findRequiredView(source, R.id.measure_7_short, "field 'textViewMeasure7Short'");
    target.textViewMeasure7Short = finder.castView(view, R.id.measure_7_short, "field 'textViewMeasure7Short'");
    view = finder.findRequiredView(source, R.id.measure_7_edit, "field 'linearLayoutMeasure7Edit'");
    target.linearLayoutMeasure7Edit = finder.castView(view, R.id.measure_7_edit, "field 'linearLayoutMeasure7Edit'");
    view = finder.findRequiredView(source, R.id.measure_7_head, "field 'linearLayoutMeasure7Head'");
    target.linearLayoutMeasure7Head = finder.castView(view, R.id.measure_7_head, "field 'linearLayoutMeasure7Head'");
    view = finder.findRequiredView(source, R.id.measure_7_name, "field 'textViewMeasure7Name'");
    target.textViewMeasure7Name = finder.castView(view, R.id.measure_7_name, "field 'textViewMeasure7Name'");
    view = finder.findRequiredView(source, R.id.measure_7_value, "field 'textViewMeasure7Value'");
    target.textViewMeasure7Value = finder.castView(view, R.id.measure_7_value, "field 'textViewMeasure7Value'");
    view = finder.findRequiredView(source, R.id.measure_7_show, "field 'imageViewMeasure7Show'");
    target.imageViewMeasure7Show = finder.castView(view, R.id.measure_7_show, "field 'imageViewMeasure7Show'");
    view = finder.findRequiredView(source, R.id.measure_7_body, "field 'linearLayoutMeasure7Body'");
    target.linearLayoutMeasure7Body = finder.castView(view, R.id.measure_7_body, "field 'linearLayoutMeasure7Body'");
    view = finder.findRequiredView(source, R.id.measure_7_seekbar, "field 'seekBarMeasure7'");
    target.seekBarMeasure7 = finder.castView(view, R.id.measure_7_seekbar, "field 'seekBarMeasure7'");
    view = finder.findRequiredView(source, R.id.measure_7_instruction, "field 'textViewMeasure7Instruction'");
    target.textViewMeasure7Instruction = finder.castView(view, R.id.measure_7_instruction, "field 'textViewMeasure7Instruction'");
    view = finder.findRequiredView(source, R.id.measure_8_short, "field 'textViewMeasure8Short'");
    target.textViewMeasure8Short = finder.castView(view, R.id.measure_8_short, "field 'textViewMeasure8Short'");
    view = finder.findRequiredView(source, R.id.measure_8_edit, "field 'linearLayoutMeasure8Edit'");
    target.linearLayoutMeasure8Edit = finder.castView(view, R.id.measure_8_edit, "field 'linearLayoutMeasure8Edit'");
    view = finder.findRequiredView(source, R.id.measure_8_head, "field 'linearLayoutMeasure8Head'");
    target.linearLayoutMeasure8Head = finder.castView(view, R.id.measure_8_head, "field 'linearLayoutMeasure8Head'");
    view = finder.findRequiredView(source, R.id.measure_8_name, "field 'textViewMeasure8Name'");
    target.textViewMeasure8Name = finder.castView(view, R.id.measure_8_name, "field 'textViewMeasure8Name'");
    view = finder.findRequiredView(source, R.id.measure_8_value, "field 'textViewMeasure8Value'");
    target.textViewMeasure8Value = finder.castView(view, R.id.measure_8_value, "field 'textViewMeasure8Value'");
    view = finder.findRequiredView(source, R.id.measure_8_show, "field 'imageViewMeasure8Show'");
    target.imageViewMeasure8Show = finder.castView(view, R.id.measure_8_show, "field 'imageViewMeasure8Show'");
    view = finder.findRequiredView(source, R.id.measure_8_body, "field 'linearLayoutMeasure8Body'");
    target.linearLayoutMeasure8Body = finder.castView(view, R.id.measure_8_body, "field 'linearLayoutMeasure8Body'");
    view = finder.findRequiredView(source, R.id.measure_8_seekbar, "field 'seekBarMeasure8'");
    target.seekBarMeasure8 = finder.castView(view, R.id.measure_8_seekbar, "field 'seekBarMeasure8'");
    view = finder.findRequiredView(source, R.id.measure_8_instruction, "field 'textViewMeasure8Instruction'");
    target.textViewMeasure8Instruction = finder.castView(view, R.id.measure_8_instruction, "field 'textViewMeasure8Instruction'");
    view = finder.findRequiredView(source, R.id.measure_9_short, "field 'textViewMeasure9Short'");
    target.textViewMeasure9Short = finder.castView(view, R.id.measure_9_short, "field 'textViewMeasure9Short'");
    view = finder.findRequiredView(source, R.id.measure_9_edit, "field 'linearLayoutMeasure9Edit'");
    target.linearLayoutMeasure9Edit = finder.castView(view, R.id.measure_9_edit, "field 'linearLayoutMeasure9Edit'");
    view = finder.findRequiredView(source, R.id.measure_9_head, "field 'linearLayoutMeasure9Head'");
    target.linearLayoutMeasure9Head = finder.castView(view, R.id.measure_9_head, "field 'linearLayoutMeasure9Head'");
    view = finder.findRequiredView(source, R.id.measure_9_name, "field 'textViewMeasure9Name'");
    target.textViewMeasure9Name = finder.castView(view, R.id.measure_9_name, "field 'textViewMeasure9Name'");
    view = finder.findRequiredView(source, R.id.measure_9_value, "field 'textViewMeasure9Value'");
    target.textViewMeasure9Value = finder.castView(view, R.id.measure_9_value, "field 'textViewMeasure9Value'");
    view = finder.findRequiredView(source, R.id.measure_9_show, "field 'imageViewMeasure9Show'");
    target.imageViewMeasure9Show = finder.castView(view, R.id.measure_9_show, "field 'imageViewMeasure9Show'");
    view = finder.findRequiredView(source, R.id.measure_9_body, "field 'linearLayoutMeasure9Body'");
    target.linearLayoutMeasure9Body = finder.castView(view, R.id.measure_9_body, "field 'linearLayoutMeasure9Body'");
    view = finder.findRequiredView(source, R.id.measure_9_seekbar, "field 'seekBarMeasure9'");
    target.seekBarMeasure9 = finder.castView(view, R.id.measure_9_seekbar, "field 'seekBarMeasure9'");
    view = finder.findRequiredView(source, R.id.measure_9_instruction, "field 'textViewMeasure9Instruction'");
    target.textViewMeasure9Instruction = finder.castView(view, R.id.measure_9_instruction, "field 'textViewMeasure9Instruction'");
    // Row 10 is the last measure row. The activity's switch also stops at case 10, so any extra
    // row needs a lookup block here, a field, an unbind line and a switch case.
    view = finder.findRequiredView(source, R.id.measure_10_short, "field 'textViewMeasure10Short'");
    target.textViewMeasure10Short = finder.castView(view, R.id.measure_10_short, "field 'textViewMeasure10Short'");
    view = finder.findRequiredView(source, R.id.measure_10_edit, "field 'linearLayoutMeasure10Edit'");
    target.linearLayoutMeasure10Edit = finder.castView(view, R.id.measure_10_edit, "field 'linearLayoutMeasure10Edit'");
    view = finder.findRequiredView(source, R.id.measure_10_head, "field 'linearLayoutMeasure10Head'");
    target.linearLayoutMeasure10Head = finder.castView(view, R.id.measure_10_head, "field 'linearLayoutMeasure10Head'");
    view = finder.findRequiredView(source, R.id.measure_10_name, "field 'textViewMeasure10Name'");
    target.textViewMeasure10Name = finder.castView(view, R.id.measure_10_name, "field 'textViewMeasure10Name'");
    view = finder.findRequiredView(source, R.id.measure_10_value, "field 'textViewMeasure10Value'");
    target.textViewMeasure10Value = finder.castView(view, R.id.measure_10_value, "field 'textViewMeasure10Value'");
    view = finder.findRequiredView(source, R.id.measure_10_show, "field 'imageViewMeasure10Show'");
    target.imageViewMeasure10Show = finder.castView(view, R.id.measure_10_show, "field 'imageViewMeasure10Show'");
    view = finder.findRequiredView(source, R.id.measure_10_body, "field 'linearLayoutMeasure10Body'");
    target.linearLayoutMeasure10Body = finder.castView(view, R.id.measure_10_body, "field 'linearLayoutMeasure10Body'");
    view = finder.findRequiredView(source, R.id.measure_10_seekbar, "field 'seekBarMeasure10'");
    target.seekBarMeasure10 = finder.castView(view, R.id.measure_10_seekbar, "field 'seekBarMeasure10'");
    view = finder.findRequiredView(source, R.id.measure_10_instruction, "field 'textViewMeasure10Instruction'");
    target.textViewMeasure10Instruction = finder.castView(view, R.id.measure_10_instruction, "field 'textViewMeasure10Instruction'");
    // The scroll view is looked up last, after every measure row. The activity hands it to each
    // MeasureLayout it creates.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
  }

  /**
   * unbind clears every field that bind set, in the same order, dropping the activity's references
   * to its views. It does not remove the click or text listeners, which stay on the views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    // Once a field is cleared, any later activity code that reads it, such as editCheck reading
    // buttonSave, would see null.
    target.toolbar = null;
    target.buttonSave = null;
    // Clearing editTextName drops only the field. The TextWatcher added in bind stays registered
    // on the EditText.
    target.editTextName = null;
    target.linearLayoutGenderHead = null;
    target.textViewGenderValue = null;
    target.imageViewGenderShow = null;
    target.linearLayoutGenderBody = null;
    target.buttonWoman = null;
    target.buttonMan = null;
    // The ninety measure-row fields are cleared row by row, in the same nine-view order bind used.
    target.textViewMeasure1Short = null;
    target.linearLayoutMeasure1Edit = null;
    target.linearLayoutMeasure1Head = null;
    target.textViewMeasure1Name = null;
    target.textViewMeasure1Value = null;
    target.imageViewMeasure1Show = null;
    target.linearLayoutMeasure1Body = null;
    target.seekBarMeasure1 = null;
    target.textViewMeasure1Instruction = null;
    target.textViewMeasure2Short = null;
    target.linearLayoutMeasure2Edit = null;
    target.linearLayoutMeasure2Head = null;
    target.textViewMeasure2Name = null;
    target.textViewMeasure2Value = null;
    target.imageViewMeasure2Show = null;
    target.linearLayoutMeasure2Body = null;
    target.seekBarMeasure2 = null;
    target.textViewMeasure2Instruction = null;
    target.textViewMeasure3Short = null;
    target.linearLayoutMeasure3Edit = null;
    target.linearLayoutMeasure3Head = null;
    target.textViewMeasure3Name = null;
    target.textViewMeasure3Value = null;
    target.imageViewMeasure3Show = null;
    target.linearLayoutMeasure3Body = null;
    target.seekBarMeasure3 = null;
    target.textViewMeasure3Instruction = null;
    target.textViewMeasure4Short = null;
    target.linearLayoutMeasure4Edit = null;
    target.linearLayoutMeasure4Head = null;
    target.textViewMeasure4Name = null;
    target.textViewMeasure4Value = null;
    target.imageViewMeasure4Show = null;
    target.linearLayoutMeasure4Body = null;
    target.seekBarMeasure4 = null;
    target.textViewMeasure4Instruction = null;
    target.textViewMeasure5Short = null;
    target.linearLayoutMeasure5Edit = null;
    target.linearLayoutMeasure5Head = null;
    target.textViewMeasure5Name = null;
    target.textViewMeasure5Value = null;
    target.imageViewMeasure5Show = null;
    target.linearLayoutMeasure5Body = null;
    target.seekBarMeasure5 = null;
    target.textViewMeasure5Instruction = null;
    target.textViewMeasure6Short = null;
    target.linearLayoutMeasure6Edit = null;
    target.linearLayoutMeasure6Head = null;
    target.textViewMeasure6Name = null;
    target.textViewMeasure6Value = null;
    target.imageViewMeasure6Show = null;
    target.linearLayoutMeasure6Body = null;
    target.seekBarMeasure6 = null;
    target.textViewMeasure6Instruction = null;
    target.textViewMeasure7Short = null;
    target.linearLayoutMeasure7Edit = null;
    target.linearLayoutMeasure7Head = null;
    target.textViewMeasure7Name = null;
    target.textViewMeasure7Value = null;
    target.imageViewMeasure7Show = null;
    target.linearLayoutMeasure7Body = null;
    target.seekBarMeasure7 = null;
    target.textViewMeasure7Instruction = null;
    target.textViewMeasure8Short = null;
    target.linearLayoutMeasure8Edit = null;
    target.linearLayoutMeasure8Head = null;
    target.textViewMeasure8Name = null;
    target.textViewMeasure8Value = null;
    target.imageViewMeasure8Show = null;
    target.linearLayoutMeasure8Body = null;
    target.seekBarMeasure8 = null;
    target.textViewMeasure8Instruction = null;
    target.textViewMeasure9Short = null;
    target.linearLayoutMeasure9Edit = null;
    target.linearLayoutMeasure9Head = null;
    target.textViewMeasure9Name = null;
    target.textViewMeasure9Value = null;
    target.imageViewMeasure9Show = null;
    target.linearLayoutMeasure9Body = null;
    target.seekBarMeasure9 = null;
    target.textViewMeasure9Instruction = null;
    target.textViewMeasure10Short = null;
    target.linearLayoutMeasure10Edit = null;
    target.linearLayoutMeasure10Head = null;
    target.textViewMeasure10Name = null;
    target.textViewMeasure10Value = null;
    target.imageViewMeasure10Show = null;
    target.linearLayoutMeasure10Body = null;
    target.seekBarMeasure10 = null;
    target.textViewMeasure10Instruction = null;
    // scrollView is cleared last, matching its last place in bind; this is the 100th field reset.
    target.scrollView = null;
  }
}
