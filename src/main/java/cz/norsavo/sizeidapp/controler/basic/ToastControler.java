/*
 * Shows text as a short Android toast; call it from a thread with a Looper.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.content.Context;
import android.widget.Toast;

public class ToastControler {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
