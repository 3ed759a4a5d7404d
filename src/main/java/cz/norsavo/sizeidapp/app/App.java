/*
 * Sets up process-wide state at start: ActiveAndroid, Parse pointed at server_url plus "parse/", a
 * main-thread bus, and each controller except the two database ones, each given this App where it
 * takes one. Screens reach all of these through the getters. getDatabaseControler and
 * getDataControler return null until afterUpdate has run. The App listens on its own bus for
 * SynchronizationSuccess to refresh recommendations, and LoginActivity calls beforeMainStart
 * before it opens MainActivity.
 */
package cz.norsavo.sizeidapp.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import com.parse.Parse;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.DatabaseControler;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.process.ChangeEmailControler;
import cz.norsavo.sizeidapp.controler.process.ChangePasswordControler;
import cz.norsavo.sizeidapp.controler.process.FacebookLoginControler;
import cz.norsavo.sizeidapp.controler.process.ForgottenPasswordControler;
import cz.norsavo.sizeidapp.controler.process.GCMControler;
import cz.norsavo.sizeidapp.controler.process.LoginControler;
import cz.norsavo.sizeidapp.controler.process.RecommendControler;
import cz.norsavo.sizeidapp.controler.process.RegistrationControler;
import cz.norsavo.sizeidapp.controler.process.SendLogControler;
import cz.norsavo.sizeidapp.controler.process.SynchronizationControler;
import cz.norsavo.sizeidapp.controler.process.UpdateControler;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationSuccess;
import cz.norsavo.sizeidapp.fragment.MenuFragment;

import java.util.Locale;

/**
 * Application: holds the event bus and every controller. The size-chart database (database.db) is
 * opened only by afterUpdate(), so the start-up update can seed or replace the file first.
 */
public class App extends Application {

    /**
     * Created before the controllers are built, so getBus already returns it while they are
     * constructed.
     */
    private Bus bus;

    /**
     * Null until afterUpdate runs; each later call replaces it rather than reusing it.
     */
    private DatabaseControler databaseControler;
    /**
     * Built over the current databaseControler; afterUpdate replaces both together.
     */
    private DataControler dataControler;
    private DialogControler dialogControler;
    private RequestControler requestControler;
    private LoginControler loginControler;
    private RegistrationControler registrationControler;
    private FacebookLoginControler facebookLoginControler;
    private ForgottenPasswordControler forgottenPasswordControler;
    private ChangeEmailControler changeEmailControler;
    private ChangePasswordControler changePasswordControler;
    private RecommendControler recommendControler;
    private SendLogControler sendLogControler;
    private SynchronizationControler synchronizationControler;
    private UpdateControler updateControler;
    private GCMControler gcmControler;

    /**
     * Value last confirmed in the measure edit dialog.
     */
    private double lastValueSetInDialogInput;

    @Override
    public void onCreate() {
        super.onCreate();

        ActiveAndroid.initialize(this);
        // The server address is server_url with "parse/" appended directly, so server_url has to
        // end with a slash.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("YOUR_PARSE_APPLICATION_ID")
                .server(getString(R.string.server_url) + "parse/")
                .build());

        bus = new MainThreadBus();

        dialogControler = new DialogControler(this);
        // The only controller built without the App.
        requestControler = new RequestControler();
        loginControler = new LoginControler(this);
        registrationControler = new RegistrationControler(this);
        facebookLoginControler = new FacebookLoginControler(this);
        forgottenPasswordControler = new ForgottenPasswordControler(this);
        changeEmailControler = new ChangeEmailControler(this);
        changePasswordControler = new ChangePasswordControler(this);
        recommendControler = new RecommendControler(this);
        sendLogControler = new SendLogControler(this);
        synchronizationControler = new SynchronizationControler(this);
        updateControler = new UpdateControler(this);
        gcmControler = new GCMControler(this);

