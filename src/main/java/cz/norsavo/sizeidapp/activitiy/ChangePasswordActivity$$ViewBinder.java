/*
 * Connects ChangePasswordActivity to its layout. bind fills toolbar, both password fields and
 * button through required lookups, and the change button also calls changePasswordClick when
 * clicked. unbind sets all four fields to null. A missing id fails binding with the quoted
 * description.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edittext_old_password, "field 'editTextOldPassword'");
    target.editTextOldPassword = finder.castView(view, R.id.edittext_old_password, "field 'editTextOldPassword'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.edittext_password, "field 'editTextPassword'");
    // One lookup serves both the button field and its click handler.
    view = finder.findRequiredView(source, R.id.change_button, "field 'button' and method 'changePasswordClick'");
    target.button = finder.castView(view, R.id.change_button, "field 'button'");
    // The debouncing listener drops further clicks until the main thread re-enables it, adding to
    // the disabled-button guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePasswordClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextOldPassword = null;
    target.editTextPassword = null;
    target.button = null;
  }
}
