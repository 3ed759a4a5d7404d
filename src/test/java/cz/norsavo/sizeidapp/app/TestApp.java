package cz.norsavo.sizeidapp.app;

import com.parse.Parse;

import java.lang.reflect.Method;

/**
 * Robolectric makes a new App for every test in one JVM; Parse allows one initialisation per
 * process, so it is reset first.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Method isInitialized = Parse.class.getDeclaredMethod("isInitialized");
            isInitialized.setAccessible(true);
            if ((Boolean) isInitialized.invoke(null)) {
                Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
                reset.setAccessible(true);
                reset.invoke(null);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
