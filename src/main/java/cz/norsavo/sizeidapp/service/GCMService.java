/*
 * An IntentService whose worker thread receives each started intent in onHandleIntent, which
 * returns without acting on it.
 */
package cz.norsavo.sizeidapp.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cz.norsavo.sizeidapp.app.App;

public class GCMService extends IntentService {

    public static final int NOTIFICATION_ID = 1;

    private NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    private App app;

    public GCMService() {
        // IntentService uses this string as the name of its worker thread.
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

}
