/*
 * Static wrappers around one private preferences file named by PREFERENCES. Each save opens an
 * editor, puts one value and passes it to write, and each load returns the stored value or a fixed
 * default.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's shared preferences. Unset values read as 0, false and "".
 */
public class SharedPreferencesControler {

    private static final String PREFERENCES = "sizeid";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * apply true writes in the background; false writes at once.
     */
    private static void write(SharedPreferences.Editor editor, boolean apply) {
        if (apply) {
            // apply returns at once and writes to disk later, while commit blocks until the write
            // ends.
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static void saveInt(Context context, String key, int value, boolean apply) {
        write(getPreferences(context).edit().putInt(key, value), apply);
    }

    public static int loadInt(Context context, String key) {
        // A stored 0 and an unset key read the same, so callers cannot tell them apart.
        return getPreferences(context).getInt(key, 0);
    }

    public static void saveBoolean(Context context, String key, boolean value, boolean apply) {
        write(getPreferences(context).edit().putBoolean(key, value), apply);
    }

    public static boolean loadBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void saveString(Context context, String key, String value, boolean apply) {
        write(getPreferences(context).edit().putString(key, value), apply);
    }

    public static String loadString(Context context, String key) {
        // Returns "" for an unset key, never null.
        return getPreferences(context).getString(key, "");
    }
}
