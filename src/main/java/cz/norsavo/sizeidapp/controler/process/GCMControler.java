/*
 * Registers the device with Google Cloud Messaging and caches the registration id in shared
 * preferences under PUSH_ID, together with a version number. register checks Play Services
 * availability. Only when getPushId finds no usable cached id does it start a background
 * registration, which stores the new id and version. getPushId treats an id stored under a version
 * other than 1 as absent, so a version mismatch leads to a fresh registration on the next register
 * call.
 */
package cz.norsavo.sizeidapp.controler.process;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;

import java.io.IOException;

public class GCMControler {

    public static final String PUSH_ID = "PUSH_ID";
    private static final String PUSH_APP_VERSION = "PUSH_APP_VERSION";

    private App app;

    private String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private GoogleCloudMessaging gcm;

    public GCMControler(App app) {
        this.app = app;
    }

    /**
     * An empty result from getPushId is the only trigger for registration. When a cached id with a
     * matching version exists, this method does nothing beyond the availability check.
     */
    public void register(Activity activity) {
        if (checkPlayServices(activity)) {
            gcm = GoogleCloudMessaging.getInstance(activity);
            String pushId = getPushId();
            if (pushId.isEmpty()) {
                registerInBackground();
            }
        }
    }

    /**
     * A recoverable problem shows the Play Services error dialog so the user can fix it. An
     * unrecoverable one closes the activity. Either way false is returned and no registration
     * happens on this call.
     */
    private boolean checkPlayServices(Activity activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(app);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 9000).show();
            } else {
                activity.finish();
            }
            return false;
        }
        return true;
    }

    /**
     * gcm.register does network I/O, so it runs in an AsyncTask. gcm is fetched with the
     * application context if it is still null at this point. On IOException nothing is saved, so
     * the next register call sees an empty id and tries again.
     */
    private void registerInBackground() {
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] objects) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(app);
                    }
                    String regid = gcm.register(SENDER_ID);
                    msg = "Device registered, registration ID=" + regid;
                    savePushIdAndVersion(regid);
                    sendPushId();
                } catch (IOException ex) {
                    msg = "Error :" + ex.getMessage();
                }
                return msg;
            }
        }.execute(null, null, null);
    }

    /**
     * The version written here must equal currentVersion in getPushId. Otherwise a freshly saved
     * id would be read back as empty.
     */
    private void savePushIdAndVersion(String pushId) {
        SharedPreferencesControler.saveString(app, PUSH_ID, pushId, false);

        // update pushAppVersion
        int appVersion = 1;
        SharedPreferencesControler.saveInt(app, PUSH_APP_VERSION, appVersion, false);
    }

    /**
     * Returns '' both when no id is stored and when the stored version differs from 1. For
     * example, an id saved with version 1 is returned as is.
     */
    public String getPushId() {
        String registrationId = SharedPreferencesControler.loadString(app, PUSH_ID);
        int registeredVersion = SharedPreferencesControler.loadInt(app, PUSH_APP_VERSION);

        if (registrationId.isEmpty()) {
            return "";
        }
        int currentVersion = 1;
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    private void synchronize() {
    }

    private void update() {
    }

    public void handlePush(String message) {
    }

    private void showNotification(String message, String type) {
    }

    private void sendPushId() {
        getPushId();
    }
}
