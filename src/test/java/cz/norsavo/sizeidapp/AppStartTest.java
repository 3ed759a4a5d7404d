package cz.norsavo.sizeidapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.UpdateActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job J1: the launcher screen updates the size charts and goes on to the login portal. */
public class AppStartTest extends AppTest {

    @Test
    public void launcherEndsOnLoginPortal() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        UpdateActivity update = host.start(UpdateActivity.class, launch);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.waitFor(() -> Shadows.shadowOf(app).peekNextStartedService() != null);
        host.runServices();
        host.waitForScreen(LoginPortalActivity.class);
    }
}
