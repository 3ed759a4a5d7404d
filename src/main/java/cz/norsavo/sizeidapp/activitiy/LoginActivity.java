/*
 * Logs in with email and password. loginClick passes the trimmed fields and a callback to
 * LoginControler and disables the button while a request runs, and the bus handlers finish the
 * flow. On LoginSuccess the App prepares the main window before MainActivity starts and this
 * screen closes; on LoginFailed the button comes back. Forgotten password and registration each
 * replace this screen with their own.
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

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.event.login.LoginFailed;
import cz.norsavo.sizeidapp.event.login.LoginSuccess;

import org.json.JSONObject;

/**
 * Email login. Empty fields are refused by LoginControler with a toast; the outcome arrives as bus
 * events, which are received only while the activity is resumed.
 */
public class LoginActivity extends AppCompatActivity {

    @Bind(R.id.edittext_email)
    EditText editTextemail;
    @Bind(R.id.edittext_password)
    EditText editTextPassword;
    @Bind(R.id.login_button)
    Button button;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        app = (App) getApplication();
        ButterKnife.bind(this);
        // setToolbar needs toolbar, which only the bind call above sets.
        setToolbar();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts LoginPortalActivity, as registration and forgotten password do.
                startActivity(new Intent(LoginActivity.this, LoginPortalActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.getBus().unregister(this);
        // A failure posted while paused is not delivered, so the button is given back here.
        button.setEnabled(true);
    }

    /**
     * An empty field after trimming is refused by the controller, so no request starts and the
     * button stays enabled for a corrected try. The View parameter is not read.
     */
    public void loginClick(View v) {
        // The button is disabled only when a request was started.
        if (app.getLoginControler().login(getEmail(), getPassword(), new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                app.getLoginControler().handleResponse(jsonObject);
            }

            @Override
            public void onResponseError(JSONObject jsonObject) {
                app.getLoginControler().handleResponseError(jsonObject);
            }

            @Override
            public void onError() {
                app.getLoginControler().handleError();
            }
        })) {
            button.setEnabled(false);
        }
    }

    @Subscribe
    public void success(LoginSuccess event) {
        // Runs before MainActivity starts, so the recommendation and the menu selection are reset
        // when the main window is built.
        app.beforeMainStart();
        startActivity(new Intent(this, MainActivity.class));
        // Closes the login screen, so going back from the main window does not return to it.
        finish();
    }

    @Subscribe
    public void failed(LoginFailed event) {
        button.setEnabled(true);
    }

    public void forgottenPasswordClick(View v) {
        startActivity(new Intent(this, ForgottenPasswordActivity.class));
        // Each of these two handlers removes the login screen, so the new screen is not stacked
        // over it.
        finish();
    }

    public void registrationClick(View v) {
        startActivity(new Intent(this, RegistrationActivity.class));
        finish();
    }

    private String getEmail() {
        // Trimmed, so an email typed with a trailing space is sent without it.
        return editTextemail.getText().toString().trim();
    }

    private String getPassword() {
        return editTextPassword.getText().toString().trim();
    }
}
