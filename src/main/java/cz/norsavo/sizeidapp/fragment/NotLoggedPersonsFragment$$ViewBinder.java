/*
 * Attaches a debounced click listener to the login-or-registration button of a
 * NotLoggedPersonsFragment layout, calling the fragment's onLoginOrRegistrationClick. No fields
 * are bound, so unbind has nothing to clear, and binding fails with the given description if the
 * button id is missing.
 */
package cz.norsavo.sizeidapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class NotLoggedPersonsFragment$$ViewBinder<T extends cz.norsavo.sizeidapp.fragment.NotLoggedPersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_or_registrate_button, "method 'onLoginOrRegistrationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginOrRegistrationClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
