package cz.norsavo.sizeidapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import cz.norsavo.sizeidapp.activitiy.UpdateActivity;
import cz.norsavo.sizeidapp.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Example, not part of the test run: starts the app as Android would, against the server
 * stand-in already running (see README), and prints the screen shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Host host = new Host(app);
        UpdateActivity update = host.start(UpdateActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The user allows storage access when asked.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Shadows.shadowOf(app).grantPermissions(storage);
        host.answerPermissions(update, storage, PackageManager.PERMISSION_GRANTED);
        host.waitFor(() -> {
            try {
                host.runServices();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !(host.follow() instanceof UpdateActivity);
        });
        Activity shown = host.current();
        System.out.println("Screen shown: " + shown.getClass().getSimpleName());
    }
}
