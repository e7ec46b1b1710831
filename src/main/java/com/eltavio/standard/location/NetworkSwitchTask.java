/*
 * At half the GPS wait, adds network-provider updates on the same listener beside the GPS request.
 * The first fix from either source ends the wait, and stop removes both.
 */
package com.eltavio.standard.location;

import android.location.LocationManager;

import com.cmcm.common.log.CMLog;

/**
 * Network location switch task
 *
 */
class NetworkSwitchTask implements Runnable {
    NetworkSwitchTask(AndroidGpsProvider provider) {
        androidGpsProvider = provider;
    }

    final AndroidGpsProvider androidGpsProvider;

    @Override
    public void run() {
        CMLog.logDebug(AndroidGpsProvider.TAG, "切换成网络定位");
        androidGpsProvider.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, androidGpsProvider.listener);
    }
}
