/*
 * Runs a Facebook sign-in through the SimpleFacebook library and forwards the resulting profile to
 * the app's backend login request. The constructor installs a static SimpleFacebook configuration.
 * init binds the library to an Activity, and onActivityResult relays that Activity's results back
 * to the library. facebookLogin then logs in, fetches the profile and calls the request
 * controller. Library failures go straight to the caller's RequestCallback.onError. The backend
 * reply arrives through handleResponse, which on success hands control to LoginControler.
 */
package cz.norsavo.sizeidapp.controler.process;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.utils.Attributes;
import com.sromku.simple.fb.utils.PictureAttributes;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.login.FacebookLoginFailed;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.facebook_login.FacebookLoginResponse;

import org.json.JSONObject;

public class FacebookLoginControler {
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String NAME_SPACE = "sizeidcz";

    private App app;
    private SimpleFacebook simpleFacebook;

    /**
     * The configuration is set statically on SimpleFacebook, so it applies to instances obtained
     * later with getInstance. The birthday and email permissions requested here cover the profile
     * fields that getFacebookData asks for.
     */
    public FacebookLoginControler(App app) {
        this.app = app;

        //set configurations
        Permission[] permissions = new Permission[]{Permission.USER_BIRTHDAY, Permission.EMAIL};
        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId(APP_ID)
                .setNamespace(NAME_SPACE)
                .setPermissions(permissions)
                .build();
        SimpleFacebook.setConfiguration(configuration);
    }

    /**
     * Must run before facebookLogin, getFacebookData or onActivityResult, because each of them
     * uses simpleFacebook without a null check.
     */
    public void init(Activity activity) {
        simpleFacebook = SimpleFacebook.getInstance(activity);
    }

    /**
     * Only a successful login continues to the profile fetch. A permission refusal and the
     * thinking callback do nothing, so neither the callback nor the bus hears about them.
     * Exceptions and failures are reported through requestCallback.onError.
     */
    public void facebookLogin(final RequestControler.RequestCallback requestCallback) {
        simpleFacebook.login(new OnLoginListener() {
            @Override
            public void onLogin() {
                getFacebookData(requestCallback);
            }

            @Override
            public void onNotAcceptingPermissions(Permission.Type type) {
            }

            @Override
            public void onThinking() {
            }

            @Override
            public void onException(Throwable throwable) {
                requestCallback.onError();
            }

            @Override
            public void onFail(String s) {
                requestCallback.onError();
            }
        });
    }

    /**
     * Code 1 delegates to LoginControler.facebookLoginSuccess, which imports data, stores the key
     * and posts LoginSuccess. Code 2 means the backend rejected the Facebook data, and any other
     * code goes to handleError.
     */
    public void handleResponse(JSONObject jsonObject) {
        FacebookLoginResponse facebookLoginResponse = GsonUtil.getGsonObject().fromJson(jsonObject.toString(), FacebookLoginResponse.class);
        switch (facebookLoginResponse.getResponse()) {
            case 1:
                app.getLoginControler().facebookLoginSuccess(facebookLoginResponse);
                break;
            case 2:
                ToastControler.showToast(app, app.getString(R.string.wrong_login_data_facebook));
                app.getBus().post(new FacebookLoginFailed());
                break;
            default:
                handleError();
        }
    }

    /**
     * Error replies leave the message to JsonResponse and only post FacebookLoginFailed.
     */
    public void handleResponseError(JSONObject jsonObject) {
        JsonResponse.onResponseError(app, jsonObject);
        app.getBus().post(new FacebookLoginFailed());
    }

    public void handleError() {
        ToastControler.showToast(app, app.getString(R.string.facebook_login_error));
        app.getBus().post(new FacebookLoginFailed());
    }

    /**
     * Must be called from the hosting Activity's own onActivityResult so the library can complete
     * the login it started.
     */
    public void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data) {
        simpleFacebook.onActivityResult(activity, requestCode, responseCode, data);
    }

    /**
     * The backend request is sent only when an email is present. A profile with a null or empty
     * email ends here with a toast and FacebookLoginFailed, and the callback is not invoked.
     */
    private void login(String email, String picture, String name, String birthDate, RequestControler.RequestCallback requestCallback) {
        if (email == null || email.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.facebook_login_error_email));
            app.getBus().post(new FacebookLoginFailed());
        } else {
            app.getRequestControler().facebookLogin(app, email, picture, name, birthDate, requestCallback);
        }
    }

    /**
     * Asks for a 500x500 square picture together with email, name and birthday, which are passed
     * unchanged to login. Each listener method calls super first, then does its own handling. Both
     * failure kinds report through requestCallback.onError.
     */
    private void getFacebookData(final RequestControler.RequestCallback requestCallback) {
        PictureAttributes pictureAttributes = Attributes.createPictureAttributes();
        pictureAttributes.setHeight(500);
        pictureAttributes.setWidth(500);
        pictureAttributes.setType(PictureAttributes.PictureType.SQUARE);
        Profile.Properties properties = new Profile.Properties.Builder()
                .add("picture", pictureAttributes)
                .add(Profile.Properties.EMAIL)
                .add(Profile.Properties.NAME)
                .add(Profile.Properties.BIRTHDAY)
                .build();
        simpleFacebook.getProfile(properties, new OnProfileListener() {
            @Override
            public void onComplete(Profile response) {
                super.onComplete(response);
                login(response.getEmail(), response.getPicture(), response.getName(), response.getBirthday(), requestCallback);
            }

            @Override
            public void onFail(String reason) {
                super.onFail(reason);
                requestCallback.onError();
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                requestCallback.onError();
            }
        });
    }
}
