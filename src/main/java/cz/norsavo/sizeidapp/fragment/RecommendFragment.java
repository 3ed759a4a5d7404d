/*
 * Drives the screen where the user picks, in strict order, a clothing brand, gender, category and
 * type, then asks for a size recommendation. The choices live in the app-wide RecommendControler.
 * This fragment mirrors them into text rows, highlights the row whose turn it is, and enables the
 * recommend button only when the controller's checkAll passes. onResume is the entry point each
 * time the screen shows: it clears the gender if the brand changed elsewhere, then rebuilds
 * listeners, rows and the user header. The header shows the selected person for a logged-in user,
 * or a login prompt otherwise.
 */
package cz.norsavo.sizeidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.AddSizeIdActivity;
import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MissingMeasureActivity;
import cz.norsavo.sizeidapp.activitiy.RecommendActivity;
import cz.norsavo.sizeidapp.activitiy.SearchActivity;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.controler.process.RecommendControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendFragment extends MyFragment{

    /**
     * Identifier this fragment registers through setFragmentId in its constructor; SyncingFragment
     * uses a different value.
     */
    public static final int ID = 1;

    /**
     * Assigned in init rather than onCreate, so it stays null until the first onResume; the click
     * handlers and changePerson depend on that having happened.
     */
    private App app;
    private RecommendControler recommendControler;

    /**
     * Brand name this screen last displayed, written by selectBrand. Empty means nothing has been
     * shown yet, and onResume then skips the comparison.
     */
    private String lastBrand = "";

    /**
     * These fields are filled by RecommendFragment$$ViewBinder during ButterKnife.bind in
     * onCreateView and are null before it.
     */
    @Bind(R.id.user_image) CircleImageView circleImageViewUserImage;
    @Bind(R.id.user_name) TextView textViewUserName;
    @Bind(R.id.login_button) Button buttonLogin;
    @Bind(R.id.recommend_button) Button buttonRecommend;
    @Bind(R.id.recommend_user_layout) LinearLayout linearLayoutUser;
    @Bind(R.id.not_logged_layout) LinearLayout linearLayoutNotLogged;
    @Bind(R.id.next_image) ImageView imageViewNext;

    @Bind(R.id.brand_layout) LinearLayout brandLayout;
    @Bind(R.id.brand_title) TextView brandTitle;
    @Bind(R.id.brand_selection) TextView brandSelection;

    @Bind(R.id.gender_layout) LinearLayout genderLayout;
    @Bind(R.id.gender_title) TextView genderTitle;
    @Bind(R.id.gender_selection) TextView genderSelection;

    @Bind(R.id.category_layout) LinearLayout categoryLayout;
    @Bind(R.id.category_title) TextView categoryTitle;
    @Bind(R.id.category_selection) TextView categorySelection;

    @Bind(R.id.type_layout) LinearLayout typeLayout;
    @Bind(R.id.type_title) TextView typeTitle;
    @Bind(R.id.type_selection) TextView typeSelection;


    public RecommendFragment(){
        setFragmentId(ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Must come after inflate and before any use of the bound fields; the @OnClick methods
        // below are wired up here as well.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Runs on every onResume, so the recommend listener is replaced each time and the rows are
     * re-read from the controller.
     */
    private void init(){
        app = getApp();
        recommendControler = app.getRecommendControler();

        buttonRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MissingMeasureActivity opens only when a measure is missing and the selected
                // person's type is not 3; in every other case, including no missing measure,
                // RecommendActivity opens.
                if(recommendControler.isSomeMeasureMissing() && recommendControler.getSelectedPerson().getType() != 3){
                    Intent intent = new Intent(getActivity(), MissingMeasureActivity.class);
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), RecommendActivity.class);
                    getActivity().startActivity(intent);
                }

            }
        });

        // Must follow the recommendControler assignment above, since initSelections reads it.
        initSelections();
    }

    /**
     * Afterwards exactly one of the person header and the not-logged layout is visible.
     */
    private void initUserLayout(){
        if(app.getLoginControler().isLogged()){
            linearLayoutNotLogged.setVisibility(View.GONE);
            linearLayoutUser.setVisibility(View.VISIBLE);
            setPersonLayout();
            // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does not
            // shift when it is hidden.
            if(app.getDataControler().isOtherPersons()){
                imageViewNext.setVisibility(View.VISIBLE);
            }else{
                imageViewNext.setVisibility(View.INVISIBLE);
            }

            linearLayoutUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again on each click instead of reusing the value read when the
                    // layout was built.
                    if(app.getDataControler().isOtherPersons()){
                        showSelectPersonDialog();
                    }else{
                        ToastControler.showToast(getActivity(), app.getString(R.string.you_have_no_other_size_id));
                    }
                }
            });
        }else{
            linearLayoutUser.setVisibility(View.GONE);
            linearLayoutNotLogged.setVisibility(View.VISIBLE);

            buttonLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginClick();
                }
            });
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        //zresetuj selectiony ak bola zmenená značka oblečenia
        // (lastBrand is the brand this fragment showed; SearchActivity may have changed it since)
        if(!lastBrand.equals("") && !getApp().getRecommendControler().getSelectedBrandName().equals(lastBrand)){
            // Clearing gender is enough for the screen: selectBrand's setGenderTurn resets the
            // gender, category and type texts, and initSelections goes no deeper unless
            // isGenderSet holds. Example: lastBrand "A", controller now "B", so gender is dropped;
            // on the first resume lastBrand is empty and nothing is cleared.
            getApp().getRecommendControler().deselectGender();
        }
        // Order matters: init() fetches app and recommendControler, which initUserLayout() uses.
        init();
        initUserLayout();
        // Needed even though initSelections calls check on some paths: when a brand is set but
        // gender is not, none of those calls run.
        check();
    }

    /**
     * Replays the controller's stored choices from brand downward and stops at the first unset
     * step; each select call moves the highlight on. Example: brand and gender set but no category
     * leaves the category row highlighted, with category and type shown as unselected.
     */
    private void initSelections(){
        try {
            if (recommendControler.isBrandSet()) {
                selectBrand(recommendControler.getSelectedBrandName());
                if (recommendControler.isGenderSet()) {
                    selectGender(recommendControler.getSelectedGenderPosition());
                    if (recommendControler.isCategorySet()) {
                        selectCategory(recommendControler.getSelectedCategoryPosition());
                        if (recommendControler.isTypeSet()) {
                            selectType(recommendControler.getSelectedTypePosition());
                            check();
                        }
                    }
                }
            } else {
                setBrandTurn();
                check();
            }
        }catch(Exception e){
            e.printStackTrace();
            setBrandTurn();
            check();
        }

    }

    //nastav na ktorý riadok kliknúť
    private void setBrandTurn(){
        // Each …Turn method colours the active row's title with the accent and the others black,
        // then resets the text of the active row and every later row; earlier rows keep theirs.
        brandTitle.setTextColor(getResources().getColor(R.color.accent));
        genderTitle.setTextColor(getResources().getColor(R.color.black));
        categoryTitle.setTextColor(getResources().getColor(R.color.black));
        typeTitle.setTextColor(getResources().getColor(R.color.black));

        brandSelection.setText(getString(R.string.unselected));
        genderSelection.setText(getString(R.string.unselected));
        categorySelection.setText(getString(R.string.unselected));
        typeSelection.setText(getString(R.string.unselected));
    }

    /**
     * Leaves brandSelection alone because selectBrand has just written the brand there.
     */
    private void setGenderTurn(){
        brandTitle.setTextColor(getResources().getColor(R.color.black));
        genderTitle.setTextColor(getResources().getColor(R.color.accent));
        categoryTitle.setTextColor(getResources().getColor(R.color.black));
        typeTitle.setTextColor(getResources().getColor(R.color.black));

        genderSelection.setText(getString(R.string.unselected));
        categorySelection.setText(getString(R.string.unselected));
        typeSelection.setText(getString(R.string.unselected));

    }

    private void setCategoryTurn(){
        brandTitle.setTextColor(getResources().getColor(R.color.black));
        genderTitle.setTextColor(getResources().getColor(R.color.black));
        categoryTitle.setTextColor(getResources().getColor(R.color.accent));
        typeTitle.setTextColor(getResources().getColor(R.color.black));

        categorySelection.setText(getString(R.string.unselected));
        typeSelection.setText(getString(R.string.unselected));

    }

    private void setTypeTurn(){
        brandTitle.setTextColor(getResources().getColor(R.color.black));
        genderTitle.setTextColor(getResources().getColor(R.color.black));
        categoryTitle.setTextColor(getResources().getColor(R.color.black));
        typeTitle.setTextColor(getResources().getColor(R.color.accent));

        typeSelection.setText(getString(R.string.unselected));

    }

    /**
     * Used after a type is chosen: no row is highlighted and no selection text changes.
     */
    private void setNoneTurn(){
        brandTitle.setTextColor(getResources().getColor(R.color.black));
        genderTitle.setTextColor(getResources().getColor(R.color.black));
        categoryTitle.setTextColor(getResources().getColor(R.color.black));
        typeTitle.setTextColor(getResources().getColor(R.color.black));
    }

    @OnClick(R.id.brand_layout)
    public void onBrandClick(){
        // The brand is picked in SearchActivity, not a dialog; whatever brand the controller holds
        // when this fragment resumes is shown by initSelections.
        getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.gender_layout)
    public void onGenderClick(){
        // Without a brand the click does nothing; the same gating makes category wait for gender
        // and type wait for category.
        if(recommendControler.isBrandSet()){
            app.getDialogControler().showSelectDialog(getActivity(), app.getString(R.string.select_gender), recommendControler.getGenderListString(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectGender(position);
                    // selectGender has already reset the category and type texts; deselectCategory
                    // keeps the controller in step with them.
                    recommendControler.deselectCategory();
                    check();
                }
            });
        }
    }

    @OnClick(R.id.category_layout)
    public void onCategoryClick(){
        if(recommendControler.isGenderSet()){
            app.getDialogControler().showSelectDialog(getActivity(), app.getString(R.string.select_category), recommendControler.getCategoryListString(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectCategory(position);
                    // Same pattern one level down: a newly chosen category drops the stored type.
                    recommendControler.deselectType();
                    check();
                }
            });
        }
    }

    @OnClick(R.id.type_layout)
    public void onTypeClick(){
        if(recommendControler.isCategorySet()){
            app.getDialogControler().showSelectDialog(getActivity(), app.getString(R.string.select_type), recommendControler.getTypeListString(), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Final step: selectType ends in setNoneTurn, and check decides whether the
                    // button becomes enabled.
                    selectType(position);
                    check();
                }
            });
        }
    }

    private void selectBrand(String brand){
        // Remembered so that onResume can tell whether the brand changed while another activity
        // was showing.
        lastBrand = brand;
        recommendControler.setSelectedBrandName(brand);
        brandSelection.setText(brand);
        setGenderTurn();
    }

    private void selectGender(int genderPosition){
        recommendControler.setSelectedGender(genderPosition);
        // position indexes the same list the dialog showed, so the text matches the tapped entry;
        // setCategoryTurn then clears the later rows.
        genderSelection.setText(recommendControler.getGenderListString().get(genderPosition));
        setCategoryTurn();
    }

    private void selectCategory(int categoryPosition){
        recommendControler.setSelectedCategoryId(categoryPosition);
        categorySelection.setText(recommendControler.getCategoryListString().get(categoryPosition));
        setTypeTurn();
    }

    private void selectType(int typePosition){
        recommendControler.setSelectedTypeId(typePosition);
        typeSelection.setText(recommendControler.getTypeListString().get(typePosition));
        setNoneTurn();
    }

    //metóda, ktorá sa volá z dialógu po výbere osoby pre ktorú sa používa aplikácia
    public void changePerson(long id){
        // id is the row id from the person dialog's cursor; an id with no stored person is
        // ignored, leaving selection and header unchanged.
        if(app.getDataControler().getPerson(id) != null){
            recommendControler.setSelectedPersonId(id);
            setPersonLayout();
            // Run again because the selected person changed and checkAll judges the whole state.
            check();
        }
    }

    //kontroluj či sú všetky selectiony vybrané a ak áno, tak sprístupni tlačítko
    private void check(){
        if(recommendControler.checkAll()){
            buttonRecommend.setEnabled(true);
        }else{
            buttonRecommend.setEnabled(false);
        }
    }

    private void setPersonLayout(){
        // With no person selected it falls back to the logged-in user's own person, or to the
        // not-logged person, then reads the selection again to pick up that fallback.
        PersonModel selectedPersonModel = recommendControler.getSelectedPerson();
        if(selectedPersonModel == null){
            if(app.getLoginControler().isLogged()){
                recommendControler.setSelectedPersonId(DataControler.getUserPerson().get_id());
            }else{
                recommendControler.setSelectedPersonId(DataControler.getNotLoggedUserPerson().get_id());
            }
        }
        selectedPersonModel = recommendControler.getSelectedPerson();

        ImageLoaderControler.load(getActivity(), selectedPersonModel.getPhoto(), circleImageViewUserImage);
        String name = selectedPersonModel.getName();
        // A person of type 1 gets a space and the R.string.me text appended to the name.
        if(selectedPersonModel.getType() == 1){name += " " + getString(R.string.me);}
        textViewUserName.setText(name);

    }

    private void showSelectPersonDialog(){
        // The button callback opens AddSizeIdActivity; the item callback passes the tapped row's
        // id to changePerson.
        app.getDialogControler().showSelectPersonDialog(getActivity(), app.getDataControler().getPersonDialogListCursor(), new DialogControler.OnClickButton() {
            @Override
            public void click() {
                getActivity().startActivity(new Intent(getActivity(), AddSizeIdActivity.class));
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changePerson(id);
            }
        });
    }

    private void loginClick(){
        getActivity().startActivity(new Intent(getActivity(), LoginPortalActivity.class));
        // Finishing the host activity after starting the login portal means pressing back from
        // login does not return to this screen.
        getActivity().finish();
    }

}
