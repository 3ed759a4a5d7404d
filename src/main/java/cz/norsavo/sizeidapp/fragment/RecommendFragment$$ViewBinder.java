/*
 * Connects a RecommendFragment to the views of its inflated layout. bind looks up each view by
 * resource id, casts it to the type of the matching target field and stores it there. For the
 * brand, gender, category and type rows it also attaches a click listener that calls the matching
 * on…Click method of the target. unbind sets every one of those fields back to null. It can assign
 * the fields directly because they are package-private and both classes share a package. bind must
 * run before the fragment reads any of these fields.
 */
package cz.norsavo.sizeidapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.norsavo.sizeidapp.R;

@SuppressWarnings("unchecked")
public class RecommendFragment$$ViewBinder<T extends cz.norsavo.sizeidapp.fragment.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single reused local carries each found view from lookup to cast; for the four row layouts
    // it is also the view that receives the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.recommend_user_layout, "field 'linearLayoutUser'");
    // castView converts to the field's declared type. A view of another class raises an exception
    // quoting the description string instead of a bare ClassCastException.
    target.linearLayoutUser = finder.castView(view, R.id.recommend_user_layout, "field 'linearLayoutUser'");
    view = finder.findRequiredView(source, R.id.not_logged_layout, "field 'linearLayoutNotLogged'");
    target.linearLayoutNotLogged = finder.castView(view, R.id.not_logged_layout, "field 'linearLayoutNotLogged'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'circleImageViewUserImage'");
    target.circleImageViewUserImage = finder.castView(view, R.id.user_image, "field 'circleImageViewUserImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'textViewUserName'");
    target.textViewUserName = finder.castView(view, R.id.user_name, "field 'textViewUserName'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'buttonLogin'");
    target.buttonLogin = finder.castView(view, R.id.login_button, "field 'buttonLogin'");
    view = finder.findRequiredView(source, R.id.recommend_button, "field 'buttonRecommend'");
    target.buttonRecommend = finder.castView(view, R.id.recommend_button, "field 'buttonRecommend'");
    view = finder.findRequiredView(source, R.id.next_image, "field 'imageViewNext'");
    target.imageViewNext = finder.castView(view, R.id.next_image, "field 'imageViewNext'");
    // This description names both the field and onBrandClick because the one view feeds both; the
    // listener below goes on view, which still holds the brand row here.
    view = finder.findRequiredView(source, R.id.brand_layout, "field 'brandLayout' and method 'onBrandClick'");
    target.brandLayout = finder.castView(view, R.id.brand_layout, "field 'brandLayout'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap on a row is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBrandClick();
      }
    });
    view = finder.findRequiredView(source, R.id.brand_title, "field 'brandTitle'");
    target.brandTitle = finder.castView(view, R.id.brand_title, "field 'brandTitle'");
    view = finder.findRequiredView(source, R.id.brand_selection, "field 'brandSelection'");
    target.brandSelection = finder.castView(view, R.id.brand_selection, "field 'brandSelection'");
    view = finder.findRequiredView(source, R.id.gender_layout, "field 'genderLayout' and method 'onGenderClick'");
    target.genderLayout = finder.castView(view, R.id.gender_layout, "field 'genderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGenderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_title, "field 'genderTitle'");
    target.genderTitle = finder.castView(view, R.id.gender_title, "field 'genderTitle'");
    view = finder.findRequiredView(source, R.id.gender_selection, "field 'genderSelection'");
    target.genderSelection = finder.castView(view, R.id.gender_selection, "field 'genderSelection'");
    view = finder.findRequiredView(source, R.id.category_layout, "field 'categoryLayout' and method 'onCategoryClick'");
    target.categoryLayout = finder.castView(view, R.id.category_layout, "field 'categoryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCategoryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.category_title, "field 'categoryTitle'");
    target.categoryTitle = finder.castView(view, R.id.category_title, "field 'categoryTitle'");
    view = finder.findRequiredView(source, R.id.category_selection, "field 'categorySelection'");
    target.categorySelection = finder.castView(view, R.id.category_selection, "field 'categorySelection'");
    view = finder.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onTypeClick'");
    target.typeLayout = finder.castView(view, R.id.type_layout, "field 'typeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTypeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.type_title, "field 'typeTitle'");
    target.typeTitle = finder.castView(view, R.id.type_title, "field 'typeTitle'");
    view = finder.findRequiredView(source, R.id.type_selection, "field 'typeSelection'");
    target.typeSelection = finder.castView(view, R.id.type_selection, "field 'typeSelection'");
  }

  @Override
  public void unbind(T target) {
    target.linearLayoutUser = null;
    target.linearLayoutNotLogged = null;
    target.circleImageViewUserImage = null;
    target.textViewUserName = null;
    target.buttonLogin = null;
    target.buttonRecommend = null;
    target.imageViewNext = null;
    target.brandLayout = null;
    target.brandTitle = null;
    target.brandSelection = null;
    target.genderLayout = null;
    target.genderTitle = null;
    target.genderSelection = null;
    target.categoryLayout = null;
    target.categoryTitle = null;
    target.categorySelection = null;
    target.typeLayout = null;
    target.typeTitle = null;
    target.typeSelection = null;
  }
}
