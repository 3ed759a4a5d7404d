package cz.norsavo.sizeidapp.controler.process;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.send_log.SendLogFailed;
import cz.norsavo.sizeidapp.event.send_log.SendLogSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.log.UploadLogResponse;
import cz.norsavo.sizeidapp.model.user.LogItemModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Class pro kontrolu celého procesu odeslání logů o doporučení.
 */
public class SendLogControler {

    /**
     * In the units of TimeControler.getTime(): 5 * 60 = 300.
     */
    public static final int LOG_SEND_INTERVAL = 5 * 60;
    /**
     * This class only reads this key.
     */
    public static final String LAST_LOG_SEND = "LAST_LOG_SEND";
    private App app;
    /**
     * Kept in memory only, so a new instance starts at 0 and its first try is not limited by it.
     */
    private int lastTry = 0;

    public SendLogControler(App app) {
        this.app = app;
    }

    /**
     * Pokus metoda pro odeslání logu na server
     * @param requestCallback callback s kontrolou odpovědí
     * @return byl požadavek na odeslání spuštěn?
     * @see SendLogControler#check()
     * @see RequestControler#sendLog(App, RequestControler.RequestCallback)
     */
    public boolean send(RequestControler.RequestCallback requestCallback) {

        boolean requestSent = false;
        if (check()) {
            // Set before the request, so a failed send also waits 60 units before the next try.
            lastTry = TimeControler.getTime();
            app.getRequestControler().sendLog(app, requestCallback);
            requestSent = true;
        }
        return requestSent;
    }

    /**
     * Kontrola intervalu odesílání logů.
     *
     * @return je čas odeslání správný
     */
    private boolean check() {

        boolean isCorrect = true;

        List<LogItemModel> logItemModelList;

        logItemModelList = new Select().from(LogItemModel.class).execute();

        int now = TimeControler.getTime();
        int lastSend = SharedPreferencesControler.loadInt(app, LAST_LOG_SEND);

        // kontrola intervalů odesílání
        boolean timeIsCorrect = now - lastSend >= LOG_SEND_INTERVAL;
        // With lastSend 1000, a time of 1200 is refused (200 < 300). At 1300 sending is allowed if
        // lastTry is at most 1240.
        boolean timeTryIsCorrect = now - lastTry >= 60;

        // With no stored log items, no request is made.
        if (logItemModelList.size() == 0 || !timeIsCorrect || !timeTryIsCorrect)
            isCorrect = false;


        return isCorrect;
    }

    /**
     * Metoda pro zpracování odpovědi ze serveru.
     * @param response odpověď ze serveru
     */
    public void handleResponse(JSONObject response) {
        UploadLogResponse uploadLogResponse = GsonUtil.getGsonObject()
                .fromJson(response.toString(), UploadLogResponse.class);

        // Only 1 posts success; 2 and any other code post SendLogFailed.
        switch (uploadLogResponse.getResponse()) {
            case 1:
                app.getBus().post(new SendLogSuccess());
                break;
            case 2:
                app.getBus().post(new SendLogFailed());
                break;
            default:
                handleError();
                break;
        }

    }

    /**
     * Metoda zpracování chyby
     * @param error odpověď serveru s chybou
     */
    public void handleResponseError(JSONObject error) {
        JsonResponse.onResponseError(app, error);
        app.getBus().post(new SendLogFailed());
    }

    /**
     * Obecná chyba
     */
    public void handleError() {
        app.getBus().post(new SendLogFailed());
    }
}
