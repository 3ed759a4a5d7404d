/*
 * Assigns SearchActivity's toolbar, search field and list to the views with the matching ids in
 * the given source, failing with an error that names the field when an id is missing or the view
 * type does not fit; unbind sets the three fields back to null.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import cz.norsavo.sizeidapp.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edittext_brand_search, "field 'editTextBrandSearch'");
    target.editTextBrandSearch = finder.castView(view, R.id.edittext_brand_search, "field 'editTextBrandSearch'");
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextBrandSearch = null;
    target.listView = null;
  }
}
