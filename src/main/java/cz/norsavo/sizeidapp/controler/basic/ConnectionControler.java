/*
 * Reports whether a mobile or Wi-Fi connection is currently in the CONNECTED state, asking the
 * platform ConnectivityManager through the App context.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.norsavo.sizeidapp.app.App;

public class ConnectionControler {

    public static boolean isNetworkAvailable(App app) {
        boolean status=false;
        try{
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Mobile is checked first, and Wi-Fi is queried only when mobile is absent or not
            // connected. Any exception is printed and leaves the result false.
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
                status= true;
            }else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if(netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED)
                    status= true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return status;
    }
}
