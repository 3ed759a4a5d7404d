/*
 * Runs on the IntentService worker thread, which handles one intent at a time. It opens the URL,
 * copies the response body into the target file in 4 KB chunks and reports the outcome on the app
 * bus.
 */
package cz.norsavo.sizeidapp.service;

import android.app.IntentService;
import android.content.Intent;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.event.download.DownloadError;
import cz.norsavo.sizeidapp.event.download.DownloadSuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the extra "url" to the file "path"/"name", then posts DownloadSuccess with the file,
 * or DownloadError. The app's bus delivers both on the main thread.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        App app = (App) getApplication();
        // The path and name extras form the target, and FileOutputStream truncates any existing
        // file there.
        File file = new File(intent.getStringExtra("path"), intent.getStringExtra("name"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(intent.getStringExtra("url")).openConnection();
            // HttpURLConnection throws here for error statuses, so those end as DownloadError.
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
            connection.disconnect();
            // Posted only after both streams are closed, so the file is complete when subscribers
            // read it.
            app.getBus().post(new DownloadSuccess(file));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, from the network or the file, becomes this one data-less event.
            app.getBus().post(new DownloadError());
        }
    }
}
