/*
 * Binds and releases UpdateActivity's imageView for ButterKnife. bind finds the required
 * load_image view in source and casts it into the field, and unbind sets the field back to null.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.view.View;

import butterknife.ButterKnife;

import cz.norsavo.sizeidapp.R;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.load_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
