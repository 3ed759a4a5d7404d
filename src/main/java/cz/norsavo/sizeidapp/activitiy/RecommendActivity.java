/*
 * Shows the size recommendation for the currently selected person. The screen has a horizontally
 * paged carousel of sizes, a table rating each measure for the size on screen, and that size's
 * description. onCreate inflates the layout, binds the views and runs init, and only then
 * registers with the app's event bus. init asks the app's recommend controller for the result,
 * keeps its size list and best size, builds the pager, and fills the table, arrows and description
 * from selectedSize. After that, SizeChange events redraw those parts for the page now on screen,
 * SizeClick events are passed to the adapter, and choosing another person in the dialog runs init
 * again.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.carousel.SizeFragmentAdapter;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.SizeChange;
import cz.norsavo.sizeidapp.event.SizeClick;
import cz.norsavo.sizeidapp.logic.MeasureSuitability;
import cz.norsavo.sizeidapp.logic.RecommendSizeModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of recommend size algorytm
 */

public class RecommendActivity extends AppCompatActivity {


	@Bind(R.id.toolbar) Toolbar toolbar;

	@Bind(R.id.recommend_user_layout) LinearLayout linearLayoutUser;
	@Bind(R.id.not_logged_layout) LinearLayout linearLayoutNotLogged;

	@Bind(R.id.user_image) CircleImageView circleImageViewUserImage;
	@Bind(R.id.user_name) TextView textViewUserName;
	@Bind(R.id.login_button) Button buttonLogin;

	@Bind(R.id.next_image) ImageView imageViewNext;

	//layout for measure item row
	@Bind(R.id.measure_1_row) LinearLayout linearLayoutMeasure1Row;
	@Bind(R.id.measure_1_name) TextView textViewMeasure1Name;
	@Bind(R.id.measure_1_level) TextView textViewMeasure1Level;
	@Bind(R.id.measure_1_level_icon) ImageView imageViewMeasure1LevelIcon;
	@Bind(R.id.measure_1_divider) View viewMeasire1Divider;

	@Bind(R.id.measure_2_row) LinearLayout linearLayoutMeasure2Row;
	@Bind(R.id.measure_2_name) TextView textViewMeasure2Name;
	@Bind(R.id.measure_2_level) TextView textViewMeasure2Level;
	@Bind(R.id.measure_2_level_icon) ImageView imageViewMeasure2LevelIcon;
	@Bind(R.id.measure_2_divider) View viewMeasire2Divider;

	@Bind(R.id.measure_3_row) LinearLayout linearLayoutMeasure3Row;
	@Bind(R.id.measure_3_name) TextView textViewMeasure3Name;
	@Bind(R.id.measure_3_level) TextView textViewMeasure3Level;
	@Bind(R.id.measure_3_level_icon) ImageView imageViewMeasure3LevelIcon;
	@Bind(R.id.measure_3_divider) View viewMeasire3Divider;

	@Bind(R.id.measure_4_row) LinearLayout linearLayoutMeasure4Row;
	@Bind(R.id.measure_4_name) TextView textViewMeasure4Name;
	@Bind(R.id.measure_4_level) TextView textViewMeasure4Level;
	@Bind(R.id.measure_4_level_icon) ImageView imageViewMeasure4LevelIcon;
	@Bind(R.id.measure_4_divider) View viewMeasire4Divider;

	@Bind(R.id.measure_5_row) LinearLayout linearLayoutMeasure5Row;
	@Bind(R.id.measure_5_name) TextView textViewMeasure5Name;
	@Bind(R.id.measure_5_level) TextView textViewMeasure5Level;
	@Bind(R.id.measure_5_level_icon) ImageView imageViewMeasure5LevelIcon;
	@Bind(R.id.measure_5_divider) View viewMeasire5Divider;

