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
            Method destroy = Parse.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
