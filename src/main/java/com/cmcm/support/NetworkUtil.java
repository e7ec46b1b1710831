/*
 * Reads the active network once per call and treats it as present only when it is connected;
 * isWifi and isMobile split that network by type.
 */
package com.cmcm.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static NetworkInfo getActive(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            // A network that is known but not connected counts as none, so all three public checks
            // return false.
            return (info != null && info.isConnected()) ? info : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return getActive(context) != null;
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActive(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Any connected network other than Wi-Fi counts as mobile data.
     */
    public static boolean isMobile(Context context) {
        NetworkInfo info = getActive(context);
        return info != null && info.getType() != ConnectivityManager.TYPE_WIFI;
    }
}
