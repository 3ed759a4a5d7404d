package cz.norsavo.sizeidapp.controler.basic;

/**
 * The app's clock: whole seconds since the epoch.
 */
public class TimeControler {

    public static int getTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
