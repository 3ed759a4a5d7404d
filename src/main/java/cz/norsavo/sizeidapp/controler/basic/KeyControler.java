package cz.norsavo.sizeidapp.controler.basic;

import cz.norsavo.sizeidapp.app.App;

/**
 * Keeps the private key the server gives at login, and knows the password of update.zip.
 */
public class KeyControler {

    private static final String PRIVATE_KEY = "PRIVATE_KEY";
    private static final String PUBLIC_KEY = "sizeid-update";

    public static void saveKey(App app, String key) {
        SharedPreferencesControler.saveString(app, PRIVATE_KEY, key, false);
    }

    public static String getPublicKey() {
        return PUBLIC_KEY;
    }
}
