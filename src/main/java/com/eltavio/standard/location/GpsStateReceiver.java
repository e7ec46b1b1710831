/*
 * Reacts to provider-change broadcasts registered by LocationController. When GPS is on and the
 * controller is not stopped, it calls requestLocation. That call can still do nothing while a
 * request is running or within an hour of the last success.
 */
package com.eltavio.standard.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.cmcm.common.log.CMLog;

/**
 * GPS state change receiver.
 */
class GpsStateReceiver extends BroadcastReceiver {
    final LocationController controller;

    GpsStateReceiver(LocationController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean gpsState = controller.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsState) {
            CMLog.logError(LocationController.TAG, "GPS 开启");
            if (!controller.stopped) {
                controller.requestLocation();
            }
        } else {
            CMLog.logError(LocationController.TAG, "GPS 无法使用");
        }
    }
}
