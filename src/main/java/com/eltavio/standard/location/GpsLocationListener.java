/*
 * Passes location events from the best-provider request and the later network request to
 * AndroidGpsProvider's callback. Fixes cancel the provider's pending tasks, and status changes are
 * only logged.
 */
package com.eltavio.standard.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.cmcm.common.log.CMLog;

/**
 * GPS Location service Listener
 *
 */
class GpsLocationListener implements LocationListener {

    GpsLocationListener(AndroidGpsProvider androidGpsProvider) {
        provider = androidGpsProvider;
    }

    final AndroidGpsProvider provider;

    @Override
    public void onLocationChanged(Location location) {
        if(location != null) {
            // Clears both the timeout task and the network-switch task, so no failure is reported
            // after this fix.
            provider.handler.removeCallbacksAndMessages(null);
            // Passes false, so this fresh fix ends the controller request.
            provider.callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), false);
            // Zero makes the next start choose the 30-second wait, because the time since zero is
            // always more than an hour.
            provider.lastFixTime = 0;
            CMLog.logInfo(AndroidGpsProvider.TAG, "onLocationChanged " + location.getLatitude() + " " + location.getLongitude());
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        // The parameter provider is the provider name and shadows the field, so this.provider is
        // the AndroidGpsProvider. The cached location of the provider that was just enabled is
        // reported with false.
        Location location = this.provider.locationManager.getLastKnownLocation(provider);
        if (location != null) {
            this.provider.callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), false);
        }
        CMLog.logDebug(AndroidGpsProvider.TAG, "onProviderEnabled GPS 启动 " + ((location != null) ? true : false));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        switch (status) {
            case android.location.LocationProvider.AVAILABLE:
                CMLog.logInfo(AndroidGpsProvider.TAG, "当前GPS状态为可见状态");
                break;
            case android.location.LocationProvider.OUT_OF_SERVICE:
                CMLog.logInfo(AndroidGpsProvider.TAG, "当前GPS状态为服务区外状态");
                break;
            case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
                CMLog.logInfo(AndroidGpsProvider.TAG, "当前GPS状态为暂停服务状态");
                break;
        }
    }
}
