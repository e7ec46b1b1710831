/*
 * Reports whether the device has a network connection or is making one. It checks mobile first,
 * then Wi-Fi, then whatever network is active.
 */
package com.alterel.screensaversdk.screensaver.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /**
     * Returns false for a null context, for a missing ConnectivityManager, and for any Throwable
     * raised while querying.
     */
    public static boolean isNetworkAvailable(Context context){
        if (context == null){
            return false;
        }
        ConnectivityManager manager = null;
        try {
            manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
        }
        if (manager == null){
            return false;
        }

        try {
            final NetworkInfo nwi = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (null != nwi) {
                final NetworkInfo.State state = nwi.getState();
                // CONNECTING counts as available, so a mobile or Wi-Fi link still being set up
                // already returns true.
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    return true;
                }
            }

            final NetworkInfo nwi2 = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (null != nwi2) {
                final NetworkInfo.State state = nwi2.getState();
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    return true;
                }
            }

            // Fallback for other network types, where only a fully connected active network
            // counts.
            final NetworkInfo info = manager.getActiveNetworkInfo();
            if(info != null){
                return info.isConnected();
            }
        }catch (Throwable e){
        }
        return false;
    }
}
