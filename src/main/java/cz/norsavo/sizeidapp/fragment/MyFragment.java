package cz.norsavo.sizeidapp.fragment;

import android.support.v4.app.Fragment;

import cz.norsavo.sizeidapp.app.App;

/**
 * Base of the screens shown in the main window. The id tells NavigationControler which screen is
 * shown (1 recommend, 2 persons, 3 not logged persons, 4 my measures, 5 settings, 666 syncing).
 */
public class MyFragment extends Fragment {

    private int fragmentId;

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    protected App getApp() {
        return (App) getActivity().getApplication();
    }
}