	@Bind(R.id.measure_6_row) LinearLayout linearLayoutMeasure6Row;
	@Bind(R.id.measure_6_name) TextView textViewMeasure6Name;
	@Bind(R.id.measure_6_level) TextView textViewMeasure6Level;
	@Bind(R.id.measure_6_level_icon) ImageView imageViewMeasure6LevelIcon;
	@Bind(R.id.measure_6_divider) View viewMeasire6Divider;

	@Bind(R.id.measure_7_row) LinearLayout linearLayoutMeasure7Row;
	@Bind(R.id.measure_7_name) TextView textViewMeasure7Name;
	@Bind(R.id.measure_7_level) TextView textViewMeasure7Level;
	@Bind(R.id.measure_7_level_icon) ImageView imageViewMeasure7LevelIcon;
	@Bind(R.id.measure_7_divider) View viewMeasire7Divider;

	@Bind(R.id.measure_8_row) LinearLayout linearLayoutMeasure8Row;
	@Bind(R.id.measure_8_name) TextView textViewMeasure8Name;
	@Bind(R.id.measure_8_level) TextView textViewMeasure8Level;
	@Bind(R.id.measure_8_level_icon) ImageView imageViewMeasure8LevelIcon;
	@Bind(R.id.measure_8_divider) View viewMeasire8Divider;

	@Bind(R.id.measure_9_row) LinearLayout linearLayoutMeasure9Row;
	@Bind(R.id.measure_9_name) TextView textViewMeasure9Name;
	@Bind(R.id.measure_9_level) TextView textViewMeasure9Level;
	@Bind(R.id.measure_9_level_icon) ImageView imageViewMeasure9LevelIcon;
	@Bind(R.id.measure_9_divider) View viewMeasire9Divider;

	@Bind(R.id.measure_10_row) LinearLayout linearLayoutMeasure10Row;
	@Bind(R.id.measure_10_name) TextView textViewMeasure10Name;
	@Bind(R.id.measure_10_level) TextView textViewMeasure10Level;
	@Bind(R.id.measure_10_level_icon) ImageView imageViewMeasure10LevelIcon;
	@Bind(R.id.measure_10_divider) View viewMeasire10Divider;


	@Bind(R.id.description) TextView textViewDescription;
	@Bind(R.id.scrollview) ScrollView scrollView;
	@Bind(R.id.cant_recommend_layout) LinearLayout cantRecommentLayout;
	@Bind(R.id.cant_Recommend_text) TextView cantRecommendText;
	@Bind(R.id.arrow_left_viewpager) ImageView imageArrowLeft;
	@Bind(R.id.arrow_right_viewpager) ImageView imageArrowRight;

	@Bind(R.id.viewpager) ViewPager pager;
	/**
	 * Created in initViewPager. It stays null whenever init stops before building the pager, which
	 * is why onSizeClick checks it.
	 */
	public SizeFragmentAdapter adapter;
	/**
	 * Sizes shown by the carousel: onSizeChange maps pager position i to list.get(i). The list is
	 * empty when the person cannot get a recommendation.
	 */
	private List<RecommendSizeModel> list;

