/*
 * Screen for requesting a password reset by email. ButterKnife injects the views in onCreate.
 * While the activity is resumed it is registered on the app's event bus, and a text watcher
 * enables the submit button only while the trimmed email is non-empty. The click handler passes
 * the email and a callback to the app's forgotten-password controller, whose handlers run for each
 * kind of result. The ForgottenPasswordSuccess and ForgottenPasswordFailed events received here
 * either open the login screen or re-enable the button.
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
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.event.forgotten_password.ForgottenPasswordFailed;
import cz.norsavo.sizeidapp.event.forgotten_password.ForgottenPasswordSuccess;

import org.json.JSONObject;

public class ForgottenPasswordActivity extends AppCompatActivity {

    private App app;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.edittext_email)
    EditText editTextemail;

    @Bind(R.id.forgotten_passwrod_button)
    Button button;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotten_password);

        // The Application object is cast to App to reach the shared bus and controllers; the cast
        // throws if the running Application is another class.
        app = (App) getApplication();

        // Must follow setContentView so the bound views exist, and must precede setToolbar, which
        // uses the toolbar field.
        ButterKnife.bind(this);

        setToolbar();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Back navigation starts LoginPortalActivity as a new activity instead of
                // finishing this one.
                startActivity(new Intent(ForgottenPasswordActivity.this, LoginPortalActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        app.getBus().register(this);

        // Re-evaluates the button on each text change; for example, typing only spaces leaves the
        // trimmed email empty and keeps the button disabled.
        editTextemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if( checkEmail() ) {
                    button.setEnabled(true);
                }
                else {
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

        // Re-enables the button on leaving the screen when an email is present, undoing a disable
        // left by a pending request; this path never disables it.
        if( checkEmail() ) {
            button.setEnabled(true);
        }
    }

    public void forgottenPasswordClick(View v) {
        // The button is disabled only when forgottenPassword returns true, which blocks repeat
        // clicks until failed re-enables it or success leaves the screen.
        if( app.getForgottenPasswordControler().forgottenPassword(getEmail(), new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject response) {
                app.getForgottenPasswordControler().handleResponse(response);
            }

            @Override
            public void onResponseError(JSONObject response) {
                app.getForgottenPasswordControler().handleResponseError(response);
            }

            @Override
            public void onError() {
                app.getForgottenPasswordControler().handleError();
            }
        }) ) {
            button.setEnabled(false);
        }
    }

    @Subscribe
    public void success(ForgottenPasswordSuccess event) {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so going back from the login screen does not return here.
        finish();
    }

    @Subscribe
    public void failed(ForgottenPasswordFailed event) {
        if( checkEmail() ) {
            button.setEnabled(true);
        }
        else {
            button.setEnabled(false);
        }
    }

    private String getEmail() {
        // Trimmed so surrounding whitespace neither enables the button nor is passed to the
        // controller.
        return editTextemail.getText().toString().trim();
    }

    private boolean checkEmail() {
        // nastavit zapnuti tlacitka
        if( getEmail().equals("") ) {
            return false;
        }
        return true;
    }

    public void registrationClick(View v) {
        startActivity(new Intent(this, RegistrationActivity.class));
        finish();
    }
}
