/*
 * Binds the toolbar_logo view into MainActivity's toolbar field, failing with the quoted field
 * name if the id is missing, and clears that field on unbind.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cz.norsavo.sizeidapp.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_logo, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
