package cz.norsavo.sizeidapp.controler.process;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.ConnectionControler;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationError;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationStart;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationSuccess;
import cz.norsavo.sizeidapp.json.GsonUtil;
import cz.norsavo.sizeidapp.json.JsonResponse;
import cz.norsavo.sizeidapp.json.registration.RegistrationResponse;
import cz.norsavo.sizeidapp.json.synchronization.SynchronizationResponse;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Synchronizacni controler ma na starost vsechny operace spojene s pokusem synchronizovat data uzivatele.
 */
public class SynchronizationControler {

    /**
     * Klic pro ulozeni posledni synchronizace do SharedPreferences.
     */
    public static final String SYNCHRONIZATION_TIME = "SYNCHRONIZATION_TIME";

    /**
     * Klic pro ulozeni, zda je potreba zazadat o push synchronizaci.
     */
    public static final String SYNCHRONIZATION_PUSH = "SYNCHRONIZATION_PUSH";

    /**
     * Klic pro ulozeni casu kdy bylo odeslana posledni push synchronizacni zadost.
     */
    public static final String SYNCHRONIZATION_PUSH_TIME = "SYNCHRONIZATION_PUSH_TIME";

    /**
     * Minimalni doba mezi synchronizacemi.
     */
    public static final int SYNCHRONIZATION_MIN_INTERVAL = 1;

    /**
     * Odkaz na samotnou aplikaci.
     */
    private App app;

    /**
     * Konstruktor
     * @param app   - Treba si predat aplikace
     */
    public SynchronizationControler(App app) {
        this.app = app;
    }

    /**
     * Funkce na zjisteni casu posledni synchronizace.
     * @return  - cas posledni synchronizace ulozeny v SharedPreferences
     */
    public int getSynchronizationTime() {
        return SharedPreferencesControler.loadInt(app, SYNCHRONIZATION_TIME);
    }

    /**
     * Funkce, ktera zjisti, jestli je vse synchronizovano.
     * @return  - boolean => true - vse je synchronizovano, jinak false
     */
    public boolean isAllSynchronized() {
        int time_person = 0;
        int time_request = 0;
        int time_Last_Edit = 0;

        time_person = app.getDataControler().getLastEditPerson();
        time_request = app.getDataControler().getLastEditRequest();

        // Porovnam cas ktery je vyssi a ten pres = a nakonec i tuhle hodnotu porovnam s cas posledni synchronizace
        // Idealni pokud je nastaven cas posledni synchronizace na 0 pokud jeste nesynchronizovalo
        if (time_person >= time_request) {
            // Keeps the larger of the two edit times. When they are equal, both branches assign
            // the same value. For example, person 120 and request 90 give 120, which counts as
            // synchronized only if the stored sync time is at least 120.
            time_Last_Edit = time_person;
        } if (time_request >= time_person) {
            time_Last_Edit = time_request;
        }

        return time_Last_Edit <= getSynchronizationTime();
    }

    /**
     * Funkce, ktera zjisti jestli je potreba zazadat na serveru o push synchronizaci.
     * @return  - boolean => true - je potreba zazadat o push synchronizaci, jinak false
     */
    public boolean isSyncPushDemand() {
        return SharedPreferencesControler.loadBoolean(app, SYNCHRONIZATION_PUSH);
    }

