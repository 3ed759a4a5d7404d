package cz.norsavo.sizeidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.ChangePasswordActivity;
import cz.norsavo.sizeidapp.activitiy.SettingsActivity;
import cz.norsavo.sizeidapp.app.App;

/**
 * Settings section of the main window. It leads to the account settings and, for an email
 * account, to the password change.
 */
public class SettingsFragment extends MyFragment {
    public static final int ID = 5;

    @Bind(R.id.change_passwrod_button)
    Button buttonChangePassword;

    private App app;

    public SettingsFragment() {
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
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * A Facebook account has no password here, so its change button is hidden, as in
     * SettingsActivity.
     */
    private void init() {
        if (app.getLoginControler().isFacebookLogin()) {
            buttonChangePassword.setVisibility(View.GONE);
        } else {
            buttonChangePassword.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.user_settings)
    public void onSettingsClick() {
        getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.change_passwrod_button)
    public void onChangePasswordClick() {
        getActivity().startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }
}
