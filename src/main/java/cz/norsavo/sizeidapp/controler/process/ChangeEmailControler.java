/*
 * Validates a new email address, sends it through the app's request controller, and turns the
 * server's JSON reply into a toast plus a ChangeEmailSuccess or ChangeEmailFailed event on the app
 * bus. changeEmail starts the flow. handleResponse, handleResponseError and handleError each
 * finish it by posting exactly one result event.
 */
package cz.norsavo.sizeidapp.controler.process;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.change_email.ChangeEmailFailed;
import cz.norsavo.sizeidapp.event.change_email.ChangeEmailSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.setting.ChangeEmailResponse;

import org.json.JSONObject;

public class ChangeEmailControler {

    private App app;

    public ChangeEmailControler(App app) {
        this.app = app;
    }

    /**
     * Returns false without sending anything when validation fails, after a toast has already been
     * shown. True only means the request was handed to the request controller, not that the email
     * was changed.
     */
    public boolean changeEmail(String email, RequestControler.RequestCallback requestCallback) {
        if (checkEmail(email)) {
            app.getRequestControler().changeEmail(app, email, requestCallback);
            return true;
        } else {
            return false;
        }
    }

    private boolean checkEmail(String email) {

        if (email.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.no_email));
            return false;
        } else {
            if (email.contains("@")
                    && email.contains(".")
                    && email.length() >= 6) {
                return true;
            }
            ToastControler.showToast(app, app.getString(R.string.this_is_not_email_warning));
            return false;
        }
    }

    public void handleResponse(JSONObject jsonObject) {
        // Only the response code drives the outcome: 1 is success, 2 is a refusal by the server,
        // and any other value falls through to the generic error path.
        ChangeEmailResponse changeEmailResponse = GsonUtil.getGsonObject().fromJson(jsonObject.toString(), ChangeEmailResponse.class);
        switch (changeEmailResponse.getResponse()) {
            case 1:
                ToastControler.showToast(app, app.getString(R.string.change_email_ok));
                app.getBus().post(new ChangeEmailSuccess());
                break;
            case 2:
                ToastControler.showToast(app, app.getString(R.string.change_email_failed));
                app.getBus().post(new ChangeEmailFailed());
                break;
            default:
                handleError();
        }
    }

    /**
     * Used when the server replied with an error body. Showing that error is left to JsonResponse,
     * and this method only adds the failure event.
     */
    public void handleResponseError(JSONObject jsonObject) {
        JsonResponse.onResponseError(app, jsonObject);
        app.getBus().post(new ChangeEmailFailed());
    }

    public void handleError() {
        ToastControler.showToast(app, app.getString(R.string.change_email_error));
        app.getBus().post(new ChangeEmailFailed());
    }

}
