/*
 * Each public method wraps its arguments in a request object and hands it to send with an
 * operation code. send serializes that object with GsonUtil and embeds the resulting JSON text in
 * a JsonRequest envelope. The envelope also carries the user id, language, push id, Android ID,
 * app version code and OS. It is posted from a new background thread, and the parsed answer comes
 * back through a main-looper Handler to deliver, which calls exactly one RequestCallback method.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonRequest;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.facebook_login.FacebookLoginRequest;
import cz.norsavo.sizeidapp.json.forgotten_password.ForgottenPasswordRequest;
import cz.norsavo.sizeidapp.json.log.UploadLogRequest;
import cz.norsavo.sizeidapp.json.login.LoginRequest;
import cz.norsavo.sizeidapp.json.registration.RegistrationRequest;
import cz.norsavo.sizeidapp.json.setting.ChangeEmailRequest;
import cz.norsavo.sizeidapp.json.setting.ChangePasswordRequest;
import cz.norsavo.sizeidapp.json.synchronization.SynchronizationRequest;
import cz.norsavo.sizeidapp.json.update.UpdateRequest;
import cz.norsavo.sizeidapp.model.user.LogItemModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends each server operation as one POST of a JsonRequest to the server address setting and
 * hands the answer to the callback on the main thread.
 */
public class RequestControler {

    /**
     * Operation codes that the public methods pass to send, which writes them into the
     * JsonRequest.
     */
    public static final int LOGIN = 1;
    public static final int REGISTRATION = 2;
    public static final int FACEBOOK_LOGIN = 3;
    public static final int FORGOTTEN_PASSWORD = 4;
    public static final int CHANGE_EMAIL = 5;
    public static final int CHANGE_PASSWORD = 6;
    public static final int SYNCHRONIZATION = 7;
    public static final int UPDATE = 8;
    public static final int UPLOAD_LOG = 9;

    /**
     * Sent as the OS field of every request.
     */
    private static final String APP_OS = "android";

    /**
     * error 0 gives onResponse the answer's data, error 1 to 3 gives onResponseError the whole
     * answer, and no answer or an unreadable one gives onError.
     */
    public interface RequestCallback {
        void onResponse(JSONObject response);

        void onResponseError(JSONObject error);

        void onError();
    }

    public void login(App app, String email, String password, RequestCallback callback) {
        send(app, LOGIN, new LoginRequest(email, password), callback);
    }

    public void registration(App app, String email, String password, RequestCallback callback) {
        send(app, REGISTRATION, new RegistrationRequest(email, password), callback);
    }

    public void facebookLogin(App app, String email, String picture, String name, String birthDate, RequestCallback callback) {
        send(app, FACEBOOK_LOGIN, new FacebookLoginRequest(email, picture, name, birthDate), callback);
    }

    public void forgottenPassword(App app, String email, RequestCallback callback) {
        send(app, FORGOTTEN_PASSWORD, new ForgottenPasswordRequest(email), callback);
    }

    public void changeEmail(App app, String email, RequestCallback callback) {
        send(app, CHANGE_EMAIL, new ChangeEmailRequest(email), callback);
    }

    public void changePassword(App app, String oldPassword, String newPassword, RequestCallback callback) {
        send(app, CHANGE_PASSWORD, new ChangePasswordRequest(oldPassword, newPassword), callback);
    }

    /**
     * Sends every local person and request; the server merges them by edit time.
     */
    public void synchronize(App app, RequestCallback callback) {
        // Both tables are read on the calling thread, before send starts its background thread.
        send(app, SYNCHRONIZATION, new SynchronizationRequest(
                new Select().from(PersonModel.class).<PersonModel>execute(),
                new Select().from(RequestModel.class).<RequestModel>execute()), callback);
    }

    public void update(App app, RequestCallback callback) {
        // Sends the time that UpdateControler keeps.
        send(app, UPDATE, new UpdateRequest(app.getUpdateControler().getUpdateTime()), callback);
    }

    public void sendLog(App app, RequestCallback callback) {
        send(app, UPLOAD_LOG, new UploadLogRequest(new Select().from(LogItemModel.class).<LogItemModel>execute()), callback);
    }

    private void send(App app, int requestId, Object data, final RequestCallback callback) {
        final String url = app.getString(R.string.server_url);
        // The operation's data is serialized on its own first and travels as a JSON string inside
        // the envelope's JSON.
        final String body = GsonUtil.getGsonObject().toJson(new JsonRequest(requestId,
                app.getLoginControler().getUserId(),
                App.getLanguage(),
                app.getGCMControler().getPushId(),
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID),
                getAppVersion(app),
                APP_OS,
                GsonUtil.getGsonObject().toJson(data)));
        // Built before the thread starts so the answer can be handed back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        // Each call gets its own thread, so the answers to concurrent requests may arrive in any
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    // A connection failure, an HTTP error status or a body that is not a JSON
                    // object leaves answer null.
                    answer = new JSONObject(post(url, body));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject result = answer;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, callback);
                    }
                });
            }
        }).start();
    }

    private void deliver(JSONObject answer, RequestCallback callback) {
        if (answer == null) {
            callback.onError();
            return;
        }
        // A missing error field reads as -1 and falls through to onError.
        int error = answer.optInt("error", -1);
        if (error == 0) {
            JSONObject data;
            try {
                // A missing data field or data that is not an object ends in onError instead of
                // onResponse.
                data = new JSONObject(answer.optString("data"));
            } catch (Exception e) {
                callback.onError();
                return;
            }
            callback.onResponse(data);
        } else if (error == JsonResponse.ERROR_UNKNOW_ERROR || error == JsonResponse.ERROR_OLD_APP
                || error == JsonResponse.ERROR_UNKNOW_KEY) {
            // Only the three codes named from JsonResponse reach onResponseError, with the whole
            // answer.
            callback.onResponseError(answer);
        } else {
            callback.onError();
        }
    }

    private String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting may take 15 s and each read 30 s before an exception is thrown.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();

            // HttpURLConnection throws here for error statuses, so their body is never read.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, length);
            }
            in.close();
            // The whole body is buffered and decoded as UTF-8.
            return bytes.toString("UTF-8");
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            connection.disconnect();
        }
    }

    private int getAppVersion(App app) {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to version 0 when the package's own info cannot be found.
            return 0;
        }
    }
}
