/*
 * Injects the Facebook login button into LoginPortalActivity's facebookLogin field by id, failing
 * with the quoted field name when the view is absent, and nulls that field on unbind.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cz.norsavo.sizeidapp.R;

public class LoginPortalActivity$$ViewBinder<T extends LoginPortalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.facebook_login_button, "field 'facebookLogin'");
    target.facebookLogin = finder.castView(view, R.id.facebook_login_button, "field 'facebookLogin'");
  }

  @Override public void unbind(T target) {
    target.facebookLogin = null;
  }
}
