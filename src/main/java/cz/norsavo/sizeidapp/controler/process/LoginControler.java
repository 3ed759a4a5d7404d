/*
 * Keeps login state in shared preferences and handles email/password login, plus the shared final
 * steps for Facebook login and registration. login validates the input and sends the request.
 * handleResponse parses the reply and, on success, imports the user's data through the
 * synchronization controller. success then stores the private key, the user id and the LOGGED flag
 * and posts LoginSuccess. The Facebook and registration paths reuse success after their own
 * imports, and each path records in FB_LOGGED whether the session came from Facebook.
 */
package cz.norsavo.sizeidapp.controler.process;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.KeyControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.RegistrationMerge;
import cz.norsavo.sizeidapp.event.login.LoginFailed;
import cz.norsavo.sizeidapp.event.login.LoginSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.facebook_login.FacebookLoginResponse;
import cz.norsavo.sizeidapp.json.login.LoginResponse;
import cz.norsavo.sizeidapp.json.registration.RegistrationResponse;

import org.json.JSONObject;

public class LoginControler {

    public static final String LOGGED = "LOGGED";
    public static final String USER_ID = "USER_ID";
    public static final String FB_LOGGED = "FB_LOGGED";

    private App app;


    public LoginControler(App app) {
        this.app = app;
    }

    /**
     * A login counts only while DataControler has a user person. If it is missing, LOGGED is
     * cleared as a side effect before returning false, so the stored flag cannot stay true without
     * the data.
     */
    public boolean isLogged() {
        if (DataControler.getUserPerson() == null) {
            logout();
            return false;
        }
        return SharedPreferencesControler.loadBoolean(app, LOGGED);
    }

    /**
     * Only clears LOGGED. The stored key, user id and FB_LOGGED value are left as they are.
     */
    public void logout() {
        SharedPreferencesControler.saveBoolean(app, LOGGED, false, false);
    }

    public boolean login(String email, String password, RequestControler.RequestCallback requestCallback) {
        if (checkLoginData(email, password)) {
            app.getRequestControler().login(app, email, password, requestCallback);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Email is checked before password so that only one toast appears. Only emptiness is checked,
     * and a null argument throws at equals.
     */
    private boolean checkLoginData(String email, String password) {
        if (email.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.no_email));
            return false;
        } else if (password.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.no_password));
            return false;
        } else {
            return true;
        }
    }

    public void handleResponse(JSONObject jsonObject) {
        // Any exception while parsing or importing, for example from a malformed reply, is routed
        // to handleError, so LoginFailed is still posted.
        try {
            LoginResponse loginResponse = GsonUtil.getGsonObject().fromJson(jsonObject.toString(), LoginResponse.class);
            switch (loginResponse.getResponse()) {
                case 1:
                    int userId = loginResponse.getUser_id();
                    // The import is called before success, so it runs before LoginSuccess is
                    // posted.
                    app.getSynchronizationControler().importDataAfterLogin(userId, loginResponse.getRequest_list(), loginResponse.getPerson_list());
                    setFacebookLogin(false);
                    success(userId, loginResponse.getPrivate_key());
                    break;
                case 2:
                    handleLoginDenied();
                    break;
                default:
                    handleError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleError();
        }
    }

    /**
     * Shared completion for all three sign-in paths. The key and user id are saved before LOGGED
     * becomes true, and afterUpdate runs before LoginSuccess is posted.
     */
    public void success(int userId, String key) {
        KeyControler.saveKey(app, key);
        SharedPreferencesControler.saveInt(app, USER_ID, userId, false);
        SharedPreferencesControler.saveBoolean(app, LOGGED, true, false);
        app.afterUpdate();
        app.getBus().post(new LoginSuccess());
    }

    /**
     * Like the password path, but the import takes no user id and the session is marked as a
     * Facebook login.
     */
    public void facebookLoginSuccess(FacebookLoginResponse facebookLoginResponse) {
        app.getSynchronizationControler().importDataAfterFacebookLogin(facebookLoginResponse.getRequest_list(), facebookLoginResponse.getPerson_list());
        setFacebookLogin(true);
        success(facebookLoginResponse.getUser_id(), facebookLoginResponse.getPrivate_key());
    }

    public boolean isFacebookLogin() {
        return SharedPreferencesControler.loadBoolean(app, FB_LOGGED);
    }

    public void setFacebookLogin(boolean facebookLogin) {
        SharedPreferencesControler.saveBoolean(app, FB_LOGGED, facebookLogin, false);
    }

    /**
     * If there is data created before registration, the decision is deferred: a RegistrationMerge
     * event carrying the response is posted and no session is stored yet. Otherwise the server
     * data is imported and the user is logged in as a non-Facebook session.
     */
    public void registrationSuccess(RegistrationResponse registrationResponse) {
        if (app.getSynchronizationControler().isThereUnregisteredData()) {
            app.getBus().post(new RegistrationMerge(registrationResponse));
        } else {
            app.getSynchronizationControler().importDataAfterRegistration(registrationResponse.getRequest_list(), registrationResponse.getPerson_list());
            setFacebookLogin(false);
            success(registrationResponse.getUser_id(), registrationResponse.getPrivate_key());
        }
    }

    /**
     * Error replies leave the message to JsonResponse and only post LoginFailed.
     */
    public void handleResponseError(JSONObject jsonObject) {
        JsonResponse.onResponseError(app, jsonObject);
        app.getBus().post(new LoginFailed());
    }

    public void handleError() {
        ToastControler.showToast(app, app.getString(R.string.login_error));
        app.getBus().post(new LoginFailed());
    }

    public void handleLoginDenied() {
        ToastControler.showToast(app, app.getString(R.string.wrong_login_data));
        app.getBus().post(new LoginFailed());
    }

    /**
     * Returns 0 when not logged in. Calling it can clear LOGGED, because isLogged does so when the
     * user person is missing.
     */
    public int getUserId() {
        return isLogged() ? SharedPreferencesControler.loadInt(app, USER_ID) : 0;
    }

}
