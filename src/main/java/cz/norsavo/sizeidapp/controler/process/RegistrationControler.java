package cz.norsavo.sizeidapp.controler.process;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.RegistrationFailed;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.registration.RegistrationResponse;

import org.json.JSONObject;

public class RegistrationControler {

    private App app;

    public RegistrationControler(App app) {
        this.app = app;
    }

    /**
     * Metoda obstavající registraci uživatele
     *
     * @param email email ze vstupu
     * @param password heslo ze vstupu
     * @return byl odeslán požadavek na registraci?
     * @see RegistrationControler#checkRegistrationData(String, String)
     * @see RequestControler#registration(App, String, String, RequestControler.RequestCallback)
     */
    public boolean registration(String email, String password, RequestControler.RequestCallback requestCallback) {

        // True only when the request was sent; the server result arrives through requestCallback.
        boolean requestSent = false;
        if (checkRegistrationData(email, password)) {
            app.getRequestControler().registration(app, email, password, requestCallback);
            requestSent = true;
        }
        return requestSent;
    }

    /**
     * Kontrola vstupních údajů z registrace
     *
     * @param email   email zadaný uživatelem
     * @param password heslo zadané uživatelem
     * @return jsou údaje v pořádku?
     */
    private boolean checkRegistrationData(String email, String password) {
        boolean correct = false;


        if (email.equals(""))
            ToastControler.showToast(app, app.getString(R.string.no_email));

        else if (!email.contains("@") || !(email.contains(".")) || email.length() < 6)
            ToastControler.showToast(app, app.getString(R.string.this_is_not_email_warning));

        else if (password.equals(""))
            ToastControler.showToast(app, app.getString(R.string.no_password));

        else
            correct = true;


        return correct;
    }

    /**
     * Obsluha odpovědi ze serveru na registraci
     *
     * @param response objekt se vstupními daty
     */
    public void handleResponse(JSONObject response) {

        RegistrationResponse registrationResponse = GsonUtil.getGsonObject()
                .fromJson(response.toString(), RegistrationResponse.class);

        // 1 hands the result to LoginControler. 2 and 3 show their toast, and other codes go to
        // handleError, so every failure posts exactly one RegistrationFailed.
        switch (registrationResponse.getResponse()) {
            case 1:
                app.getLoginControler().registrationSuccess(registrationResponse);
                break;
            case 2:
                ToastControler.showToast(app, app.getString(R.string.user_already_registred));
                app.getBus().post(new RegistrationFailed());
                break;
            case 3:
                ToastControler.showToast(app, app.getString(R.string.user_already_registred_facebook));
                app.getBus().post(new RegistrationFailed());
                break;
            default:
                handleError();
                break;
        }
    }

    /**
     * Obsluha vstupní data, kdy se jedná o chybu
     *
     * @param error objekt se vstupními daty
     */
    public void handleResponseError(JSONObject error) {

        // The error toast is left to JsonResponse; a failure event is still posted so listeners
        // can end waiting.
        JsonResponse.onResponseError(app, error);
        app.getBus().post(new RegistrationFailed());
    }

    /**
     * Basická chyba při registraci
     */
    public void handleError() {
        ToastControler.showToast(app, app.getString(R.string.registration_error));
        app.getBus().post(new RegistrationFailed());
    }
}