	private App app;
	/**
	 * The controller's best size. It is used to pick the page the carousel starts on.
	 */
	private RecommendSizeModel originallySelectedSize;
	/**
	 * The size whose measure table and description are on screen. It starts as the best size and
	 * then follows the pager in onSizeChange.
	 */
	private RecommendSizeModel selectedSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before ButterKnife.bind, because binding looks up every
		// bound id in it.
		setContentView(R.layout.activity_recommend);
		app = (App) getApplication();
		ButterKnife.bind(this);
		setToolbar();
		init();
		// Events posted while init is running are not delivered to this activity, because it is
		// not yet registered.
		app.getBus().register(this);// register to listen otto events
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors the registration in onCreate. Without it, the bus would keep a reference to the
		// destroyed activity and keep calling its handlers.
		app.getBus().unregister(this);
	}

	@OnClick(R.id.arrow_left_viewpager)
	public void  clickLeft(){
		adapter.left();
	}
	@OnClick(R.id.arrow_right_viewpager)
	public void  clickRight(){
		adapter.right();
	}

	private void setToolbar() {
		// The back icon closes this screen with finish(), returning to whichever activity is below
		// it in the stack.
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	/**
	 * Runs the recommendation on the controller. init reads the results back afterwards through
	 * getRecommendSizeModelList and getBestSize, so this call has to come first.
	 */
	private void recommend() {
		//recommend size for current selected person
		try {
			app.getRecommendControler().recommend();
		} catch (Exception e) {
			e.printStackTrace();
			// finish() only schedules the close. init still goes on with the lines after its call
			// to recommend.
			finish();//if some error happen finish activity
		}
	}

	/**
	 * Builds the size carousel from list and starts on originallySelectedSize. The start position
	 * comes from list.indexOf, so the best size must be equal to an entry of list.
	 */
	private void initViewPager() {
		//init Adapter
		adapter = new SizeFragmentAdapter(this, getSupportFragmentManager(), pager, list, list.indexOf(originallySelectedSize));
		//set datat to ViewPager
		pager.setAdapter(adapter);
		// The adapter also serves as the page-change listener, so page swipes reach it directly.
		pager.setOnPageChangeListener(adapter);
		// Set current item to the originally selected size
		pager.setCurrentItem(list.indexOf(originallySelectedSize));
		// Necessary or the pager will only have one extra page to show
		// make this at least however many pages you can see
		pager.setOffscreenPageLimit(5);

		//Set margins
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
		// widthPixels is the whole display width, not the pager's measured width, so this works
		// before the layout has been measured.
		int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels ;
		int widthPager = width - (int) px;
		// Example: on a 1080-pixel-wide screen at density 3, px is 90 and widthPager is 990.
		// margin is 2*(990/3) = 660, so the page margin is -660. Pages then overlap by 660 pixels,
		// and the neighbours of the current page appear beside it.
		int margin = 2* (widthPager/3);
		pager.setPageMargin(-margin);
	}

	/**
	 * Handle click from adapter
	 * When click some avoterSize layout
	 *
	 * @param sizeClick
	 */
	@Subscribe
	public void onSizeClick(SizeClick sizeClick) {
		// adapter is null when init stopped before initViewPager, for example when the
		// can't-recommend panel is shown.
		if(adapter!=null){
			adapter.onClick(sizeClick.getPosition());
		}
	}

	/**
	 *Handle size change
	 * Listen to Evenet bus
	 * Load selected size from list by current pager position
	 *
	 * @param sizeChange
	 */
	@Subscribe
	public void onSizeChange(SizeChange sizeChange) {
		// The position comes from the pager rather than from the event, so selectedSize matches
		// the page on screen.
		int position = pager.getCurrentItem();
		// list is empty only in the can't-recommend case. Then the table and description are left
		// alone and only the arrows are updated.
		if(list.size()!=0) {
			selectedSize = list.get(position);

			initMeasureSuitabilityLayout();
			setSizeDescription();
		}
		handleArrows();
	}


	private void init(){
		//Init component
		if(app.getDataControler() == null){
			// finish() does not return from init. Skipping the else branch leaves list, adapter
			// and selectedSize unset.
			finish();
		}else{
			//if person is other and some measure is missing, size can't be recommended
			if(app.getRecommendControler().getSelectedPerson().getType()==3 && app.getRecommendControler().isSomeMeasureMissing()){
				scrollView.setVisibility(View.GONE);
				cantRecommentLayout.setVisibility(View.VISIBLE);
				cantRecommendText.setText(app.getRecommendControler().getSelectedPerson().getName() + " " + getString(R.string.cant_recommend));
				// The empty list lets onSizeChange skip the table and description.
				list = new ArrayList<>();
			}else {
				scrollView.setVisibility(View.VISIBLE);
				cantRecommentLayout.setVisibility(View.GONE);
				recommend();
				// When init runs again from changePerson, this replaces the previous person's
				// list.
				list = app.getRecommendControler().getRecommendSizeModelList();
				initUserLayout();
				originallySelectedSize = app.getRecommendControler().getBestSize();
				// Without a best size the pager has no start page, so the screen closes.
				if(originallySelectedSize == null){
					finish();
				}else {
					//init selected size
					selectedSize = originallySelectedSize;
					// The pager must exist before handleArrows(), which reads its current item.
					initViewPager();
					// These three read selectedSize, which was set just above.
					initMeasureSuitabilityLayout();
					handleArrows();
					setSizeDescription();
					try {
						// The title is set last. If the controller throws here, the screen closes
						// even though everything else has already been filled in.
						setTitle(app.getRecommendControler().getRecommendTitle());
					} catch (Exception e) {
						e.printStackTrace();
						finish(); //if some problem
					}
				}
			}
		}
	}

	private void handleArrows() {
		// Example with three sizes: position 0 hides left and shows right, position 2 shows left
		// and hides right, and position 1 shows both. A single size takes the first branch and
		// hides both. INVISIBLE keeps the arrows' space, so the layout does not shift.
		int position = pager.getCurrentItem();
		if(position == 0){
			//left
			if(list.size() == 1){
				imageArrowLeft.setVisibility(View.INVISIBLE);
				imageArrowRight.setVisibility(View.INVISIBLE);

			}else{
				imageArrowLeft.setVisibility(View.INVISIBLE);
				imageArrowRight.setVisibility(View.VISIBLE);
			}
		}else if(position == list.size()-1){
			//right
			imageArrowLeft.setVisibility(View.VISIBLE);
			imageArrowRight.setVisibility(View.INVISIBLE);

		}else{
			imageArrowLeft.setVisibility(View.VISIBLE);
			imageArrowRight.setVisibility(View.VISIBLE);
		}
	}

	private void setSizeDescription() {
		 // Reads selectedSize, so callers must set it first.
		 textViewDescription.setText(selectedSize.getDescription());
	}

	private void initUserLayout(){
		// When init runs again, the listeners set here replace earlier ones, because a view keeps
		// only one click listener.
		if(app.getLoginControler().isLogged()) {
			linearLayoutNotLogged.setVisibility(View.GONE);
			linearLayoutUser.setVisibility(View.VISIBLE);
			setPersonLayout();

			// The arrow hint is only shown when there is another person to switch to.
			if(app.getDataControler().isOtherPersons()) {
				imageViewNext.setVisibility(View.VISIBLE);
			}else{
				//only one profil hide
				imageViewNext.setVisibility(View.INVISIBLE);
			}

			//switch user
			linearLayoutUser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// isOtherPersons is checked again at click time, so the result reflects the
					// data at that moment rather than when the layout was built.
					if(app.getDataControler().isOtherPersons()) {
						showSelectPersonDialog();
					}else{
						ToastControler.showToast(RecommendActivity.this,app.getString(R.string.you_have_no_other_size_id));
					}
				}
			});


		}else{
			linearLayoutUser.setVisibility(View.GONE);
			linearLayoutNotLogged.setVisibility(View.VISIBLE);

			//login
			buttonLogin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loginClick();
				}
			});
		}
	}

	private void setPersonLayout() {
		PersonModel selectedPersonModel  = app.getRecommendControler().getSelectedPerson();
		// The person comes from the recommend controller, so after changePerson this shows the
		// newly selected person.
		ImageLoaderControler.load(this, selectedPersonModel.getPhoto(), circleImageViewUserImage);

		String name = selectedPersonModel.getName();
		// Type 1 gets the localized "me" string appended after a space.
		if(selectedPersonModel.getType()== 1){
			name += " " + getString(R.string.me);
		}
		textViewUserName.setText(name);
	}

	private void showSelectPersonDialog() {
		// The dialog gets the person list as a cursor plus two callbacks: one for its add button
		// and one for choosing a list item.
		app.getDialogControler().showSelectPersonDialog(this, app.getDataControler().getPersonDialogListCursor(), new DialogControler.OnClickButton() {
					@Override
					public void click() {
						// when AddSize button in dialog is clicked open add size id screen
						startActivity(new Intent(RecommendActivity.this,AddSizeIdActivity.class));
					}

				}, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//person was selected from dialog
				changePerson(id);
			}
		});
	}

	private void changePerson(long id) {
		// The person is set first, because both checks below read the newly selected person.
		app.getRecommendControler().setSelectedPersonId(id);
		// Any type other than 3 with missing measures goes to MissingMeasureActivity, and this
		// screen closes. Otherwise init redraws this screen, which for type 3 with missing
		// measures shows the can't-recommend panel.
		if(app.getRecommendControler().isSomeMeasureMissing() && app.getRecommendControler().getSelectedPerson().getType()!= 3){
			startActivity(new Intent(this,MissingMeasureActivity.class));
			finish();
		}else{
			init();
		}
	}

	private void loginClick() {
		startActivity(new Intent(this, LoginPortalActivity.class));
		// Closing this screen means returning from login does not land back on a recommendation
		// for the old state.
		this.finish();
	}

	private void setSuitabilityTextForLevel(TextView textView,int level) {
		// Maps levels 1 to 7 to a text and a colour. Levels 1 and 2 share orange, and 6 and 7
		// share blue_medium. Any other level leaves the view's previous text and colour, which on
		// a reused row may belong to an earlier size.
		switch (level) {
			case 1:
				textView.setText(getString(R.string.suitability_level_1));
				textView.setTextColor(getResources().getColor(R.color.orange));
				break;
			case 2:
				textView.setText(getString(R.string.suitability_level_2));
				textView.setTextColor(getResources().getColor(R.color.orange));
				break;
			case 3:
				textView.setText(getString(R.string.suitability_level_3));
				textView.setTextColor(getResources().getColor(R.color.yellow));
				break;
			case 4:
				textView.setText(getString(R.string.suitability_level_4));
				textView.setTextColor(getResources().getColor(R.color.green));
				break;
			case 5:
				textView.setText(getString(R.string.suitability_level_5));
				textView.setTextColor(getResources().getColor(R.color.blue_ligth));
				break;
			case 6:
				textView.setText(getString(R.string.suitability_level_6));
				textView.setTextColor(getResources().getColor(R.color.blue_medium));
				break;
			case 7:
				textView.setText(getString(R.string.suitability_level_7));
				textView.setTextColor(getResources().getColor(R.color.blue_medium));
				break;

		}
	}

	private void setSuitabilityIconForLevel(ImageView imageView,int level) {
		// Uses the same 1 to 7 scale as the text: levels 1 and 2 share one drawable, and so do 6
		// and 7. Other levels leave the earlier image in place.
		switch (level) {
			case 1:
				imageView.setImageResource(R.drawable.size_3);
				break;
			case 2:
				imageView.setImageResource(R.drawable.size_3);
				break;
			case 3:
				imageView.setImageResource(R.drawable.size_5);
				break;
			case 4:
				imageView.setImageResource(R.drawable.size_2);
				break;
			case 5:
				imageView.setImageResource(R.drawable.size_4);
				break;
			case 6:
				imageView.setImageResource(R.drawable.size_1);

				break;
			case 7:
				imageView.setImageResource(R.drawable.size_1);
				break;

		}
	}


	private void initMeasureSuitabilityLayout() {
		int index = 1;
		// Every row is hidden first, so a size with fewer measures than the previous one leaves no
		// stale rows behind. Example: four entries show rows 1 to 4 with their dividers and leave
		// rows 5 to 10 gone.
		setAllSuitabilityInvisible();
		for (MeasureSuitability m : selectedSize.getMeasureSuitabilityList()){
			switch (index){
				case 1:
					linearLayoutMeasure1Row.setVisibility(View.VISIBLE);
					viewMeasire1Divider.setVisibility(View.VISIBLE);
					textViewMeasure1Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure1Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure1LevelIcon, m.getLevel());
					break;
				case 2:
					linearLayoutMeasure2Row.setVisibility(View.VISIBLE);
					viewMeasire2Divider.setVisibility(View.VISIBLE);
					textViewMeasure2Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure2Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure2LevelIcon, m.getLevel());

					break;
				case 3:
					linearLayoutMeasure3Row.setVisibility(View.VISIBLE);
					viewMeasire3Divider.setVisibility(View.VISIBLE);
					textViewMeasure3Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure3Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure3LevelIcon, m.getLevel());

					break;
				case 4:
					linearLayoutMeasure4Row.setVisibility(View.VISIBLE);
					viewMeasire4Divider.setVisibility(View.VISIBLE);
					textViewMeasure4Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure4Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure4LevelIcon, m.getLevel());

					break;
				case 5:
					linearLayoutMeasure5Row.setVisibility(View.VISIBLE);
					viewMeasire5Divider.setVisibility(View.VISIBLE);
					textViewMeasure5Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure5Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure5LevelIcon, m.getLevel());

					break;
				case 6:
					linearLayoutMeasure6Row.setVisibility(View.VISIBLE);
					viewMeasire6Divider.setVisibility(View.VISIBLE);
					textViewMeasure6Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure6Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure6LevelIcon, m.getLevel());

					break;
				case 7:
					linearLayoutMeasure7Row.setVisibility(View.VISIBLE);
					viewMeasire7Divider.setVisibility(View.VISIBLE);
					textViewMeasure7Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure7Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure7LevelIcon, m.getLevel());

					break;
				case 8:
					linearLayoutMeasure8Row.setVisibility(View.VISIBLE);
					viewMeasire8Divider.setVisibility(View.VISIBLE);
					textViewMeasure8Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure8Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure8LevelIcon, m.getLevel());

					break;
				case 9:
					linearLayoutMeasure9Row.setVisibility(View.VISIBLE);
					viewMeasire9Divider.setVisibility(View.VISIBLE);
					textViewMeasure9Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure9Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure9LevelIcon, m.getLevel());

					break;
				case 10:
					linearLayoutMeasure10Row.setVisibility(View.VISIBLE);
					viewMeasire10Divider.setVisibility(View.VISIBLE);
					textViewMeasure10Name.setText(m.getName());
					setSuitabilityTextForLevel(textViewMeasure10Level, m.getLevel());
					setSuitabilityIconForLevel(imageViewMeasure10LevelIcon, m.getLevel());

					break;
			}
			// index counts entries from 1. Entries past the tenth match no case and are not shown.
			index ++;
		}
	}

	private void setAllSuitabilityInvisible() {

		// GONE rather than INVISIBLE, so unused rows take no space in the table.
		linearLayoutMeasure1Row.setVisibility(View.GONE);
		viewMeasire1Divider.setVisibility(View.GONE);

		linearLayoutMeasure2Row.setVisibility(View.GONE);
		viewMeasire2Divider.setVisibility(View.GONE);

		linearLayoutMeasure3Row.setVisibility(View.GONE);
		viewMeasire3Divider.setVisibility(View.GONE);

		linearLayoutMeasure4Row.setVisibility(View.GONE);
		viewMeasire4Divider.setVisibility(View.GONE);

		linearLayoutMeasure5Row.setVisibility(View.GONE);
		viewMeasire5Divider.setVisibility(View.GONE);

		linearLayoutMeasure6Row.setVisibility(View.GONE);
		viewMeasire6Divider.setVisibility(View.GONE);

		linearLayoutMeasure7Row.setVisibility(View.GONE);
		viewMeasire7Divider.setVisibility(View.GONE);

		linearLayoutMeasure8Row.setVisibility(View.GONE);
		viewMeasire8Divider.setVisibility(View.GONE);

		linearLayoutMeasure9Row.setVisibility(View.GONE);
		viewMeasire9Divider.setVisibility(View.GONE);

		linearLayoutMeasure10Row.setVisibility(View.GONE);
		viewMeasire10Divider.setVisibility(View.GONE);
	}


}
