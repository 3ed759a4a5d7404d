/*
 * Entry screen that sends an already logged-in user straight on to the main screen and otherwise
 * offers Facebook login, email login, registration or continuing without an account. Activity
 * results are forwarded to the app's Facebook controller. Outcomes come back as bus events that
 * either open the main screen or re-enable the Facebook button. The pause flag, set in onPause and
 * cleared in onResume, stops startMainActivity from launching MainActivity while the screen is in
 * the background, although the activity still finishes.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.parse.ParseInstallation;
import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.login.FacebookLoginFailed;
import cz.norsavo.sizeidapp.event.login.LoginSuccess;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class LoginPortalActivity extends Activity {

    private App app;

    @Bind(R.id.facebook_login_button)
    Button facebookLogin;

    private boolean pause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (App) getApplication();

        // Runs before the login check, so it happens whether or not the layout is shown.
        app.afterUpdate();

        // For a logged-in user, layout inflation and view binding are skipped because
        // startMainActivity ends this activity right away.
        if(app.getLoginControler().isLogged()) {
            startMainActivity();
        }
        else {
            setContentView(R.layout.activity_login_portal);

            app.getLoginControler().setFacebookLogin(false);
            app.getFacebookLoginControler().init(this);

            ButterKnife.bind(this);

            try {
                PackageInfo info = getPackageManager().getPackageInfo(
                        "cz.norsavo.sizeidapp",
                        PackageManager.GET_SIGNATURES);
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            } catch (NoSuchAlgorithmException ignored) {
            }
        }

        // Whichever branch ran, the Parse installation is tagged with user_id 0 and saved in the
        // background; MainActivity overwrites it with the real id when a user is logged in.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("user_id", 0);
        installation.saveInBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume but unregistered only in onDestroy, so events such as
        // LoginSuccess still arrive while paused; the pause check in startMainActivity handles
        // that case.
        app.getBus().register(this);

        pause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Re-enables the button so that leaving the screen during a Facebook login does not leave
        // it disabled.
        facebookLogin.setEnabled(true);

        pause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.getBus().unregister(this);
    }

    @Subscribe
    public void loginSuccess(LoginSuccess event) {
        startMainActivity();
    }

    @Subscribe
    public void facebookLoginFailed(FacebookLoginFailed event) {
        facebookLogin.setEnabled(true);
    }

    public void facebookLoginClick(View v) {
        // Stays disabled until FacebookLoginFailed or onPause re-enables it; on success,
        // LoginSuccess leads to startMainActivity.
        facebookLogin.setEnabled(false);

        app.getFacebookLoginControler().facebookLogin(new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject response) {
                app.getFacebookLoginControler().handleResponse(response);
            }

            @Override
            public void onResponseError(JSONObject response) {
                app.getFacebookLoginControler().handleResponseError(response);
            }

            @Override
            public void onError() {
                app.getFacebookLoginControler().handleError();
            }
        });
    }

    public void passLoginClick(View v) {
        startMainActivity();
    }

    private void startMainActivity() {
        // While paused, MainActivity is not started but finish still runs, so a LoginSuccess
        // delivered in the background only closes this activity.
        if( !pause ) {
            if( !app.getLoginControler().isLogged() ) {
                // A guest reuses the stored not-logged person as the recommendation target. If
                // there is none, all persons and requests are deleted and a fresh guest person of
                // type 0 is saved.
                PersonModel notLoggedUser = DataControler.getNotLoggedUserPerson();
                if( notLoggedUser != null ) {
                    app.getRecommendControler().setSelectedPersonId( notLoggedUser.get_id() );
                }
                else {
                    // Both tables are cleared first so that no earlier persons or requests remain
                    // next to the new guest person.
                    new Delete().from(PersonModel.class).execute();
                    new Delete().from(RequestModel.class).execute();
                    PersonModel personModel = new PersonModel();
                    personModel.setType(0);
                    personModel.setName(getString(R.string.not_logged_user));
                    personModel.setEdit_time(TimeControler.getTime());
                    personModel.savePerson();
                }
            }

            // beforeMainStart runs on both the guest path and the logged-in path, just before the
            // launch.
            app.beforeMainStart();
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    public void registrationClick(View v) {
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    public void loginClick(View v) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result, together with this activity, to the Facebook controller.
        app.getFacebookLoginControler().onActivityResult(this, requestCode, resultCode, data);
    }
}
