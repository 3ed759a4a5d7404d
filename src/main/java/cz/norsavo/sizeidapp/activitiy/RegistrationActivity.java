/*
 * Shows a registration form of email, password and repeated password, and sends the request
 * through the app's registration controller. The submit button is enabled only while the trimmed
 * fields pass checkRegistrationData; the text watchers added in onResume, the failed subscriber
 * and onPause each recompute that state from the current fields. Results arrive as bus events only
 * while the activity is registered, between onResume and onPause: LoginSuccess moves on to
 * MainActivity, RegistrationMerge asks through a dialog how to import data, and RegistrationFailed
 * re-enables the button if the fields are still valid.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.event.RegistrationFailed;
import cz.norsavo.sizeidapp.event.RegistrationMerge;
import cz.norsavo.sizeidapp.event.login.LoginSuccess;

import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null before that call.
     */
    @Bind(R.id.edittext_email)
    EditText editTextemail;
    @Bind(R.id.edittext_password)
    EditText editTextPassword;
    @Bind(R.id.edittext_password_again)
    EditText editTextPasswordAgain;
    @Bind(R.id.registration_button)
    Button button;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The Application cast to App; it supplies the bus and every controller used here.
     */
    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        app = (App) getApplication();
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and precede setToolbar, which uses the toolbar field.
        ButterKnife.bind(this);
        setToolbar();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation opens LoginPortalActivity without finishing this activity,
                // unlike loginClick.
                startActivity(new Intent(RegistrationActivity.this, LoginPortalActivity.class));
            }
        });
    }

    public void registrationClick(View v) {
        // registration returns whether a request was started, and only then is the button
        // disabled, blocking a second submission; each callback hands the server reply to the
        // matching controller handler.
        if (app.getRegistrationControler().registration(getEmail(), getPassword(), new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                app.getRegistrationControler().handleResponse(jsonObject);
            }

            @Override
            public void onResponseError(JSONObject jsonObject) {
                app.getRegistrationControler().handleResponseError(jsonObject);
            }

            @Override
            public void onError() {
                app.getRegistrationControler().handleError();
            }
        })) {
            // It stays disabled until a text change, a RegistrationFailed event or onPause finds
            // the fields valid again.
            button.setEnabled(false);
        }
    }

    public void loginClick(View v) {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing replaces the form with the login screen instead of leaving it on the back
        // stack.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits event delivery to the time the
        // activity is in the foreground.
        app.getBus().register(this);
        // The three watchers share one rule: an edit in any field re-checks all three, so
        // completing the repeated password can enable the button and changing the first password
        // can disable it again.
        editTextemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkRegistrationData(getEmail(), getPassword(), getPasswordAgain())) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkRegistrationData(getEmail(), getPassword(), getPasswordAgain())) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTextPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkRegistrationData(getEmail(), getPassword(), getPasswordAgain())) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.getBus().unregister(this);
        // This only enables; an invalid form leaves the button in whatever state it had.
        if (checkRegistrationData(getEmail(), getPassword(), getPasswordAgain())) {
            button.setEnabled(true);
        }
    }

    @Subscribe
    public void success(LoginSuccess event) {
        // App preparation runs before MainActivity starts, and finish keeps back navigation from
        // returning to this form.
        app.beforeMainStart();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Subscribe
    public void merge(final RegistrationMerge event) {
        // The first callback merges the whole registration response with local data, the second
        // imports only its request and person lists; both then mark the login as not through
        // Facebook and complete it with the response's user id and key.
        app.getDialogControler().createMergeDialog(this, new DialogControler.OnClickButton() {
            @Override
            public void click() {
                app.getSynchronizationControler().importDataAndMergeAfterRegistration(event.getRegistrationResponse());
                app.getLoginControler().setFacebookLogin(false);
                app.getLoginControler().success(event.getRegistrationResponse().getUser_id(),event.getRegistrationResponse().getPrivate_key());
            }
        }, new DialogControler.OnClickButton() {
            @Override
            public void click() {
                app.getSynchronizationControler().importDataAfterRegistration(event.getRegistrationResponse().getRequest_list(), event.getRegistrationResponse().getPerson_list());
                app.getLoginControler().setFacebookLogin(false);
                app.getLoginControler().success(event.getRegistrationResponse().getUser_id(),event.getRegistrationResponse().getPrivate_key());
            }
        });
    }

    @Subscribe
    public void failed(RegistrationFailed event) {
        // Re-enables the button that registrationClick disabled, but only when the form is still
        // valid.
        if (checkRegistrationData(getEmail(), getPassword(), getPasswordAgain())) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }


    /**
     * True when email and password are non-empty and both passwords match after trimming; the
     * email format is not checked. Example: "pass" and "pass " pass, while "pass" and "Pass" fail
     * because equals is case-sensitive.
     */
    private boolean checkRegistrationData(String email, String password, String passwordAgain) {
        return !email.equals("") && !password.equals("") && !password.equals("") && password.equals(passwordAgain);
    }

    /**
     * Each getter trims, so a field holding only spaces counts as empty.
     */
    private String getEmail() {
        return editTextemail.getText().toString().trim();
    }

    private String getPassword() {
        return editTextPassword.getText().toString().trim();
    }

    private String getPasswordAgain() {
        return editTextPasswordAgain.getText().toString().trim();
    }
}
