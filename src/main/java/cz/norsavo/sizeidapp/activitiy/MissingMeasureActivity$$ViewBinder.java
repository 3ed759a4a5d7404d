/*
 * Wires MissingMeasureActivity's layout views into its fields and routes clicks to it. bind looks
 * up each required view by id in source, casts it to the field's type and stores it on target. For
 * the save button and both arrows it also attaches a listener that calls the matching activity
 * method. unbind clears the same ten fields so the activity stops holding the views.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class MissingMeasureActivity$$ViewBinder<T extends cz.norsavo.sizeidapp.activitiy.MissingMeasureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each view the lookup comes first, then the cast and assignment, and any listener goes on
   * that same found view. findRequiredView fails with the quoted description if the id is absent
   * from source, so every one of these ids must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.measure_edit, "field 'linearLayoutMeasureEdit'");
    target.linearLayoutMeasureEdit = finder.castView(view, R.id.measure_edit, "field 'linearLayoutMeasureEdit'");
    view = finder.findRequiredView(source, R.id.measure_name, "field 'textViewMeasureName'");
    target.textViewMeasureName = finder.castView(view, R.id.measure_name, "field 'textViewMeasureName'");
    view = finder.findRequiredView(source, R.id.measure_short, "field 'textViewMeasureShort'");
    target.textViewMeasureShort = finder.castView(view, R.id.measure_short, "field 'textViewMeasureShort'");
    view = finder.findRequiredView(source, R.id.measure_instruction, "field 'textViewMeasureInstruction'");
    target.textViewMeasureInstruction = finder.castView(view, R.id.measure_instruction, "field 'textViewMeasureInstruction'");
    view = finder.findRequiredView(source, R.id.measure_seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.measure_seekbar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.measure_button, "field 'button' and method 'onButtonClick'");
    target.button = finder.castView(view, R.id.measure_button, "field 'button'");
    // DebouncingOnClickListener ignores clicks that arrive again before the previous one has been
    // handled, so a quick double tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_left_viewpager, "field 'imageArrowLeft' and method 'clickLeft'");
    target.imageArrowLeft = finder.castView(view, R.id.arrow_left_viewpager, "field 'imageArrowLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_right_viewpager, "field 'imageArrowRight' and method 'clickRight'");
    target.imageArrowRight = finder.castView(view, R.id.arrow_right_viewpager, "field 'imageArrowRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickRight();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewpager, "field 'pager'");
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.linearLayoutMeasureEdit = null;
    target.textViewMeasureName = null;
    target.textViewMeasureShort = null;
    target.textViewMeasureInstruction = null;
    target.seekBar = null;
    target.button = null;
    target.imageArrowLeft = null;
    target.imageArrowRight = null;
    target.pager = null;
  }
}
