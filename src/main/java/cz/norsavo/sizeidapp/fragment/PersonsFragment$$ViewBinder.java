/*
 * Looks up the list and empty-state views by id, casts them into the fragment's fields, and wires
 * the add and send buttons to the fragment's click methods through debouncing listeners, so rapid
 * repeat taps run a handler once; unbind clears only the two view fields and leaves the button
 * listeners in place.
 */
package cz.norsavo.sizeidapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

/**
 * Binds the views and click handlers of a {@link PersonsFragment} to its layout.
 */
public class PersonsFragment$$ViewBinder<T extends PersonsFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string names the field or method in that error.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_person_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.no_person_layout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.add_button, "method 'onAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onAddClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send_button, "method 'onSendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields means the fragment must not touch either view until bind runs again.
    target.listView = null;
    target.linearLayout = null;
  }
}
