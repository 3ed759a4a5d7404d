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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part that Robolectric leaves out: starts the activities and services the app
 * asks for and lets the main looper run.
 */
public class Host {

    private final Application app;
    /** The task's screens, bottom first; the top one is shown. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Activity> resumed = new HashSet<>();
    private Activity last;

    public Host(Application app) {
        this.app = app;
        // An installed package is signed.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("01")};
    }

    /**
     * Starts an activity as the launcher or a startActivity call would: the screen below is
     * paused and stopped; one that finishes in onCreate is destroyed without being shown.
     */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        if (!stack.isEmpty()) {
            hide(stack.get(stack.size() - 1));
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            stack.add(controller);
            resumed.add(controller.get());
        }
        last = controller.get();
        idle();
        return controller.get();
    }

    /** The user leaves the shown screen and comes back to it. */
    public void reopen() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        hide(top);
        show(top);
    }

    /** The shown screen is made anew from its saved state, as after a rotation. */
    public Activity recreate() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        resumed.remove(top.get());
        top.recreate();
        resumed.add(top.get());
        idle();
        return top.get();
    }

    private void hide(ActivityController<? extends Activity> controller) {
        if (resumed.remove(controller.get())) {
            controller.pause().stop();
        }
    }

    private void show(ActivityController<? extends Activity> controller) {
        controller.restart().resume().topActivityResumed(true);
        resumed.add(controller.get());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown. */
    public Activity current() {
        return stack.isEmpty() ? last : stack.get(stack.size() - 1).get();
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
                throw new AssertionError("timed out waiting; showing " + current());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper. Screens that have finished are destroyed, and the one below comes
     * back unless the app asked for another screen, as on a device.
     */
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                stack.remove(controller);
                hide(controller);
                controller.destroy();
            }
        }
        Intent next = Shadows.shadowOf(app).peekNextStartedActivity();
        if (!stack.isEmpty() && !resumed.contains(current()) && (next == null || next.getComponent() == null)) {
            show(stack.get(stack.size() - 1));
        }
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
        while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue; // a system screen, e.g. the permission request
            }
            try {
                start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return current();
    }
}
