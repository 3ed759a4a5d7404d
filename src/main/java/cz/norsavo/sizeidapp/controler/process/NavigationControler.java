/*
 * Switches the content of MainActivity between screen fragments and keeps the drawer's menu
 * fragment in step. Each select method builds a new fragment and passes it to setFragment, which
 * replaces the container, records the fragment as selectedFragment and then lets the caller set
 * the toolbar. The id of each shown fragment other than the syncing one is saved in shared
 * preferences, so stopSyncing can return to the screen shown before syncing began. The menu
 * fragment is looked up once in the constructor, so the activity layout with the drawer must
 * already exist when this object is built.
 */
package cz.norsavo.sizeidapp.controler.process;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.fragment.MenuFragment;
import cz.norsavo.sizeidapp.fragment.MyFragment;
import cz.norsavo.sizeidapp.fragment.MySizeIdFragment;
import cz.norsavo.sizeidapp.fragment.NotLoggedPersonsFragment;
import cz.norsavo.sizeidapp.fragment.PersonsFragment;
import cz.norsavo.sizeidapp.fragment.RecommendFragment;
import cz.norsavo.sizeidapp.fragment.SettingsFragment;
import cz.norsavo.sizeidapp.fragment.SyncingFragment;

/**
 * Class pro přizpůsobení MainActivity
 */
public class NavigationControler {

    private App app;
    private MainActivity mainActivity;
    private MenuFragment menuFragment;
    /**
     * Shared preferences key under which the id of the last non-syncing fragment is stored.
     */
    private static final String LAST_FRAGMENT = "LAST_FRAGMENT";
    /**
     * True between setSyncing and stopSyncing; callers read it through isSyncing.
     */
    private boolean syncing;
    /**
     * The fragment most recently shown by setFragment; it stays null until the first screen is
     * selected, so the methods that read its id need a screen to have been shown first.
     */
    private MyFragment selectedFragment;

    public NavigationControler(App app, MainActivity mainActivity) {
        this.app = app;
        this.mainActivity = mainActivity;
        this.syncing = false;
        setUpMenuFragment();
    }

    private void setUpMenuFragment() {
        // Finds the drawer's menu fragment in the activity layout and hands it this controller
        // together with the drawer layout.
        menuFragment = (MenuFragment) mainActivity
                .getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        menuFragment.setUp(this, R.id.navigation_drawer,
                (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout));
    }

    /**
     * Nastavení fragmentu jako hlavního
     *
     * @param fragment nový fragment
     */
    private void setFragment(MyFragment fragment) {

        // When the activity is finishing, no transaction runs and selectedFragment keeps its old
        // value.
        if (!mainActivity.isFinishing()) {
            try {
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                // commitAllowingStateLoss lets the swap happen even after the activity's state has
                // been saved. If an IllegalStateException is still thrown, it is printed and
                // selectedFragment stays unchanged, because the assignment comes after the commit.
                fragmentManager.beginTransaction()
                        .replace(R.id.container, fragment)
                        .commitAllowingStateLoss();
                selectedFragment = fragment;
                // synchronizační fragment se jako poslední neukládá
                if (selectedFragment.getFragmentId() != SyncingFragment.ID) {
                    saveLastFragment();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRequestCount() {
        menuFragment.setRequestCount();
    }

    public boolean isRecommendFragmentSelected() {
        return selectedFragment.getFragmentId() == RecommendFragment.ID;
    }

    /**
     * Nastavení doporučovacího fragmentu
     */
    public void selectRecommend() {

        setFragment(new RecommendFragment());
        mainActivity.setToolbarLogo();
    }

    /**
     * Nastavení doporučovacího fragmentu a uživatele, pro kterého se doporučuje
     *
     * @param id id osoby, pro kterou se bude doporučovat
     */
    public void setRecommendPerson(long id) {
        app.getRecommendControler().setSelectedPersonId(id);
        selectRecommend();
    }

    /**
     * Nastavení fragmentu s uživateli
     */
    public void selectPersons() {

        // Logged-in users get the persons list, and others get a separate screen; both get the
        // same toolbar title.
        if (app.getLoginControler().isLogged())
            setFragment(new PersonsFragment());
        else
            setFragment(new NotLoggedPersonsFragment());
        mainActivity.setToolbarTitle(app.getString(R.string.friends_and_family));
    }

    /**
     * Nastavení fragmentu s SizeID uživatele
     */
    public void selectMySizeID() {
        setFragment(new MySizeIdFragment());
        mainActivity.setToolbarTitle(app.getString(R.string.my_sizeid));
    }

    /**
     * Nastavení fragmentu s nastaveními uživatele
     */
    public void selectSettings() {
        setFragment(new SettingsFragment());
        mainActivity.setToolbarTitle(app.getString(R.string.settings));
    }

    private void saveLastFragment() {
        SharedPreferencesControler.saveInt(app, LAST_FRAGMENT, selectedFragment.getFragmentId(), false);
    }

    private int loadLastFragment() {
        return SharedPreferencesControler.loadInt(app, LAST_FRAGMENT);
    }

    /**
     * Nastavení synchronizace
     */
    public void setSyncing() {
        // While the syncing screen is already shown, a second call neither builds another one nor
        // changes the flag.
        if (selectedFragment.getFragmentId() != SyncingFragment.ID) {
            syncing = true;
            setFragment(new SyncingFragment());
        }
    }

    /**
     * Zastavení synchronizace
     */
    public void stopSyncing() {
        syncing = false;
        // Restores the saved screen. For example, a saved recommend id leads to selectRecommend.
        // Any stored id other than the three listed falls to the default and also opens the
        // recommend screen.
        int last = loadLastFragment();
        switch (last) {
            case RecommendFragment.ID:
                this.selectRecommend();
                break;
            case PersonsFragment.ID:
                this.selectPersons();
                break;
            case MySizeIdFragment.ID:
                this.selectMySizeID();
                break;
            default:
                this.selectRecommend();
                break;
        }
        // The menu is told only after the previous screen has been restored.
        menuFragment.afterSync();
    }

    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Nastavení fragmentu s nastavenímí ze seznamu položek s SizeID uživatele
     */
    public void selectSettingsFromMySizeId() {
        // Goes through the menu by item position instead of calling selectSettings directly, so
        // the menu's own item handling performs the switch.
        menuFragment.selectItem(3);
    }

    public void selectRecommendByBack() {
        menuFragment.selectItem(0);
    }

    /**
     * Metoda pro zjistění, zda je otevřené menu
     *
     * @return je otevřené menu?
     * @see MenuFragment#isOpen()
     */
    public boolean isMenuOpen() {
        return menuFragment.isOpen();
    }

    /**
     * Metoda pro otevřende menu
     *
     * @see MenuFragment#open()
     */
    public void openMenu() {
        menuFragment.open();
    }

    /**
     * Metoda pro zavření menu
     *
     * @see MenuFragment#close()
     */
    public void closeMenu() {
        // Closing is skipped when the menu is already closed.
        if (menuFragment.isOpen()) {
            menuFragment.close();
        }
    }
}
