/*
 * Shows the persons screen to a user who is not logged in. Its layout offers one button, and a tap
 * opens the login portal and finishes the host activity so the current screen is left behind.
 */
package cz.norsavo.sizeidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.app.App;

public class NotLoggedPersonsFragment extends MyFragment{
    public static final int ID = 3;

    private App app;

    /**
     * Setting the id in the no-argument constructor gives every instance ID 3, including instances
     * the system re-creates through this constructor.
     */
    public NotLoggedPersonsFragment(){
        super();
        setFragmentId(ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = getApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app = getApp();
        View view = inflater.inflate(R.layout.fragment_not_logged_persons, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init(){

    }

    @OnClick(R.id.login_or_registrate_button)
    public void onLoginOrRegistrationClick(){
        getActivity().startActivity(new Intent(getActivity(), LoginPortalActivity.class));
        getActivity().finish();
    }
}
