/*
 * Shows a waiting screen that may refresh the local database before it opens LoginPortalActivity.
 * onCreate either shows a rocking image or leaves at once, and it asks for write-storage
 * permission. onResume registers on the app bus, starts a three-second delay and calls update if
 * the permission is held. Update outcomes arrive as bus events. Success, pass and error all end in
 * the same step: open the login screen if the delay has passed, or else set start so the delay
 * task opens it. If the database file is missing on failure, the bundled export.db asset is copied
 * in first.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DatabaseControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.download.DownloadError;
import cz.norsavo.sizeidapp.event.download.DownloadSuccess;
import cz.norsavo.sizeidapp.event.update.UpdateDatabaseError;
import cz.norsavo.sizeidapp.event.update.UpdateDatabasePass;
import cz.norsavo.sizeidapp.event.update.UpdateDatabaseSuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UpdateActivity extends Activity {

    /**
     * Application object, cast in onCreate; it supplies the update controller and the event bus.
     */
    private App app;
    /**
     * True from onResume to onPause. Request callbacks, downloads and success do nothing while it
     * is false, so a result that arrives while paused is dropped.
     */
    private boolean active;
    /**
     * Set on the UI thread once the delay of the current resume has passed.
     */
    private boolean delayComplete = false;
    /**
     * Set when a result arrives before the delay ends. The delay task then opens
     * LoginPortalActivity, so the screen closes on whichever of the two comes last.
     */
    private boolean start = false;
    /**
     * Counts re-requests after a denial. The first denial makes it 1 and asks again, and the
     * second makes it 2 and asks again. The third denial finds 2 > 1 and closes the screen, so the
     * user is asked three times in all.
     */
    private int countPermissionDenied = 0;
    /**
     * Replaced by each startDelay and cancelled in onPause.
     */
    private Timer delayTimer;
    @Bind(R.id.load_image) ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (App) getApplication();

        // When no update is needed, the layout is never set, so imageView stays unbound and the
        // activity leaves at once.
        if(app.getUpdateControler().shouldUpdate()){
            setContentView(R.layout.activity_update);
            ButterKnife.bind(this);
            setAnimation();
        }else{
            startActivity(new Intent(this, LoginPortalActivity.class));
            finish();
        }

        // Asked in both branches; request code 1 is the code handled in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults, as when the request is cancelled, counts as a denial.
                // While paused, the onResume that follows the grant starts the update.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (active) {
                        update();
                    }
                } else {
                    // A retry only happens while the permission is still missing.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if(countPermissionDenied > 1){
                            // The toast below shows first. finish runs two seconds later and is
                            // posted to the UI thread from the timer thread.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    });

                                }
                            }, 2000);
                            ToastControler.showToast(this, getString(R.string.permission_denied));
                        }else{
                            countPermissionDenied++;
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    protected void onResume(){
        active = true;
        super.onResume();
        app.getBus().register(this);
        // The delay restarts on every resume, so coming back from the background waits another
        // three seconds before the login screen can open.
        startDelay();
        // Without the permission, the update waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            update();
        }
    }

    /**
     * Schedules the three-second minimum display time. A new Timer is needed each time because a
     * cancelled Timer cannot schedule again.
     */
    private void startDelay() {
        delayComplete = false;
        delayTimer = new Timer();
        delayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Both flags are read and set on the UI thread, where the update result arrives.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        delayComplete = true;
                        if(start){
                            startActivity(new Intent(UpdateActivity.this, LoginPortalActivity.class));
                            finish();
                        }
                    }
                });
            }
        }, 3000);
    }

    @Override
    protected void onPause(){
        active = false;
        // The next onResume starts a new delay.
        delayTimer.cancel();
        super.onPause();
        app.getBus().unregister(this);
    }

    private void setAnimation(){
        // Swings from -10 to 10 degrees around a pivot at the horizontal centre and 17% down from
        // the top. Each swing takes 750 ms and reverses forever, so one full back-and-forth takes
        // 1500 ms.
        Animation anim = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.17f);
        anim.setDuration(750);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setFillAfter(true);
        imageView.setAnimation(anim);
    }

    /**
     * Asks the update controller to start its request. Each callback hands its response to that
     * controller only while the activity is active.
     */
    public void update() {
        if(!app.getUpdateControler().update(new RequestControler.RequestCallback() {

            @Override
            public void onResponse(JSONObject object) {
                if (active) {
                    app.getUpdateControler().handleResponse(object);
                }
            }

            @Override
            public void onResponseError(JSONObject object) {
                if (active) {
                    app.getUpdateControler().handleResponseError(object);
                }
            }

            @Override
            public void onError() {
                if (active) {
                    app.getUpdateControler().handleError();
                }
            }
        })){
            // A request that cannot be started is handled at once as a failed update.
            error(new UpdateDatabaseError());
        }
    }

    @Subscribe
    public void downloadSuccess(DownloadSuccess event){
        // The downloaded file goes to the update controller only while the activity is active.
        if(active){
            app.getUpdateControler().handleUpdateFile(event.getFile());
        }
    }

    @Subscribe
    public void downloadError(DownloadError event){
        if(active){
            // A failed download is handled like a failed update; error ignores its argument, so
            // null is enough.
            error(null);
        }
    }

    @Subscribe
    public void error(UpdateDatabaseError event){
        File file = app.getDatabasePath(DatabaseControler.DATABASE_NAME);

        if(!file.exists()){
            // Without any database the app cannot go on, so if the bundled copy also fails, the
            // activity closes without opening the login screen.
            if(!copyDataBase()){
                finish();
            }else{
                if(delayComplete){
                    startActivity(new Intent(this, LoginPortalActivity.class));
                    finish();
                }else{
                    start = true;
                }
            }
        }else{
            if(delayComplete){
                startActivity(new Intent(this, LoginPortalActivity.class));
                finish();
            }else{
                start = true;
            }
        }
    }

    /**
     * No newer data on the server: go on with the local database, as after a failure.
     */
    @Subscribe
    public void pass(UpdateDatabasePass event){
        error(null);
    }

    @Subscribe
    public void success(UpdateDatabaseSuccess event){
        // Unlike error, success is ignored while paused.
        if(active){
            if(delayComplete){
                startActivity(new Intent(this, LoginPortalActivity.class));
                finish();
            }else{
                start = true;
            }
        }
    }

    /**
     * Copies the bundled export.db asset over the database path in 1 KB chunks. It returns true
     * after a full copy and false if any IOException occurs.
     */
    private boolean copyDataBase() {
        byte[] buffer = new byte[1024];
        OutputStream myOutput;
        int length;
        try {
            InputStream myInput = getAssets().open("export.db");
            myOutput = new FileOutputStream(app.getDatabasePath(DatabaseControler.DATABASE_NAME));
            // read returns -1 at the end of the asset. For example, a 2500-byte file is written as
            // 1024, 1024 and 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
