/*
 * Wires SettingsFragment's bound view and click handlers. bind finds two required views in the
 * inflated layout, stores the change-password button in the fragment's field and attaches
 * debounced listeners that call the fragment's handlers. unbind clears the stored field.
 */
package cz.norsavo.sizeidapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class SettingsFragment$$ViewBinder<T extends cz.norsavo.sizeidapp.fragment.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the string names the member in its
    // message.
    view = finder.findRequiredView(source, R.id.user_settings, "method 'onSettingsClick'");
    // The debouncing listener drops further taps until the main looper runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.change_passwrod_button, "field 'buttonChangePassword' and method 'onChangePasswordClick'");
    target.buttonChangePassword = finder.castView(view, R.id.change_passwrod_button, "field 'buttonChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.buttonChangePassword = null;
  }
}
