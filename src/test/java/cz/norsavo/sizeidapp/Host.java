package cz.norsavo.sizeidapp;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part that Robolectric leaves out: starts the activities and services the app
 * asks for and lets the main looper run.
 */
public class Host {

    private final Application app;
    private ActivityController<? extends Activity> current;
    private final Map<Activity, ActivityController<? extends Activity>> started = new HashMap<>();

    public Host(Application app) {
        this.app = app;
        // An installed package is signed.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("01")};
    }

    /** Starts an activity as the launcher or a startActivity call would. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        current = controller;
        started.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Shows a screen again once the screens started over it have finished, as back does. */
    public <T extends Activity> T back(T activity) {
        current = started.get(activity);
        current.pause().resume();
        idle();
        return activity;
    }

    public Activity current() {
        return current.get();
    }

    /** Answers the activity's pending permission request as the system does after the user's tap. */
    public void answerPermissions(Activity activity, String[] permissions, int result) {
        Intent request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    /** Follows the app's screens until the given one is shown. */
    public <T extends Activity> T waitForScreen(Class<T> type) {
        waitFor(() -> type.isInstance(follow()));
        return type.cast(current());
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; showing " + (current == null ? null : current.get()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the services the app asked to start, each on this thread, as the system would. */
    @SuppressWarnings("unchecked")
    public void runServices() throws Exception {
        Intent intent;
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            IntentService service = Robolectric.buildIntentService(type, intent).create().get();
            java.lang.reflect.Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
        }
        idle();
    }

    /**
     * Follows every activity the app started until none is left; returns the last one, which is
     * the screen shown.
     */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        Intent next;
        while ((next = Shadows.shadowOf(current.get()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue; // a system screen, e.g. the permission request
            }
            try {
                start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return current.get();
    }
}
