/*
 * Sends an old and a new password through ChangePasswordControler and learns the result from bus
 * events. The click hands trimmed field values and a callback to the controller, and the callback
 * routes each of its three outcomes back to the controller's handlers. While a request runs the
 * button stays disabled. The bus handlers act only between onResume and onPause: success closes
 * the screen, and failure or leaving the screen enables the button again.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.event.change_password.ChangePasswordFailed;
import cz.norsavo.sizeidapp.event.change_password.ChangePasswordSuccess;

import org.json.JSONObject;

/**
 * Changes the password of an email account. Empty fields are refused by ChangePasswordControler
 * with a toast; success closes the screen.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edittext_old_password)
    EditText editTextOldPassword;
    @Bind(R.id.edittext_password)
    EditText editTextPassword;
    @Bind(R.id.change_button)
    Button button;

    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        app = (App) getApplication();
        ButterKnife.bind(this);
        setToolbar();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on each resume, paired with the unregister in onPause.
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
     * The callback does not touch the screen; it forwards each outcome to the controller, and the
     * screen reacts only through the bus handlers below.
     */
    @OnClick(R.id.change_button)
    public void changePasswordClick() {
        // The button is disabled only when a request was started.
        if (app.getChangePasswordControler().changePassword(getOldPassword(), getPassword(), new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                app.getChangePasswordControler().handleResponse(jsonObject);
            }

            @Override
            public void onResponseError(JSONObject jsonObject) {
                app.getChangePasswordControler().handleResponseError(jsonObject);
            }

            @Override
            public void onError() {
                app.getChangePasswordControler().handleError();
            }
        })) {
            button.setEnabled(false);
        }
    }

    @Subscribe
    public void success(ChangePasswordSuccess event) {
        finish();
    }

    @Subscribe
    public void failed(ChangePasswordFailed event) {
        // Enables the button again so the user can correct the fields and retry.
        button.setEnabled(true);
    }

    private String getOldPassword() {
        // Trimmed, so spaces around a password are dropped, and a password of only spaces reaches
        // the controller as empty.
        return editTextOldPassword.getText().toString().trim();
    }

    private String getPassword() {
        return editTextPassword.getText().toString().trim();
    }
}
