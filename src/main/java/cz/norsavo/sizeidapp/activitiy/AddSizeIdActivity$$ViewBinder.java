/*
 * Connects AddSizeIdActivity to its inflated layout: bind stores the toolbar and email field in
 * the activity's fields and wires the two buttons to the activity's click methods, and unbind
 * clears the two fields again. Every lookup is required, so a layout without one of the four ids
 * fails binding, and the quoted text names the member in that failure.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class AddSizeIdActivity$$ViewBinder<T extends AddSizeIdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edittext_email, "field 'editTextemail'");
    target.editTextemail = finder.castView(view, R.id.edittext_email, "field 'editTextemail'");
    view = finder.findRequiredView(source, R.id.create_custom_person_button, "method 'onCreateCustomPersonClick'");
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap saves only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCreateCustomPersonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.request_button, "method 'onRequestClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRequestClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextemail = null;
  }
}
