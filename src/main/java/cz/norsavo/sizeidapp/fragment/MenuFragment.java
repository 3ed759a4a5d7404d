/*
 * Drives the side navigation menu. It shows either a login header or the logged-in user's photo
 * and name, highlights one of four sections (0 recommend, 1 persons, 2 my SizeID, 3 settings) and
 * hands the switch to NavigationControler, while position 4 starts logout. The chosen position,
 * and a flag saying the menu has been opened once, are kept in shared preferences so a re-created
 * menu can restore its section. The host must call setUp after the view exists, because clicks,
 * selectItem and synchronizationClick dereference navigationControler, and open and close need the
 * drawer it passes in. onResume refreshes the pending-request badge and afterSync the user header.
 */
package cz.norsavo.sizeidapp.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.process.NavigationControler;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class MenuFragment extends Fragment {

    /**
     * Null until setUp; selectItem and synchronizationClick use it without a check, so no menu
     * entry may be clicked before setUp runs.
     */
    private NavigationControler navigationControler;

    /**
     * Both stay null until setUp, which is why open, close and isOpen test drawerLayout first;
     * fragmentContainerView is the drawer child they open and close.
     */
    private DrawerLayout drawerLayout;
    private View fragmentContainerView;

    /**
     * Keys under which the first-open flag and the last selected position are stored through
     * SharedPreferencesControler.
     */
    private static final String  USER_LEARNED_MENU = "USER_LEARNED_MENU";
    private static final String  SELECTED_MENU_POSITION = "SELECTED_MENU_POSITION";

    /**
     * Left at 0 on a fresh start; only a re-created instance reads the stored position, which
     * setUp then replays.
     */
    private int selectedPosition = 0;

    private App app;

    @Bind(R.id.logout_ripple_view) MaterialRippleLayout rippleViewLogout;
    @Bind(R.id.recommend_ripple_view) MaterialRippleLayout rippleViewRecommend;
    @Bind(R.id.persons_ripple_view) MaterialRippleLayout rippleViewPersons;
    @Bind(R.id.my_sizeid_ripple_view) MaterialRippleLayout rippleViewMySizeid;
    @Bind(R.id.settings_ripple_view) MaterialRippleLayout rippleViewSettings;

    @Bind(R.id.login_button) Button buttonLogin;

    @Bind(R.id.synchronization_button) Button buttonSync;

    @Bind(R.id.user_image)CircleImageView circleImageViewUserImage;
    @Bind(R.id.user_name)TextView textViewUserName;

    @Bind(R.id.menu_text_recommend)TextView textViewRecommend;
    @Bind(R.id.menu_text_persons)TextView textViewPersons;
    @Bind(R.id.menu_text_my_sizeid)TextView textViewMySizeid;
    @Bind(R.id.menu_text_settings)TextView textViewSettings;

    @Bind(R.id.menu_icon_recommend)ImageView imageViewRecommend;
    @Bind(R.id.menu_icon_persons)ImageView imageViewPersons;
    @Bind(R.id.menu_icon_my_sizeid)ImageView imageViewMySizeid;
    @Bind(R.id.menu_icon_settings)ImageView imageViewSettings;

    @Bind(R.id.request_count)TextView countView;

    @Bind(R.id.user_layout)LinearLayout linearLayoutUser;
    @Bind(R.id.login_layout)LinearLayout linearLayoutLogin;

    /**
     * Static so the stored position can be reset to 0 without a menu instance; a later re-created
     * menu then ignores it and falls back to setUp's request-count rule.
     */
    public static void setSelectedMenuPositionDefault(App app){
        SharedPreferencesControler.saveInt(app, SELECTED_MENU_POSITION, 0, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getApp();

        // A non-null bundle means the fragment is being re-created, so the last position saved by
        // selectItem is reused; a first launch keeps 0.
        if(savedInstanceState != null){
           selectedPosition = getSelectedMenuPosition();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app = getApp();
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding has to come first, since setOnClick, checkUser and setRequestCount all use the
        // bound views.
        ButterKnife.bind(this, view);
        setOnClick();
        checkUser();
        setRequestCount();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setRequestCount();
    }

    /**
     * Shows the pending-request count only for a logged-in user with a data controller and a
     * non-zero count. For example, 3 shows "3", while 0 or a logged-out user hides the badge with
     * GONE, so it takes no space.
     */
    public void setRequestCount(){
        if(app.getLoginControler().isLogged() && app.getDataControler() != null) {
            int count = app.getDataControler().getRequestCount();
            // Appending "" turns the int into text; passing the int alone would pick the setText
            // overload that expects a string resource id.
            countView.setText(count + "");
            countView.setVisibility(View.VISIBLE);

            if(count == 0){
                countView.setVisibility(View.GONE);
            }
        }else{
            countView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the header photo and name from DataControler's user person, the same values showUser
     * sets, so they can be refreshed after the data changed. It does nothing when logged out and
     * never swaps the login and user blocks.
     */
    public void afterSync(){
        if(app.getLoginControler().isLogged()){
            PersonModel personModel = DataControler.getUserPerson();

            ImageLoaderControler.load(getActivity(), personModel.getPhoto(), circleImageViewUserImage);

            String name = personModel.getName();
            textViewUserName.setText(name);
        }
    }

    /**
     * Needs app, so call it only after onCreate. navigationControler is assigned first because
     * selectItem uses it. A menu re-created from saved state opens the section chosen before (1 to
     * 3); otherwise pending requests open persons (1), else recommend (0). selectItem's close()
     * does nothing here, because drawerLayout is still null at that point.
     */
    public void setUp(NavigationControler navigationControler, int fragmentId, DrawerLayout drawerLayout) {
        this.navigationControler = navigationControler;

        // Stays 0 when there is no data controller, so the choice below falls through to
        // recommend.
        int count = 0;
        if(app.getDataControler() != null) {
            count = app.getDataControler().getRequestCount();
        }

        // Only 1 to 3 are replayed, so a stored 4 never triggers logout on re-creation. A stored 0
        // goes through the request check, so stored 0 with 2 pending requests opens persons.
        if(selectedPosition > 0 && selectedPosition < 4) {
            selectItem(selectedPosition);
        }else if(count != 0) {
            selectItem(1);
        }else{
            selectItem(0);
        }

        // Looked up in the activity's layout by the id the host passes; this is the drawer child
        // given to openDrawer, closeDrawer and isDrawerOpen.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // drawerLayout is set by now, so open() acts. It also saves the learned flag, so this
        // automatic open happens only until that preference is stored.
        if(!isUserLearnedHowToUseMenu()){
            open();
        }

        // setDrawerListener holds a single listener, so this replaces any earlier one; every
        // callback is empty, so drawer movement triggers nothing here.
        this.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //do nothing
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //do nothing
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //do nothing
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                //do nothing
            }
        });
    }

    /**
     * Maps each row to its selectItem position: recommend 0, persons 1, my SizeID 2, settings 3
     * and logout 4.
     */
    private void setOnClick(){
        rippleViewRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(0);
            }
        });

        rippleViewPersons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(1);
            }
        });

        rippleViewMySizeid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(2);
            }
        });

        rippleViewSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(3);
            }
        });

        rippleViewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(4);
            }
        });
    }

    /**
     * Picks the header from the login state once per view creation; nothing else in this class
     * switches the header while the view lives.
     */
    private void checkUser(){
        if(app.getLoginControler().isLogged()){
            showUser();
        }else{
            showLogin();
        }
    }

    /**
     * Opens the login portal and finishes the host activity, so Back does not return to the menu's
     * screen.
     */
    private void loginClick(){
        getActivity().startActivity(new Intent(getActivity(), LoginPortalActivity.class));
        getActivity().finish();
    }

    /**
     * Logs out at once when SynchronizationControler reports everything synchronized. Otherwise a
     * dialog gets two callbacks: the first logs out anyway with the same steps, and the second
     * starts a synchronization instead.
     */
    private void logoutClick(){
        if(app.getSynchronizationControler().isAllSynchronized()) {
            app.getLoginControler().logout();
            getActivity().startActivity(new Intent(getActivity(), LoginPortalActivity.class));
            getActivity().finish();
        }else{
            app.getDialogControler().createNotAllDataSyncedDialog(getActivity(), new DialogControler.OnClickButton() {
                @Override
                public void click() {
                    app.getLoginControler().logout();
                    getActivity().startActivity(new Intent(getActivity(), LoginPortalActivity.class));
                    getActivity().finish();
                }
            }, new DialogControler.OnClickButton() {
                @Override
                public void click() {
                    synchronizationClick();
                }
            });
        }
    }

    /**
     * In the guest header the login block replaces the user block, and the logout and settings
     * entries are hidden, so positions 3 and 4 cannot be tapped.
     */
    private void showLogin(){
        linearLayoutLogin.setVisibility(View.VISIBLE);
        linearLayoutUser.setVisibility(View.GONE);

        rippleViewLogout.setVisibility(View.GONE);
        rippleViewSettings.setVisibility(View.GONE);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginClick();
            }
        });
    }

    private void showUser(){

        linearLayoutUser.setVisibility(View.VISIBLE);
        // Setting an OnClickListener makes the header clickable, so taps on it are consumed here
        // even though the handler is empty.
        linearLayoutUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        linearLayoutLogin.setVisibility(View.GONE);

        // Read straight from DataControler's static user person; showUser runs only when isLogged
        // is true.
        PersonModel personModel = DataControler.getUserPerson();

        ImageLoaderControler.load(getActivity(), personModel.getPhoto(), circleImageViewUserImage);

        String name = personModel.getName();
        textViewUserName.setText(name);

        rippleViewLogout.setVisibility(View.VISIBLE);
    }

    /**
     * Casts the activity's Application to App, so the fragment must be attached to an activity;
     * onCreate and onCreateView both call it.
     */
    private App getApp(){
        return (App) getActivity().getApplication();
    }

    /**
     * The position is saved before any check, so a tap ignored during syncing, or logout (4),
     * still becomes the stored position, and any other number is only saved. Section switches are
     * skipped while NavigationControler reports syncing, logout is not, and the drawer closes in
     * every case.
     */
    public void selectItem(int position) {
        setSelectedMenuPosition(position);
        switch (position){
            case 0:
                if(!navigationControler.isSyncing()) {
                    selectRecommend();
                }
                break;

            case 1:
                if(!navigationControler.isSyncing()) {
                    selectPersons();
                }
                break;

            case 2:
                if(!navigationControler.isSyncing()) {
                    selectMySizeID();
                }
                break;

            case 3:
                if(!navigationControler.isSyncing()) {
                    selectSettings();
                }
                break;

            case 4: {
                logoutClick();
            }break;

        }

        close();
    }

    /**
     * The four select methods share one highlight pattern. The chosen label gets the accent color
     * and the others primary, the chosen icon is tinted accent with SRC_ATOP and the other three
     * lose their tint, and then NavigationControler switches the content.
     */
    private void selectRecommend(){
        textViewRecommend.setTextColor(getResources().getColor(R.color.accent));
        textViewPersons.setTextColor(getResources().getColor(R.color.primary));
        textViewMySizeid.setTextColor(getResources().getColor(R.color.primary));
        textViewSettings.setTextColor(getResources().getColor(R.color.primary));

        imageViewRecommend.getDrawable().setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
        imageViewMySizeid.getDrawable().clearColorFilter();
        imageViewSettings.getDrawable().clearColorFilter();
        imageViewPersons.getDrawable().clearColorFilter();

        navigationControler.selectRecommend();
    }

    /**
     * The same highlight steps as selectRecommend, with persons as the accented entry.
     */
    private void selectPersons(){
        textViewPersons.setTextColor(getResources().getColor(R.color.accent));
        textViewRecommend.setTextColor(getResources().getColor(R.color.primary));
        textViewMySizeid.setTextColor(getResources().getColor(R.color.primary));
        textViewSettings.setTextColor(getResources().getColor(R.color.primary));

        imageViewPersons.getDrawable().setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
        imageViewMySizeid.getDrawable().clearColorFilter();
        imageViewSettings.getDrawable().clearColorFilter();
        imageViewRecommend.getDrawable().clearColorFilter();

        navigationControler.selectPersons();
    }

    private void selectMySizeID(){
        textViewMySizeid.setTextColor(getResources().getColor(R.color.accent));
        textViewRecommend.setTextColor(getResources().getColor(R.color.primary));
        textViewPersons.setTextColor(getResources().getColor(R.color.primary));
        textViewSettings.setTextColor(getResources().getColor(R.color.primary));

        imageViewMySizeid.getDrawable().setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
        imageViewPersons.getDrawable().clearColorFilter();
        imageViewSettings.getDrawable().clearColorFilter();
        imageViewRecommend.getDrawable().clearColorFilter();

        navigationControler.selectMySizeID();
    }

    private void selectSettings(){
        textViewSettings.setTextColor(getResources().getColor(R.color.accent));
        textViewRecommend.setTextColor(getResources().getColor(R.color.primary));
        textViewPersons.setTextColor(getResources().getColor(R.color.primary));
        textViewMySizeid.setTextColor(getResources().getColor(R.color.primary));

        imageViewSettings.getDrawable().setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
        imageViewPersons.getDrawable().clearColorFilter();
        imageViewMySizeid.getDrawable().clearColorFilter();
        imageViewRecommend.getDrawable().clearColorFilter();

        navigationControler.selectSettings();
    }

    /**
     * Returns false before setUp, because drawerLayout is still null.
     */
    public boolean isOpen(){
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    /**
     * Does nothing before setUp; the first real open saves the learned flag, which ends the
     * automatic open in setUp.
     */
    public void open(){
        if(drawerLayout != null) {
            drawerLayout.openDrawer(fragmentContainerView);
            if (!isUserLearnedHowToUseMenu()) {
                setUserLearnedHowToUseMenu();
            }
        }
    }

    public void close(){
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
    }

    private void setUserLearnedHowToUseMenu(){
        SharedPreferencesControler.saveBoolean(app, USER_LEARNED_MENU, true, false);
    }

    private boolean isUserLearnedHowToUseMenu(){
        return SharedPreferencesControler.loadBoolean(app, USER_LEARNED_MENU);
    }

    /**
     * Reads the position saved by selectItem; only onCreate uses it, and only on re-creation.
     */
    private int getSelectedMenuPosition(){
        return SharedPreferencesControler.loadInt(app, SELECTED_MENU_POSITION);
    }

    private void setSelectedMenuPosition(int position){
        SharedPreferencesControler.saveInt(app, SELECTED_MENU_POSITION, position, false);
    }

    /**
     * Bound to the sync button through the view binder and also called from the logout dialog. It
     * does nothing while a sync is running. When synchronize returns true, the menu is closed and
     * NavigationControler is marked as syncing, which blocks section changes in selectItem. The
     * three callbacks only route success, error responses and failures to
     * SynchronizationControler's handlers.
     */
    @OnClick(R.id.synchronization_button)
    public void synchronizationClick(){
        if(!navigationControler.isSyncing()){
            if(app.getSynchronizationControler().synchronize(new RequestControler.RequestCallback() {
                @Override
                public void onResponse(JSONObject response) {
                    app.getSynchronizationControler().handleResponse(response);
                }

                @Override
                public void onResponseError(JSONObject response) {
                    app.getSynchronizationControler().handleResponseError(response);

                }

                @Override
                public void onError() {
                    app.getSynchronizationControler().handleError();

                }
            })) {
                navigationControler.closeMenu();
                navigationControler.setSyncing();
            }
        }
    }

}
