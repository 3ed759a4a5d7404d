/*
 * Connects LoginActivity to its layout through required lookups of the email and password fields,
 * the login button and the toolbar, storing each in the matching field. unbind sets all four back
 * to null. No click listeners are wired here, and a missing id fails binding with the quoted
 * description.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cz.norsavo.sizeidapp.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_email, "field 'editTextemail'");
    target.editTextemail = finder.castView(view, R.id.edittext_email, "field 'editTextemail'");
    view = finder.findRequiredView(source, R.id.edittext_password, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.edittext_password, "field 'editTextPassword'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'button'");
    target.button = finder.castView(view, R.id.login_button, "field 'button'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.editTextemail = null;
    target.editTextPassword = null;
    target.button = null;
    target.toolbar = null;
  }
}