        // Registered last, after recommendControler exists, because afterSync calls it.
        bus.register(this);
    }

    /**
     * (Re)opens database.db; called once the start-up update has finished with the file.
     */
    public void afterUpdate() {
        // On a repeated call the previous database is closed before a new one is opened on the
        // same file.
        if (databaseControler != null) {
            databaseControler.close();
        }
        databaseControler = new DatabaseControler(this);
        // The data controller is rebuilt as well, so it is never left holding the closed
        // DatabaseControler.
        dataControler = new DataControler(this, databaseControler);
    }

    /**
     * Prepares the main window: a fresh recommendation and the first menu item.
     */
    public void beforeMainStart() {
        recommendControler.init();
        MenuFragment.setSelectedMenuPositionDefault(this);
    }

    /**
     * The import of a synchronization gives every person a new id.
     */
    @Subscribe
    public void afterSync(SynchronizationSuccess event) {
        // Delivered on the main thread by MainThreadBus, whichever thread posted the success.
        recommendControler.afterSync();
    }

    /**
     * Language of the device, e.g. "en" or "cs".
     */
    public static String getLanguage() {
        // Only the language part is returned: a default locale of cs_CZ gives "cs" without the
        // country.
        return Locale.getDefault().getLanguage();
    }

    public Bus getBus() {
        return bus;
    }

    public DatabaseControler getDatabaseControler() {
        return databaseControler;
    }

    /**
     * Null until afterUpdate has run.
     */
    public DataControler getDataControler() {
        return dataControler;
    }

    public DialogControler getDialogControler() {
        return dialogControler;
    }

    public RequestControler getRequestControler() {
        return requestControler;
    }

    public LoginControler getLoginControler() {
        return loginControler;
    }

    public RegistrationControler getRegistrationControler() {
        return registrationControler;
    }

    public FacebookLoginControler getFacebookLoginControler() {
        return facebookLoginControler;
    }

    public ForgottenPasswordControler getForgottenPasswordControler() {
        return forgottenPasswordControler;
    }

    public ChangeEmailControler getChangeEmailControler() {
        return changeEmailControler;
    }

    public ChangePasswordControler getChangePasswordControler() {
        return changePasswordControler;
    }

    public RecommendControler getRecommendControler() {
        return recommendControler;
    }

    public SendLogControler getSendLogControler() {
        return sendLogControler;
    }

    public SynchronizationControler getSynchronizationControler() {
        return synchronizationControler;
    }

    public UpdateControler getUpdateControler() {
        return updateControler;
    }

    public GCMControler getGCMControler() {
        return gcmControler;
    }

    public double getLastValueSetInDialogInput() {
        return lastValueSetInDialogInput;
    }

    public void setLastValueSetInDialogInput(double lastValueSetInDialogInput) {
        this.lastValueSetInDialogInput = lastValueSetInDialogInput;
    }

    /**
     * Delivers every event on the main thread. Screens register on each resume, some without
     * unregistering on pause, so registering an object that is already registered is ignored.
     * Screens unregister at destroy, also when they closed before they registered, so
     * unregistering an object that is not registered is ignored too.
     */
    private static class MainThreadBus extends Bus {

        /**
         * Bound to the main looper, so every runnable it queues runs on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        private MainThreadBus() {
            // ThreadEnforcer.ANY accepts posts from any thread; the post override below moves
            // delivery to the main thread instead.
            super(ThreadEnforcer.ANY);
        }

        @Override
        public void register(Object object) {
            try {
                // Otto reports a repeat registration with IllegalArgumentException. Only that
                // exception type is caught, so other failures still propagate.
                super.register(object);
            } catch (IllegalArgumentException alreadyRegistered) {
            }
        }

        @Override
        public void unregister(Object object) {
            try {
                // As in register, only IllegalArgumentException is caught.
                super.unregister(object);
            } catch (IllegalArgumentException notRegistered) {
            }
        }

        @Override
        public void post(final Object event) {
            // On the main thread the event is delivered at once, inside the caller's post call.
            // From any other thread it is queued, so the caller returns before any subscriber
            // runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // MainThreadBus.super reaches Bus.post directly; calling post on this bus
                        // here would loop back into this override.
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
