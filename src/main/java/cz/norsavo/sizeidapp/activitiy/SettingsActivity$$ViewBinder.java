/*
 * Wires SettingsActivity's toolbar, two text fields and two buttons to views found by id, and
 * routes their events to the activity. Every text change in the name or email field, including
 * text set from code, calls nameChanged or emailChanged, and the two buttons call changeClick and
 * changePasswordClick. A missing id or a wrong view type stops binding with an error naming the
 * field and method.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'nameChanged'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.nameChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email' and method 'emailChanged'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.emailChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.change_button, "field 'button' and method 'changeClick'");
    target.button = finder.castView(view, R.id.change_button, "field 'button'");
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs, so a
    // quick double tap reaches changeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.change_passwrod_button, "field 'buttonChangePassword' and method 'changePasswordClick'");
    target.buttonChangePassword = finder.castView(view, R.id.change_passwrod_button, "field 'buttonChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePasswordClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the text watchers and click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.name = null;
    target.email = null;
    target.button = null;
    target.buttonChangePassword = null;
  }
}
