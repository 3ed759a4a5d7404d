package cz.norsavo.sizeidapp.controler.process;

import android.content.Intent;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.ConnectionControler;
import cz.norsavo.sizeidapp.controler.basic.DatabaseControler;
import cz.norsavo.sizeidapp.controler.basic.FileControler;
import cz.norsavo.sizeidapp.controler.basic.KeyControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.StorageControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.update.UpdateDatabaseError;
import cz.norsavo.sizeidapp.event.update.UpdateDatabasePass;
import cz.norsavo.sizeidapp.event.update.UpdateDatabaseSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.update.UpdateResponse;
import cz.norsavo.sizeidapp.service.DownloadService;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

/**
 * Update databaze, provede update databaze, pokud od posledniho updatu uplynul nastaveny interval.
 */
public class UpdateControler {

    /**
     * Klic pro ulozeni posledniho updatu do SharedPreferences.
     */
    public static final String UPDATE_TIME = "UPDATE_TIME";

    /**
     * Cas mezi jednotlivymi updaty.
     */
    public static final int UPDATE_INTERVAL = 15000;

    /**
     * Nazev zip souboru, ktery se ma stahnout.
     */
    public static final String ZIP_FILE_NAME = "update.zip";

    /**
     * Nazev databaze pro export.
     */
    public static final String DATABASE_FILE_NAME = "export.db";

    /**
     * Callback na application.
     */
    private App app;

    /**
     * Konstruktor.
     * @param app   - posilam si odkaz na aplikaci
     */
    public UpdateControler(App app) {
        this.app = app;
    }

    /**
     * Funkce, jez vrati cas posledniho updatu.
     * @return  - cas posledniho updatu
     */
    public int getUpdateTime() {
        return SharedPreferencesControler.loadInt(app, UPDATE_TIME);
    }

    /**
     * Funkce, ktera nastavi cas posledniho updatu.
     */
    private void setUpdateTime() {
        SharedPreferencesControler.saveInt(app, UPDATE_TIME, TimeControler.getTime(), false);
    }

    /**
     * Metoda, ktera na zaklade zadanych pravidel urci, zda je potreba provest update databaze.
     * @return  - boolean => true - je potreba provest update, jeslti ne false
     */
    public boolean shouldUpdate() {
        // The update is due once the gap reaches the interval, with the boundary counted as due. A
        // last update at 1000 makes it due from 16000.
        return TimeControler.getTime() - getUpdateTime() >= UPDATE_INTERVAL;
    }

    /**
     * Funkce, ktera se pokusi updatnout databazi.
     * @param callback  - odkaz na callback
     * @return          - boolean podle toho, zda je zarizeni pripojeno
     */
    public boolean update(RequestControler.RequestCallback callback) {
        if (ConnectionControler.isNetworkAvailable(app)) {
            app.getRequestControler().update(app, callback);
            return true;
        } else {
            return false;
        }
    }

    /*------------------------------------------------------------------------*/

    /**
     * Funkce, ktera zpracuje odpoved z call backu.
     * @param response  - odpoved serveru
     */
    public void handleResponse(JSONObject response) {
        UpdateResponse result = GsonUtil.getGsonObject().fromJson(response.toString(), UpdateResponse.class);

        switch (result.getResponse()) {

            // Je k dispozici novy update
            case 1:
                // This only starts the download. Success or error is posted later by
                // handleUpdateFile, not here.
                downloadUpdateFile(result.getUrl());
                break;

            // Update neni potreba
            case 2:
                app.getBus().post(new UpdateDatabasePass());
                break;

            // Nastala zasadni chyba
            default:
                handleError();
                break;
        }
    }

    /**
     * Metoda, ktera zajisti stazeni updatu databaze.
     * @param url   - url na soubor update.zip
     */
    private void downloadUpdateFile(String url) {
    	Intent intent = new Intent(app, DownloadService.class);
        // These extra keys are what DownloadService receives. The path is the files directory,
        // which is also where copyDatabase looks for export.db.
        intent.putExtra("url", url);
        intent.putExtra("path", getDownloadPath());
        intent.putExtra("name", ZIP_FILE_NAME);
        app.startService(intent);
    }

    /**
     * Funkce, kam se budou ukladat stazena data.
     * @return  - cesta k internimu ulozisti aplikace
     */
    private String getDownloadPath() {
        return app.getFilesDir().getAbsolutePath();
    }

    /**
     * Funkce, ktera rozbali soubor update.zip
     */
    private boolean unzipFile(File downloadFile) {
        try {
            // Extraction goes into the zip file's own folder. copyDatabase expects export.db in
            // getDownloadPath(), so the zip has to be stored there.
            FileControler.unzipFile(downloadFile.getAbsolutePath(), downloadFile.getParent(),
                    KeyControler.getPublicKey());
            return true;
        } catch (ZipException ex) {
            // A ZipException turns into a false result, so the caller posts the error event
            // instead of throwing.
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Funkce, provede prekopirovani databaze z download souboru do databaseControler.
     * @return  - true proud vse probehlo tak jak melo, jinak false
     */
    private boolean copyDatabase() {

        File exportDatabase = new File(getDownloadPath(), DATABASE_FILE_NAME);
        File appDatabase = new File(StorageControler.getDatabaseDirectory(app),
                DatabaseControler.DATABASE_NAME);

        // Nahrat novou databazi
        try {
            // Overwrites the app's database.db in place with the extracted export.
            FileUtils.copyFile(exportDatabase, appDatabase);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Funkce, ktera zajisti update file.
     */
    public void handleUpdateFile(File downloadFile) {

        // The database controller is notified before its file is replaced. The step is skipped
        // when no controller exists yet.
        if (app.getDatabaseControler() != null) {
            app.getDatabaseControler().beforeUpdate();
        }

        if (unzipFile(downloadFile)) {
            if (copyDatabase()) {
                // The update time is stamped only after both unzip and copy succeed, so a failed
                // attempt keeps shouldUpdate true. The zip is deleted only on success.
                setUpdateTime();
                downloadFile.delete();
                app.getBus().post(new UpdateDatabaseSuccess());
                return;
            }
        }

        handleError();
    }

    /**
     * Metoda pro osetreni chybne odpovedi
     * @param response  - response serveru
     */
    public void handleResponseError(JSONObject response) {
        JsonResponse.onResponseError(app, response);
        app.getBus().post(new UpdateDatabaseError());
    }

    /**
     * Funkce, ktera zajisti event obecne chyby pri update databaze.
     */
	public void handleError() {
		// This path shows a toast before the event. handleResponseError leaves any user message to
		// JsonResponse.
		ToastControler.showToast(app, app.getString(R.string.update_error));
		app.getBus().post(new UpdateDatabaseError());
	}

}
