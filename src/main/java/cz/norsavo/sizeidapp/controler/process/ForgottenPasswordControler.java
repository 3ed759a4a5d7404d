package cz.norsavo.sizeidapp.controler.process;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.forgotten_password.ForgottenPasswordFailed;
import cz.norsavo.sizeidapp.event.forgotten_password.ForgottenPasswordSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.forgotten_password.ForgottenPasswordResponse;

import org.json.JSONObject;

/**
 * Asks the server to generate a new password for an email and maps the reply to a toast and a bus
 * event.
 */
public class ForgottenPasswordControler {

    private App app;

    public ForgottenPasswordControler(App app) {
        this.app = app;
    }

    public boolean forgottenPassword(String email, RequestControler.RequestCallback requestCallback) {
        if (checkEmail(email)) {
            app.getRequestControler().forgottenPassword(app, email, requestCallback);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only emptiness is checked, so any non-empty text is sent to the server. A null email throws.
     */
    private boolean checkEmail(String email) {
        if (email.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.no_email));
            return false;
        } else {
            return true;
        }
    }

    public void handleResponse(JSONObject jsonObject) {
        // Only the response code is used: 1 means a new password was generated, 2 means the email
        // was not accepted, and anything else is the generic error.
        ForgottenPasswordResponse forgottenPasswordResponse = GsonUtil.getGsonObject().fromJson(jsonObject.toString(), ForgottenPasswordResponse.class);
        switch (forgottenPasswordResponse.getResponse()) {
            case 1:
                ToastControler.showToast(app, app.getString(R.string.new_password_generated));
                app.getBus().post(new ForgottenPasswordSuccess());
                break;
            case 2:
                ToastControler.showToast(app, app.getString(R.string.wrong_forgotten_password_email));
                app.getBus().post(new ForgottenPasswordFailed());
                break;
            default:
                handleError();
        }
    }

    public void handleResponseError(JSONObject jsonObject) {
        JsonResponse.onResponseError(app, jsonObject);
        app.getBus().post(new ForgottenPasswordFailed());
    }

    public void handleError() {
        ToastControler.showToast(app, app.getString(R.string.forgotten_password_error));
        app.getBus().post(new ForgottenPasswordFailed());
    }
}
