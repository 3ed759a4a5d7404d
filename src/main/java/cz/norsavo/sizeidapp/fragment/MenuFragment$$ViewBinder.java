/*
 * Connects a MenuFragment to its inflated layout. bind looks up each view by resource id inside
 * source, casts it to the matching field's type and stores it on the target. unbind sets the same
 * twenty fields back to null. The synchronization button is the only view that also gets a click
 * listener, which calls the target's synchronizationClick. bind has to run before the fragment
 * touches any of these fields, and after unbind they must not be used until bind runs again.
 */
package cz.norsavo.sizeidapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

public class MenuFragment$$ViewBinder<T extends cz.norsavo.sizeidapp.fragment.MenuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and target is the fragment whose
   * package-visible fields get filled; the single local view is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error quoting the description string when the id is
    // absent from source, and castView does the same when the found view is not of the field's
    // type, so every id here must exist in the layout with a matching widget class.
    view = finder.findRequiredView(source, R.id.login_layout, "field 'linearLayoutLogin'");
    target.linearLayoutLogin = finder.castView(view, R.id.login_layout, "field 'linearLayoutLogin'");
    view = finder.findRequiredView(source, R.id.user_layout, "field 'linearLayoutUser'");
    target.linearLayoutUser = finder.castView(view, R.id.user_layout, "field 'linearLayoutUser'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'buttonLogin'");
    target.buttonLogin = finder.castView(view, R.id.login_button, "field 'buttonLogin'");
    // One lookup serves both the buttonSync field and the click handler, which is why the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.synchronization_button, "field 'buttonSync' and method 'synchronizationClick'");
    target.buttonSync = finder.castView(view, R.id.synchronization_button, "field 'buttonSync'");
    // DebouncingOnClickListener lets only one click through until the current one has been
    // handled, so a rapid double tap does not call synchronizationClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.synchronizationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.user_image, "field 'circleImageViewUserImage'");
    target.circleImageViewUserImage = finder.castView(view, R.id.user_image, "field 'circleImageViewUserImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'textViewUserName'");
    target.textViewUserName = finder.castView(view, R.id.user_name, "field 'textViewUserName'");
    view = finder.findRequiredView(source, R.id.logout_ripple_view, "field 'rippleViewLogout'");
    target.rippleViewLogout = finder.castView(view, R.id.logout_ripple_view, "field 'rippleViewLogout'");
    view = finder.findRequiredView(source, R.id.recommend_ripple_view, "field 'rippleViewRecommend'");
    target.rippleViewRecommend = finder.castView(view, R.id.recommend_ripple_view, "field 'rippleViewRecommend'");
    view = finder.findRequiredView(source, R.id.persons_ripple_view, "field 'rippleViewPersons'");
    target.rippleViewPersons = finder.castView(view, R.id.persons_ripple_view, "field 'rippleViewPersons'");
    view = finder.findRequiredView(source, R.id.my_sizeid_ripple_view, "field 'rippleViewMySizeid'");
    target.rippleViewMySizeid = finder.castView(view, R.id.my_sizeid_ripple_view, "field 'rippleViewMySizeid'");
    view = finder.findRequiredView(source, R.id.settings_ripple_view, "field 'rippleViewSettings'");
    target.rippleViewSettings = finder.castView(view, R.id.settings_ripple_view, "field 'rippleViewSettings'");
    view = finder.findRequiredView(source, R.id.menu_text_recommend, "field 'textViewRecommend'");
    target.textViewRecommend = finder.castView(view, R.id.menu_text_recommend, "field 'textViewRecommend'");
    view = finder.findRequiredView(source, R.id.menu_text_persons, "field 'textViewPersons'");
    target.textViewPersons = finder.castView(view, R.id.menu_text_persons, "field 'textViewPersons'");
    view = finder.findRequiredView(source, R.id.menu_text_my_sizeid, "field 'textViewMySizeid'");
    target.textViewMySizeid = finder.castView(view, R.id.menu_text_my_sizeid, "field 'textViewMySizeid'");
    view = finder.findRequiredView(source, R.id.menu_text_settings, "field 'textViewSettings'");
    target.textViewSettings = finder.castView(view, R.id.menu_text_settings, "field 'textViewSettings'");
    view = finder.findRequiredView(source, R.id.menu_icon_recommend, "field 'imageViewRecommend'");
    target.imageViewRecommend = finder.castView(view, R.id.menu_icon_recommend, "field 'imageViewRecommend'");
    view = finder.findRequiredView(source, R.id.menu_icon_persons, "field 'imageViewPersons'");
    target.imageViewPersons = finder.castView(view, R.id.menu_icon_persons, "field 'imageViewPersons'");
    view = finder.findRequiredView(source, R.id.menu_icon_my_sizeid, "field 'imageViewMySizeid'");
    target.imageViewMySizeid = finder.castView(view, R.id.menu_icon_my_sizeid, "field 'imageViewMySizeid'");
    view = finder.findRequiredView(source, R.id.menu_icon_settings, "field 'imageViewSettings'");
    target.imageViewSettings = finder.castView(view, R.id.menu_icon_settings, "field 'imageViewSettings'");
    view = finder.findRequiredView(source, R.id.request_count, "field 'countView'");
    target.countView = finder.castView(view, R.id.request_count, "field 'countView'");
  }

  /**
   * Clears exactly the fields bind set, so the fragment holds no views once its layout is gone;
   * the click listener stays attached to the synchronization button view itself.
   */
  @Override public void unbind(T target) {
    target.linearLayoutLogin = null;
    target.linearLayoutUser = null;
    target.buttonLogin = null;
    target.buttonSync = null;
    target.circleImageViewUserImage = null;
    target.textViewUserName = null;
    target.rippleViewLogout = null;
    target.rippleViewRecommend = null;
    target.rippleViewPersons = null;
    target.rippleViewMySizeid = null;
    target.rippleViewSettings = null;
    target.textViewRecommend = null;
    target.textViewPersons = null;
    target.textViewMySizeid = null;
    target.textViewSettings = null;
    target.imageViewRecommend = null;
    target.imageViewPersons = null;
    target.imageViewMySizeid = null;
    target.imageViewSettings = null;
    target.countView = null;
  }
}
