/*
 * Lets the user edit their name and, unless logged in through Facebook, their email, then saves
 * them. The stored user person is the baseline: check enables the save button only when a trimmed
 * field differs from it and neither field is empty. A name-only change is saved locally at once;
 * an email change saves the name, then sends a request through the change-email controller and
 * waits for a ChangeEmailSuccess or ChangeEmailFailed bus event before storing the email or
 * restoring the form.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.change_email.ChangeEmailFailed;
import cz.norsavo.sizeidapp.event.change_email.ChangeEmailSuccess;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.change_button)
    Button button;
    @Bind(R.id.change_passwrod_button)
    Button buttonChangePassword;

    private App app;

    private PersonModel personModel;
    private PersonModel editPersonModel;

    private String newEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        app = (App) getApplication();
        ButterKnife.bind(this);
        setToolbar();
        // Registered from onCreate to onDestroy, so an email-change result is still received while
        // the screen is paused.
        app.getBus().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.getBus().unregister(this);
    }

    private void init() {
        // personModel must be set before the setText calls below, because they fire the text
        // watchers whose check() compares against it.
        personModel = DataControler.getUserPerson();
        editPersonModel = new PersonModel();
        editPersonModel.setEmail(personModel.getEmail());
        editPersonModel.setName(personModel.getName());
        // Re-enabled here because changeClick disables them while a request runs, and failed
        // relies on this to unlock the form.
        name.setEnabled(true);
        email.setEnabled(true);
        // These setText calls trigger check(), which disables the button because both fields then
        // equal the stored values.
        name.setText(personModel.getName());
        email.setText(personModel.getEmail());
        // With a Facebook login the email field is hidden but still holds the stored email, so
        // isEmailEdited stays false and changeClick always takes the name-only branch.
        if (app.getLoginControler().isFacebookLogin()) {
            buttonChangePassword.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
        } else {
            buttonChangePassword.setVisibility(View.VISIBLE);
            email.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.change_button)
    public void changeClick() {
        // The name is saved locally before the request, so it persists even if the email change
        // fails.
        if (isEmailEdited()) {
            newEmail = email.getText().toString().trim();
            name.getText().toString().trim();
            personModel.setName(name.getText().toString().trim());
            personModel.setEdit_time(TimeControler.getTime());
            personModel.savePerson();
            // If no request starts, the form stays editable and nothing else happens.
            if (app.getChangeEmailControler().changeEmail(newEmail, new RequestControler.RequestCallback() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    app.getChangeEmailControler().handleResponse(jsonObject);
                }

                @Override
                public void onResponseError(JSONObject jsonObject) {
                    app.getChangeEmailControler().handleResponseError(jsonObject);
                }

                @Override
                public void onError() {
                    app.getChangeEmailControler().handleError();
                }
            })) {
                // The form stays locked until failed or success calls init.
                name.setEnabled(false);
                email.setEnabled(false);
                button.setEnabled(false);
            }
        } else {
            personModel.setName(name.getText().toString().trim());
            personModel.setEdit_time(TimeControler.getTime());
            personModel.savePerson();
            init();
            finish();
        }
    }

    @Subscribe
    public void failed(ChangeEmailFailed event) {
        // init reloads from personModel, whose name was already saved, so the edited name stays
        // and the email reverts to the stored one.
        init();
    }

    @Subscribe
    public void success(ChangeEmailSuccess event) {
        // newEmail holds the value captured when the request was sent, not the current field text.
        personModel.setEmail(newEmail);
        personModel.setEdit_time(TimeControler.getTime());
        personModel.savePerson();
        init();
        finish();
    }

    @OnTextChanged(R.id.name)
    public void nameChanged() {
        check();
    }

    @OnTextChanged(R.id.email)
    public void emailChanged() {
        check();
    }

    /**
     * Example: with stored name "Ann", typing "Ann " trims back to "Ann" and keeps the button
     * disabled, while "Anna" enables it unless the email field is blank.
     */
    private void check() {
        if (isEmailEdited() || isNameEdited()) {
            if (!email.getText().toString().trim().equals("") && !name.getText().toString().trim().equals("")) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        } else {
            button.setEnabled(false);
        }
    }

    private boolean isEmailEdited() {
        return !personModel.getEmail().equals(email.getText().toString().trim());
    }

    private boolean isNameEdited() {
        return !personModel.getName().equals(name.getText().toString().trim());
    }

    @OnClick(R.id.change_passwrod_button)
    public void changePasswordClick() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }
}
