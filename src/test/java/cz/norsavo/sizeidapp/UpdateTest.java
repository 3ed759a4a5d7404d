/*
 * Starts the launcher screen under different conditions and checks which screen follows, whether
 * the charts in database.db can be read, and whether UPDATE_TIME was stamped. The conditions are a
 * first start with and without the server, a zip that will not open, no newer charts, storage
 * refused and an update not yet due. launch(true) grants storage both in the shadow application
 * and as the answer to the screen's request. Where the download or the server's answer is not
 * under test, the test posts the event or calls handleResponse itself.
 */
package cz.norsavo.sizeidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.UpdateActivity;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.process.UpdateControler;
import cz.norsavo.sizeidapp.event.download.DownloadSuccess;

import java.io.ByteArrayInputStream;
import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job J1: the launcher screen updates the size charts, falls back to the bundled ones, or closes. */
public class UpdateTest extends AppTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * With grant false the permission request stays unanswered, so a test can answer it or drive
     * the screen by events instead.
     */
    private UpdateActivity launch(boolean grant) {
        UpdateActivity update = host.start(UpdateActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        if (grant) {
            Shadows.shadowOf(app).grantPermissions(STORAGE);
            host.answerPermissions(update, STORAGE, PackageManager.PERMISSION_GRANTED);
        }
        return update;
    }

    /** The size charts are readable from database.db. */
    private void assertCharts() {
        assertFalse(app.getDataControler().getMeasureList().isEmpty());
    }

    /** database.db was seeded from the bundled charts, no update was stamped and the error showed. */
    private void assertBundledDatabase() {
        assertCharts();
        // 0 means no update time was ever saved.
        assertEquals(0, SharedPreferencesControler.loadInt(app, UpdateControler.UPDATE_TIME));
        assertEquals(app.getString(R.string.update_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstStartDownloadsTheUpdate() throws Exception {
        File database = app.getDatabasePath("database.db");
        database.getParentFile().mkdirs();
        // Plain text cannot give any charts, so readable charts afterwards show the file was
        // replaced.
        FileUtils.writeStringToFile(database, "old charts", "UTF-8"); // to be replaced
        launch(true);
        // Robolectric only records started services, so the test waits until the download service
        // is started and then has it run.
        host.waitFor(() -> Shadows.shadowOf(app).peekNextStartedService() != null);
        host.runServices();
        host.waitForScreen(LoginPortalActivity.class);
        assertCharts();
        // The stamped time is at least the server's data time.
        assertTrue(SharedPreferencesControler.loadInt(app, UpdateControler.UPDATE_TIME) >= server.getDataTime());
    }

    @Test
    public void firstStartWithoutServerSeedsTheBundledDatabase() throws Exception {
        // Without a server the download fails and the bundled charts are used.
        server.stop();
        launch(true);
        host.waitForScreen(LoginPortalActivity.class);
        assertBundledDatabase();
    }

    @Test
    public void zipWithAnotherPasswordFallsBackToTheBundledDatabase() throws Exception {
        File zip = new File(app.getFilesDir(), UpdateControler.ZIP_FILE_NAME);
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword("another password");
        parameters.setFileNameInZip(UpdateControler.DATABASE_FILE_NAME);
        // Needed for addStream, which takes the file name set above instead of a file on disk.
        parameters.setSourceExternalStream(true);
        // Standard zip encryption under a password the app does not use, so extraction fails.
        new ZipFile(zip).addStream(new ByteArrayInputStream("not the charts".getBytes("UTF-8")), parameters);

        launch(false);
        // Reports the zip as downloaded without any network traffic.
        app.getBus().post(new DownloadSuccess(zip));
        host.waitForScreen(LoginPortalActivity.class);
        assertBundledDatabase();
    }

    @Test
    public void noNewerChartsGoOnWithTheLocalDatabase() throws Exception {
        installDatabase();
        launch(false);
        // the screen is left and shown again halfway through its display time, which starts anew
        Thread.sleep(1500);
        host.reopen();
        long reopened = System.currentTimeMillis();
        app.getUpdateControler().handleResponse(new JSONObject("{\"response\":2}")); // the server's answer
        host.waitForScreen(LoginPortalActivity.class);
        // Had the display time kept running, the portal could follow about 1.5 s after reopening;
        // the wait of at least 3000 ms after reopening rules that out.
        assertTrue(System.currentTimeMillis() - reopened >= 3000);
        assertCharts();
        // The local charts are used and no update time is stamped, since nothing was downloaded.
        assertEquals(0, SharedPreferencesControler.loadInt(app, UpdateControler.UPDATE_TIME));
    }

    @Test
    public void storageDeniedThreeTimesClosesTheScreen() {
        UpdateActivity update = launch(false);
        host.answerPermissions(update, STORAGE, PackageManager.PERMISSION_DENIED);
        host.answerPermissions(update, STORAGE, PackageManager.PERMISSION_DENIED);
        // The first two refusals show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        host.answerPermissions(update, STORAGE, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // After the third refusal the screen shows the warning but does not close at once; it
        // finishes a little later.
        assertFalse(update.isFinishing());
        host.waitFor(update::isFinishing);
    }

    @Test
    public void updateNotDueGoesStraightToThePortal() throws Exception {
        installDatabase();
        // An update time of now means no update is due yet.
        SharedPreferencesControler.saveInt(app, UpdateControler.UPDATE_TIME, TimeControler.getTime(), false);
        UpdateActivity update = launch(false);
        // The screen finishes while it starts and hands over to the portal.
        assertTrue(update.isFinishing());
        assertTrue(host.follow() instanceof LoginPortalActivity);
    }
}
