/*
 * Checks that both the old and the new password were entered, sends them through the app's request
 * controller, and maps the server's JSON reply to a toast plus a ChangePasswordSuccess or
 * ChangePasswordFailed bus event. changePassword starts the request. handleResponse,
 * handleResponseError and handleError each post exactly one result event, so a screen waiting on
 * the bus always gets an outcome.
 */
package cz.norsavo.sizeidapp.controler.process;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.change_password.ChangePasswordFailed;
import cz.norsavo.sizeidapp.event.change_password.ChangePasswordSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.setting.ChangePasswordResponse;

import org.json.JSONObject;

public class ChangePasswordControler {

    private App app;

    public ChangePasswordControler(App app) {
        this.app = app;
    }

    /**
     * The checks run in order, and the && short-circuits. An empty old password stops the call
     * before the new one is examined, so the user sees only one toast at a time. Only emptiness is
     * checked; there is no length or confirmation rule here.
     */
    public boolean changePassword(String oldPassword, String newPassword, RequestControler.RequestCallback requestCallback) {
        if (checkOldPassword(oldPassword)
                && checkNewPassword(newPassword)) {

            app.getRequestControler().changePassword(app, oldPassword, newPassword, requestCallback);

            return true;
        } else {
            return false;
        }
    }

    /**
     * A null argument throws at equals instead of producing a toast.
     */
    private boolean checkNewPassword(String password) {
        if (password.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.you_have_to_set_new_password));
            return false;
        } else {
            return true;
        }
    }

    private boolean checkOldPassword(String oldPassword) {
        if (oldPassword.equals("")) {
            ToastControler.showToast(app, app.getString(R.string.you_have_to_set_old_password));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Code 1 means the password was changed, 2 means the server refused the change, and any other
     * code is handled as a generic request error.
     */
    public void handleResponse(JSONObject jsonObject) {
        ChangePasswordResponse changePasswordResponse = GsonUtil.getGsonObject().fromJson(jsonObject.toString(), ChangePasswordResponse.class);
        switch (changePasswordResponse.getResponse()) {
            case 1:
                ToastControler.showToast(app, app.getString(R.string.change_password_success));
                app.getBus().post(new ChangePasswordSuccess());
                break;
            case 2:
                ToastControler.showToast(app, app.getString(R.string.change_password_response_failed));
                app.getBus().post(new ChangePasswordFailed());
                break;
            default:
                handleError();
        }
    }

    /**
     * Error replies leave the message to JsonResponse and only post the failure event.
     */
    public void handleResponseError(JSONObject jsonObject) {
        JsonResponse.onResponseError(app, jsonObject);
        app.getBus().post(new ChangePasswordFailed());
    }

    /**
     * Shared by unknown response codes and by callers that report a failed request, so all of
     * these end with the same toast and event.
     */
    public void handleError() {
        ToastControler.showToast(app, app.getString(R.string.change_password_request_error));
        app.getBus().post(new ChangePasswordFailed());
    }
}
