package cz.norsavo.sizeidapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.UpdateActivity;
import cz.norsavo.sizeidapp.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherEndsOnLoginPortal() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Host host = new Host(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        UpdateActivity update = host.start(UpdateActivity.class, launch);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.waitFor(() -> Shadows.shadowOf(app).peekNextStartedService() != null);
        host.runServices();
        host.waitForScreen(LoginPortalActivity.class);
    }
}
