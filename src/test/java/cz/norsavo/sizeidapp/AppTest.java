package cz.norsavo.sizeidapp;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cz.norsavo.sizeidapp.activitiy.LoginActivity;
import cz.norsavo.sizeidapp.activitiy.LoginPortalActivity;
import cz.norsavo.sizeidapp.activitiy.MainActivity;
import cz.norsavo.sizeidapp.activitiy.RegistrationActivity;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.process.SynchronizationControler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Runs each test against a fresh app and a fresh server stand-in on the address the app is set to.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected App app;
    protected Host host;

    @Before
    public void startServer() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = StubServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
        host = new Host(app);
    }

    /**
     * Robolectric makes a new App for every test in one JVM, and Parse allows one initialisation
     * per process, so it is reset for the next test's App.
     */
    @After
    public void stopServer() throws Exception {
        host.idle();
        server.stop();
        Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
    }

    /** database.db as a first start leaves it when the server has no update. */
    protected void installDatabase() throws Exception {
        File file = app.getDatabasePath("database.db");
        file.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("export.db"); OutputStream out = new FileOutputStream(file)) {
            IOUtils.copy(in, out);
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife's click guard comes back then). */
    protected void click(View view) {
        view.performClick();
        host.idle();
    }

    /** The shown view whose text is the given string resource. */
    protected View withText(View root, int text) {
        String wanted = app.getString(text);
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected View withText(Activity activity, int text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    protected void type(View view, String text) {
        ((EditText) view).setText(text);
        host.idle();
    }

    protected MainActivity startAsGuest() throws Exception {
        installDatabase();
        LoginPortalActivity portal = host.start(LoginPortalActivity.class, null);
        click(withText(portal, R.string.continue_without_account));
        return host.waitForScreen(MainActivity.class);
    }

    /** Registers a new account through the registration screen and ends in the main window. */
    protected MainActivity register(String email, String password) throws Exception {
        installDatabase();
        app.afterUpdate();
        submitRegistration(email, password);
        return host.waitForScreen(MainActivity.class);
    }

    /** Opens the registration screen, fills it in and taps its button. */
    protected RegistrationActivity submitRegistration(String email, String password) {
        RegistrationActivity registration = host.start(RegistrationActivity.class, null);
        type(registration.findViewById(R.id.edittext_email), email);
        type(registration.findViewById(R.id.edittext_password), password);
        type(registration.findViewById(R.id.edittext_password_again), password);
        click(registration.findViewById(R.id.registration_button));
        return registration;
    }

    /** Registers and waits until the sync the main window starts on its first resume is over. */
    protected MainActivity registerAndSync(String email, String password) throws Exception {
        MainActivity main = register(email, password);
        host.waitFor(() -> app.getSynchronizationControler().isAllSynchronized());
        return main;
    }

    /** Taps an item of the main window's menu (a ripple layout hands its click listener to its child). */
    protected void tapMenu(MainActivity main, int item) {
        click(((ViewGroup) main.findViewById(item)).getChildAt(0));
    }

    /** Logs in through the email login screen and ends in the main window. */
    protected MainActivity login(String email, String password) {
        LoginActivity login = host.start(LoginActivity.class, null);
        type(login.findViewById(R.id.edittext_email), email);
        type(login.findViewById(R.id.edittext_password), password);
        click(login.findViewById(R.id.login_button));
        return host.waitForScreen(MainActivity.class);
    }

    /** As if the last synchronization were long ago: the next one is due. */
    protected void syncDue() {
        SharedPreferencesControler.saveInt(app, SynchronizationControler.SYNCHRONIZATION_TIME, 0, false);
    }

    /** Waits until a synchronization (due since syncDue or a fresh start) has ended and the screen is back. */
    protected void synced() {
        host.waitFor(() -> SharedPreferencesControler.loadInt(app, SynchronizationControler.SYNCHRONIZATION_TIME) != 0);
        host.idle();
    }

    /**
     * The shown row of the persons list in the main window with this name, or null. A sync that a
     * tap started may still show its own screen, so this waits for the list to come back.
     */
    protected View row(Activity main, String name) {
        host.waitFor(() -> main.findViewById(R.id.container).findViewById(R.id.list) != null);
        ListView list = main.findViewById(R.id.container).findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && name.equals(((TextView) row.findViewById(R.id.person_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