    /**
     * Funkce, ktera zjisti jestli je potreba synchronizovat.
     * @return - boolean => true - je potreba synhronizovat, jinak false
     */
    public boolean isSyncTime() {
        int time_Diff;
        time_Diff = TimeControler.getTime() - getSynchronizationTime();
        // This is a strict comparison, so the gap must be at least 2. With a last sync at 98, a
        // time of 99 returns false and 100 returns true.
        if (time_Diff > SYNCHRONIZATION_MIN_INTERVAL) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Funkce, ktera nastavi novou hodnotu posledni synchronizace.
     */
    public void setSynchronizationTime() {
        // Saving a sync also clears any pending push request, because a full sync makes a separate
        // push unnecessary.
        SharedPreferencesControler.saveInt(app, SYNCHRONIZATION_TIME, TimeControler.getTime(), false);
        setPushSyncDemandComplete();
    }

    /**
     * Funkce, ktera potvrdi splneni zazadani server o push synchronizaci.
     */
    public void setPushSyncDemandComplete() {
        SharedPreferencesControler.saveInt(app, SYNCHRONIZATION_PUSH_TIME, TimeControler.getTime(), false);
        SharedPreferencesControler.saveBoolean(app, SYNCHRONIZATION_PUSH, false, false);
    }

    /**
     * Funkce, ktera se pokusi provest synchronizaci dat s serverem.
     * @param callback  - odkaz na callback interface
     * @return          - boolean
     */
    public boolean synchronize(RequestControler.RequestCallback callback) {
        // Without a network connection, no request is sent, no event is posted and the method
        // returns false.
        if (ConnectionControler.isNetworkAvailable(app)) {
            app.getRequestControler().synchronize(app, callback);
            return true;
        } else {
            return false;
        }
    }

    /*------------------------------------------------------------------------*/

    /**
     * Funkce, ktera zpracuje odpoved na pozadavek o synchronizaci.
     * @param response  - odpoved serveru
     */
    public void handleResponse(JSONObject response) {
        // A response code of 1 means the server sent data and 2 means it had none; any other code
        // posts only the error event and leaves the sync time unchanged.
        SynchronizationResponse result = GsonUtil.getGsonObject().fromJson(response.toString(),
                SynchronizationResponse.class);

        switch (result.getResponse()) {

            // Server vratil data
            case 1:
                // The start event goes out before the local tables are wiped. The sync time is
                // stamped only after both imports finish, so an exception during import leaves
                // isAllSynchronized and isSyncTime as they were.
                app.getBus().post(new SynchronizationStart());
                importPersonModels(result.getPerson_list());
                importRequestModels(result.getRequest_list());
                setSynchronizationTime();
                app.getBus().post(new SynchronizationSuccess());
                break;

            // Server nevratil zadna data
            case 2:
                // Even with no data returned, the sync time advances, so isSyncTime reports false
                // until the minimum interval passes again.
                setSynchronizationTime();
                app.getBus().post(new SynchronizationSuccess());
                break;

            default:
                handleError();
                break;
        }
    }

    /*------------------------------------------------------------------------*/

    /**
     * Import dat po prihlaseni.
     * @param user_id       - user id
     * @param requests      - seznam poptavek
     * @param persons       - seznam lidi
     */
    public void importDataAfterLogin(int user_id, List<RequestModel> requests, List<PersonModel> persons) {
        PersonModel person = null;

        person = new Select().from(PersonModel.class).where("type = 1 AND user_id = " + user_id).executeSingle(); // Hledam zda uz je user ulozeny

        // Server data overwrites local tables only when this user has no own row (type 1) yet, or when
        // every local edit is already synchronized. Otherwise the unsynced local edits are kept
        // and the server lists are ignored.
        if (person == null) { // Pokud je osoba null to znamena, ze tu jeste data nejsou a tak je nahraju
            importPersonModels(persons);
            importRequestModels(requests);
        } else if (isAllSynchronized()) { // Kontrola jestli vsechny zmeny cloud synchronizoval, pokud ano nahraju
            importPersonModels(persons);
            importRequestModels(requests);
        }
    }

    /**
     * Import dat po registraci.
     * @param requests  - seznam poptavek
     * @param persons   - seznam osob
     */
    public void importDataAfterRegistration(List<RequestModel> requests, List<PersonModel> persons) {
        importPersonModels(persons);
        importRequestModels(requests);
    }

    /**
     * Import dat po prihlaseni ze sociality.
     * @param requests  - seznam poptavek
     * @param persons   - seznam lidi
     */
    public void importDataAfterFacebookLogin(List<RequestModel> requests, List<PersonModel> persons) {
        importPersonModels(persons);
        importRequestModels(requests);
    }

    /**
     * Funkce, ktera vycisti databazi ohledne tabulky poptavek a provede import novych poptavek.
     * @param requests  - seznam novych poptavek
     */
    private void importRequestModels(List<RequestModel> requests) {
        // The whole table is deleted before saving, so an empty list leaves it empty and rows
        // missing from the list are lost.
        new Delete().from(RequestModel.class).execute(); // smazu celou tabulku pro vlozeni novych dat
        for (RequestModel request : requests) {
            request.saveRequest();
        }
    }

    /**
     * Funkce, ktera smaze tabulku osob a naimportuje do nich nova data.
     * @param persons   - seznam novych dat
     */
    private void importPersonModels(List<PersonModel> persons) {
        // The whole table is deleted before saving, including the not-logged-in person, so an
        // empty list leaves no persons at all.
        new Delete().from(PersonModel.class).execute(); // smazu celou tabulku pro vlozeni novych dat
        for (PersonModel person : persons) {
            person.savePerson();
        }
    }

    /**
     * Funkce, ktera zpracuje chybnou odpoved serveru, vhodne napriklad pokud je chybna http request atp.
     * @param response  - odpoved serveru
     */
    public void handleResponseError(JSONObject response) {
        JsonResponse.onResponseError(app, response);
        app.getBus().post(new SynchronizationError());
    }

    /**
     * Funkce, ktera zpracuje obecnou chybu synchronizace.
     */
    public void handleError() {
        app.getBus().post(new SynchronizationError());
    }

    /**
     * Funkce, ktera zjisti jestli jsou nejaka data, ktera na sebe nejsou prihlasena.
     * @return  - boolean
     */
    public boolean isThereUnregisteredData() {
        PersonModel person = DataControler.getNotLoggedUserPerson();

        // With no not-logged-in person there is nothing to merge. Otherwise it reports
        // unregistered data unless that person is clear.
        if (person == null) {
            return false;
        } else {
            return !person.isClear();
        }
    }

    /**
     * Funkce, ktera zpracuje odpoved registrace a provede import dat.
     * @param result    - zpracovana data z json
     */
    public void importDataAndMergeAfterRegistration(RegistrationResponse result) {
        PersonModel old_person = DataControler.getNotLoggedUserPerson(); // Nepřihlášený user
        // The copy must be made before the import, because the import deletes every PersonModel
        // row, including the unregistered person. Only this in-memory copy keeps its measurements.
        // A not-logged-in person must exist here, since createCopyPerson reads its fields
        // directly.
        PersonModel copy_person = createCopyPerson(old_person); // nezbytné pro sloučení dat po registraci

        // import dat po registraci
        importDataAfterRegistration(result.getRequest_list(), result.getPerson_list());

        // Získání uživatele z databáze, a vložení dat, které jsou nepřihlášené
        PersonModel new_person = DataControler.getUserPerson();
        if (new_person != null) {
            joinPersonAttributes(copy_person, new_person);
            // Stamping the current time gives the merged values an edit time newer than the last
            // sync.
            new_person.setEdit_time(TimeControler.getTime());
            new_person.save();
        }
    }

    /**
     * Vytvoření kopie person modelu => situace je taková, ze v telefonnu budou nepřihlášená data, uživatel
     * se pak zaregistruje a uns aby se nepřihlášená data sloučila s přihlášeným uživatelem
     * @param old           - Person model
     * @return              - Person model
     */
    private PersonModel createCopyPerson(PersonModel old) {
        // Only gender and the ten body measurements are copied. All other fields of the copy keep
        // the defaults of a new PersonModel.
        PersonModel copy = new PersonModel();
        copy.setGender(old.getGender());
        copy.setBody_height(old.getBody_height());
        copy.setNeck_circ(old.getNeck_circ());
        copy.setArm_length(old.getArm_length());
        copy.setChest_circ(old.getChest_circ());
        copy.setWaist_circ(old.getWaist_circ());
        copy.setBelly_circ(old.getBelly_circ());
        copy.setHips_circ(old.getHips_circ());
        copy.setInside_leg(old.getInside_leg());
        copy.setOutside_leg(old.getOutside_leg());
        copy.setFoot_length(old.getFoot_length());

        return copy;
    }

    /**
     * Funkce provede sloučení atributů osoby
     * @param from              - Model kde jsou aktuální data
     * @param in                - Model kam to má ležet
     */
    private void joinPersonAttributes(PersonModel from, PersonModel in) {
        // Every listed field of in is overwritten, even where from holds an unset value, so the
        // unregistered values always win over the server values.
        in.setGender(from.getGender());
        in.setBody_height(from.getBody_height());
        in.setNeck_circ(from.getNeck_circ());
        in.setArm_length(from.getArm_length());
        in.setChest_circ(from.getChest_circ());
        in.setWaist_circ(from.getWaist_circ());
        in.setBelly_circ(from.getBelly_circ());
        in.setHips_circ(from.getHips_circ());
        in.setInside_leg(from.getInside_leg());
        in.setOutside_leg(from.getOutside_leg());
        in.setFoot_length(from.getFoot_length());
    }
}
