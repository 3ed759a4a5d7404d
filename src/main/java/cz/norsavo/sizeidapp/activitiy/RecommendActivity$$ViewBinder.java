/*
 * Connects each bound view field of RecommendActivity to the view with the matching resource id,
 * and hooks the two carousel arrow views to the activity's clickLeft and clickRight methods. bind
 * goes through a fixed list in the same order the fields are declared. For each id it finds the
 * view in source, casts it to the field's type and stores it on the target. unbind sets the same
 * fields back to null. bind can only succeed once the content view exists, which is why the
 * activity calls ButterKnife.bind right after setContentView.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

/**
 * The assignments to target's fields work because this binder is in the same package as
 * RecommendActivity, whose bound fields have default access. T may be the activity or a subclass
 * of it.
 */
public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views, here the activity itself. Every lookup
   * uses findRequiredView, so a layout that lacks one of these ids makes binding throw, with the
   * quoted description in the message. Fields after the failing one stay unset. The one local view
   * variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field's declared type, here Toolbar. If the
    // layout holds a different widget under this id, binding ends with an exception that names the
    // field.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The logged-in user panel and the not-logged-in panel are bound separately because
    // initUserLayout shows exactly one of them.
    view = finder.findRequiredView(source, R.id.recommend_user_layout, "field 'linearLayoutUser'");
    target.linearLayoutUser = finder.castView(view, R.id.recommend_user_layout, "field 'linearLayoutUser'");
    view = finder.findRequiredView(source, R.id.not_logged_layout, "field 'linearLayoutNotLogged'");
    target.linearLayoutNotLogged = finder.castView(view, R.id.not_logged_layout, "field 'linearLayoutNotLogged'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'circleImageViewUserImage'");
    target.circleImageViewUserImage = finder.castView(view, R.id.user_image, "field 'circleImageViewUserImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'textViewUserName'");
    target.textViewUserName = finder.castView(view, R.id.user_name, "field 'textViewUserName'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'buttonLogin'");
    target.buttonLogin = finder.castView(view, R.id.login_button, "field 'buttonLogin'");
    view = finder.findRequiredView(source, R.id.next_image, "field 'imageViewNext'");
    target.imageViewNext = finder.castView(view, R.id.next_image, "field 'imageViewNext'");
    // The ten measure rows all follow the same five-id pattern: row container, name text, level
    // text, level icon and divider. The number in each id matches the number in its field names.
    // initMeasureSuitabilityLayout relies on that match to fill rows 1 to 10 in list order.
    view = finder.findRequiredView(source, R.id.measure_1_row, "field 'linearLayoutMeasure1Row'");
    target.linearLayoutMeasure1Row = finder.castView(view, R.id.measure_1_row, "field 'linearLayoutMeasure1Row'");
    view = finder.findRequiredView(source, R.id.measure_1_name, "field 'textViewMeasure1Name'");
    target.textViewMeasure1Name = finder.castView(view, R.id.measure_1_name, "field 'textViewMeasure1Name'");
    view = finder.findRequiredView(source, R.id.measure_1_level, "field 'textViewMeasure1Level'");
    target.textViewMeasure1Level = finder.castView(view, R.id.measure_1_level, "field 'textViewMeasure1Level'");
    view = finder.findRequiredView(source, R.id.measure_1_level_icon, "field 'imageViewMeasure1LevelIcon'");
    target.imageViewMeasure1LevelIcon = finder.castView(view, R.id.measure_1_level_icon, "field 'imageViewMeasure1LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_1_divider, "field 'viewMeasire1Divider'");
    // Divider fields are declared as plain View, so the found view is stored as it is, with no
    // cast step.
    target.viewMeasire1Divider = view;
    view = finder.findRequiredView(source, R.id.measure_2_row, "field 'linearLayoutMeasure2Row'");
    target.linearLayoutMeasure2Row = finder.castView(view, R.id.measure_2_row, "field 'linearLayoutMeasure2Row'");
    view = finder.findRequiredView(source, R.id.measure_2_name, "field 'textViewMeasure2Name'");
    target.textViewMeasure2Name = finder.castView(view, R.id.measure_2_name, "field 'textViewMeasure2Name'");
    view = finder.findRequiredView(source, R.id.measure_2_level, "field 'textViewMeasure2Level'");
    target.textViewMeasure2Level = finder.castView(view, R.id.measure_2_level, "field 'textViewMeasure2Level'");
    view = finder.findRequiredView(source, R.id.measure_2_level_icon, "field 'imageViewMeasure2LevelIcon'");
    target.imageViewMeasure2LevelIcon = finder.castView(view, R.id.measure_2_level_icon, "field 'imageViewMeasure2LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_2_divider, "field 'viewMeasire2Divider'");
    target.viewMeasire2Divider = view;
    view = finder.findRequiredView(source, R.id.measure_3_row, "field 'linearLayoutMeasure3Row'");
    target.linearLayoutMeasure3Row = finder.castView(view, R.id.measure_3_row, "field 'linearLayoutMeasure3Row'");
    view = finder.findRequiredView(source, R.id.measure_3_name, "field 'textViewMeasure3Name'");
    target.textViewMeasure3Name = finder.castView(view, R.id.measure_3_name, "field 'textViewMeasure3Name'");
    view = finder.findRequiredView(source, R.id.measure_3_level, "field 'textViewMeasure3Level'");
    target.textViewMeasure3Level = finder.castView(view, R.id.measure_3_level, "field 'textViewMeasure3Level'");
    view = finder.findRequiredView(source, R.id.measure_3_level_icon, "field 'imageViewMeasure3LevelIcon'");
    target.imageViewMeasure3LevelIcon = finder.castView(view, R.id.measure_3_level_icon, "field 'imageViewMeasure3LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_3_divider, "field 'viewMeasire3Divider'");
    target.viewMeasire3Divider = view;
    view = finder.findRequiredView(source, R.id.measure_4_row, "field 'linearLayoutMeasure4Row'");
    target.linearLayoutMeasure4Row = finder.castView(view, R.id.measure_4_row, "field 'linearLayoutMeasure4Row'");
    view = finder.findRequiredView(source, R.id.measure_4_name, "field 'textViewMeasure4Name'");
    target.textViewMeasure4Name = finder.castView(view, R.id.measure_4_name, "field 'textViewMeasure4Name'");
    view = finder.findRequiredView(source, R.id.measure_4_level, "field 'textViewMeasure4Level'");
    target.textViewMeasure4Level = finder.castView(view, R.id.measure_4_level, "field 'textViewMeasure4Level'");
    view = finder.findRequiredView(source, R.id.measure_4_level_icon, "field 'imageViewMeasure4LevelIcon'");
    target.imageViewMeasure4LevelIcon = finder.castView(view, R.id.measure_4_level_icon, "field 'imageViewMeasure4LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_4_divider, "field 'viewMeasire4Divider'");
    target.viewMeasire4Divider = view;
    view = finder.findRequiredView(source, R.id.measure_5_row, "field 'linearLayoutMeasure5Row'");
    target.linearLayoutMeasure5Row = finder.castView(view, R.id.measure_5_row, "field 'linearLayoutMeasure5Row'");
    view = finder.findRequiredView(source, R.id.measure_5_name, "field 'textViewMeasure5Name'");
    target.textViewMeasure5Name = finder.castView(view, R.id.measure_5_name, "field 'textViewMeasure5Name'");
    view = finder.findRequiredView(source, R.id.measure_5_level, "field 'textViewMeasure5Level'");
    target.textViewMeasure5Level = finder.castView(view, R.id.measure_5_level, "field 'textViewMeasure5Level'");
    view = finder.findRequiredView(source, R.id.measure_5_level_icon, "field 'imageViewMeasure5LevelIcon'");
    target.imageViewMeasure5LevelIcon = finder.castView(view, R.id.measure_5_level_icon, "field 'imageViewMeasure5LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_5_divider, "field 'viewMeasire5Divider'");
    target.viewMeasire5Divider = view;
    view = finder.findRequiredView(source, R.id.measure_6_row, "field 'linearLayoutMeasure6Row'");
    target.linearLayoutMeasure6Row = finder.castView(view, R.id.measure_6_row, "field 'linearLayoutMeasure6Row'");
    view = finder.findRequiredView(source, R.id.measure_6_name, "field 'textViewMeasure6Name'");
    target.textViewMeasure6Name = finder.castView(view, R.id.measure_6_name, "field 'textViewMeasure6Name'");
    view = finder.findRequiredView(source, R.id.measure_6_level, "field 'textViewMeasure6Level'");
    target.textViewMeasure6Level = finder.castView(view, R.id.measure_6_level, "field 'textViewMeasure6Level'");
    view = finder.findRequiredView(source, R.id.measure_6_level_icon, "field 'imageViewMeasure6LevelIcon'");
    target.imageViewMeasure6LevelIcon = finder.castView(view, R.id.measure_6_level_icon, "field 'imageViewMeasure6LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_6_divider, "field 'viewMeasire6Divider'");
    target.viewMeasire6Divider = view;
    view = finder.findRequiredView(source, R.id.measure_7_row, "field 'linearLayoutMeasure7Row'");
    target.linearLayoutMeasure7Row = finder.castView(view, R.id.measure_7_row, "field 'linearLayoutMeasure7Row'");
    view = finder.findRequiredView(source, R.id.measure_7_name, "field 'textViewMeasure7Name'");
    target.textViewMeasure7Name = finder.castView(view, R.id.measure_7_name, "field 'textViewMeasure7Name'");
    view = finder.findRequiredView(source, R.id.measure_7_level, "field 'textViewMeasure7Level'");
    target.textViewMeasure7Level = finder.castView(view, R.id.measure_7_level, "field 'textViewMeasure7Level'");
    view = finder.findRequiredView(source, R.id.measure_7_level_icon, "field 'imageViewMeasure7LevelIcon'");
    target.imageViewMeasure7LevelIcon = finder.castView(view, R.id.measure_7_level_icon, "field 'imageViewMeasure7LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_7_divider, "field 'viewMeasire7Divider'");
    target.viewMeasire7Divider = view;
    view = finder.findRequiredView(source, R.id.measure_8_row, "field 'linearLayoutMeasure8Row'");
    target.linearLayoutMeasure8Row = finder.castView(view, R.id.measure_8_row, "field 'linearLayoutMeasure8Row'");
    view = finder.findRequiredView(source, R.id.measure_8_name, "field 'textViewMeasure8Name'");
    target.textViewMeasure8Name = finder.castView(view, R.id.measure_8_name, "field 'textViewMeasure8Name'");
    view = finder.findRequiredView(source, R.id.measure_8_level, "field 'textViewMeasure8Level'");
    target.textViewMeasure8Level = finder.castView(view, R.id.measure_8_level, "field 'textViewMeasure8Level'");
    view = finder.findRequiredView(source, R.id.measure_8_level_icon, "field 'imageViewMeasure8LevelIcon'");
    target.imageViewMeasure8LevelIcon = finder.castView(view, R.id.measure_8_level_icon, "field 'imageViewMeasure8LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_8_divider, "field 'viewMeasire8Divider'");
    target.viewMeasire8Divider = view;
    view = finder.findRequiredView(source, R.id.measure_9_row, "field 'linearLayoutMeasure9Row'");
    target.linearLayoutMeasure9Row = finder.castView(view, R.id.measure_9_row, "field 'linearLayoutMeasure9Row'");
    view = finder.findRequiredView(source, R.id.measure_9_name, "field 'textViewMeasure9Name'");
    target.textViewMeasure9Name = finder.castView(view, R.id.measure_9_name, "field 'textViewMeasure9Name'");
    view = finder.findRequiredView(source, R.id.measure_9_level, "field 'textViewMeasure9Level'");
    target.textViewMeasure9Level = finder.castView(view, R.id.measure_9_level, "field 'textViewMeasure9Level'");
    view = finder.findRequiredView(source, R.id.measure_9_level_icon, "field 'imageViewMeasure9LevelIcon'");
    target.imageViewMeasure9LevelIcon = finder.castView(view, R.id.measure_9_level_icon, "field 'imageViewMeasure9LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_9_divider, "field 'viewMeasire9Divider'");
    target.viewMeasire9Divider = view;
    view = finder.findRequiredView(source, R.id.measure_10_row, "field 'linearLayoutMeasure10Row'");
    target.linearLayoutMeasure10Row = finder.castView(view, R.id.measure_10_row, "field 'linearLayoutMeasure10Row'");
    view = finder.findRequiredView(source, R.id.measure_10_name, "field 'textViewMeasure10Name'");
    target.textViewMeasure10Name = finder.castView(view, R.id.measure_10_name, "field 'textViewMeasure10Name'");
    view = finder.findRequiredView(source, R.id.measure_10_level, "field 'textViewMeasure10Level'");
    target.textViewMeasure10Level = finder.castView(view, R.id.measure_10_level, "field 'textViewMeasure10Level'");
    view = finder.findRequiredView(source, R.id.measure_10_level_icon, "field 'imageViewMeasure10LevelIcon'");
    target.imageViewMeasure10LevelIcon = finder.castView(view, R.id.measure_10_level_icon, "field 'imageViewMeasure10LevelIcon'");
    view = finder.findRequiredView(source, R.id.measure_10_divider, "field 'viewMeasire10Divider'");
    target.viewMeasire10Divider = view;
    // The remaining single views are bound next. They are the description text, the scroll
    // container, the panel and text shown when no size can be recommended, the two arrows and the
    // pager.
    view = finder.findRequiredView(source, R.id.description, "field 'textViewDescription'");
    target.textViewDescription = finder.castView(view, R.id.description, "field 'textViewDescription'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.cant_recommend_layout, "field 'cantRecommentLayout'");
    target.cantRecommentLayout = finder.castView(view, R.id.cant_recommend_layout, "field 'cantRecommentLayout'");
    view = finder.findRequiredView(source, R.id.cant_Recommend_text, "field 'cantRecommendText'");
    target.cantRecommendText = finder.castView(view, R.id.cant_Recommend_text, "field 'cantRecommendText'");
    // This lookup serves both a field and a click method, so its description names both. The text
    // only shows up in the exception message when the id is missing.
    view = finder.findRequiredView(source, R.id.arrow_left_viewpager, "field 'imageArrowLeft' and method 'clickLeft'");
    target.imageArrowLeft = finder.castView(view, R.id.arrow_left_viewpager, "field 'imageArrowLeft'");
    // The listener goes onto the view just found, with no second lookup. DebouncingOnClickListener
    // ignores clicks that arrive before it re-enables itself on the main thread. A fast double tap
    // therefore calls clickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target can be used inside the anonymous listener because bind declares it final. The
        // listener keeps the activity reachable for as long as the arrow view holds the listener.
        target.clickLeft();
      }
    });
    // Same pairing as the left arrow: the field is stored and a debounced listener calls
    // clickRight.
    view = finder.findRequiredView(source, R.id.arrow_right_viewpager, "field 'imageArrowRight' and method 'clickRight'");
    target.imageArrowRight = finder.castView(view, R.id.arrow_right_viewpager, "field 'imageArrowRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    // Bound last. The activity only reads pager after ButterKnife.bind has returned, so the order
    // inside bind does not affect it.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewpager, "field 'pager'");
  }

  /**
   * Clears, in bind's order, every field that bind assigned, so the activity stops holding its
   * views. Any activity code that reads one of these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.linearLayoutUser = null;
    target.linearLayoutNotLogged = null;
    target.circleImageViewUserImage = null;
    target.textViewUserName = null;
    target.buttonLogin = null;
    target.imageViewNext = null;
    target.linearLayoutMeasure1Row = null;
    target.textViewMeasure1Name = null;
    target.textViewMeasure1Level = null;
    target.imageViewMeasure1LevelIcon = null;
    target.viewMeasire1Divider = null;
    target.linearLayoutMeasure2Row = null;
    target.textViewMeasure2Name = null;
    target.textViewMeasure2Level = null;
    target.imageViewMeasure2LevelIcon = null;
    target.viewMeasire2Divider = null;
    target.linearLayoutMeasure3Row = null;
    target.textViewMeasure3Name = null;
    target.textViewMeasure3Level = null;
    target.imageViewMeasure3LevelIcon = null;
    target.viewMeasire3Divider = null;
    target.linearLayoutMeasure4Row = null;
    target.textViewMeasure4Name = null;
    target.textViewMeasure4Level = null;
    target.imageViewMeasure4LevelIcon = null;
    target.viewMeasire4Divider = null;
    target.linearLayoutMeasure5Row = null;
    target.textViewMeasure5Name = null;
    target.textViewMeasure5Level = null;
    target.imageViewMeasure5LevelIcon = null;
    target.viewMeasire5Divider = null;
    target.linearLayoutMeasure6Row = null;
    target.textViewMeasure6Name = null;
    target.textViewMeasure6Level = null;
    target.imageViewMeasure6LevelIcon = null;
    target.viewMeasire6Divider = null;
    target.linearLayoutMeasure7Row = null;
    target.textViewMeasure7Name = null;
    target.textViewMeasure7Level = null;
    target.imageViewMeasure7LevelIcon = null;
    target.viewMeasire7Divider = null;
    target.linearLayoutMeasure8Row = null;
    target.textViewMeasure8Name = null;
    target.textViewMeasure8Level = null;
    target.imageViewMeasure8LevelIcon = null;
    target.viewMeasire8Divider = null;
    target.linearLayoutMeasure9Row = null;
    target.textViewMeasure9Name = null;
    target.textViewMeasure9Level = null;
    target.imageViewMeasure9LevelIcon = null;
    target.viewMeasire9Divider = null;
    target.linearLayoutMeasure10Row = null;
    target.textViewMeasure10Name = null;
    target.textViewMeasure10Level = null;
    target.imageViewMeasure10LevelIcon = null;
    target.viewMeasire10Divider = null;
    target.textViewDescription = null;
    target.scrollView = null;
    target.cantRecommentLayout = null;
    target.cantRecommendText = null;
    target.imageArrowLeft = null;
    target.imageArrowRight = null;
    target.pager = null;
  }
}
