/*
 * Gets a position from the platform LocationManager and is the third provider type the controller
 * tries. init must run first because it sets locationManager, and it returns false when GPS is
 * off. start reports any cached fix at once and then asks the best enabled provider for an update
 * every second. It also posts a network switch at half the wait and a timeout at the full wait on
 * the main-thread handler. GpsLocationListener and both tasks read and write this object's fields
 * directly.
 */
package com.eltavio.standard.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.cmcm.common.log.CMLog;

/**
 * Android Built-In  Location Service Provider
 *
 */
public class AndroidGpsProvider implements LocationProvider {
    protected AndroidGpsProvider() {
    }

    static final String TAG = AndroidGpsProvider.class.getSimpleName();

    /**
     * GpsTimeoutTask sets this to the time of a timeout, and a fresh fix resets it to zero; start
     * uses it to choose how long to wait.
     */
    long lastFixTime;
    LocationManager locationManager;
    LocationListener listener = new GpsLocationListener(this);
    Handler handler = new Handler(Looper.getMainLooper());
    LocationCallback callback;

    private Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);  // high accuracy
        criteria.setSpeedRequired(false);  // not need speed parameter
        criteria.setCostAllowed(true);   // allow need extra charge
        criteria.setBearingRequired(false); // not need deflection Angle
        criteria.setAltitudeRequired(false);  // not need height data
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);  // medium power supply needs
        return criteria;
    }

    @Override
    public void stop() {
        // Clearing every pending message drops both the timeout and the network-switch task, so
        // neither can run after a stop.
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(listener);
    }

    @Override
    public void start(LocationCallback callback) {
        this.callback = callback;

        //1. Get location by getLastKnowLocation method
        String provider = locationManager.getBestProvider(createCriteria(), true);
        CMLog.logDebug(TAG, "GPS best provider: " + provider);
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null){
            CMLog.logInfo(TAG,"getLastKnownLocation " + location.getLatitude() + " " + location.getLongitude());
            callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), false);
        }else{
            CMLog.logInfo(TAG,"getLastKnownLocation null");
        }

        //2. Get location by requestLocationUpdates method
        int time = (System.currentTimeMillis() - lastFixTime > 60 * 60 * 1000) ? 30000 : 7500; //距上次超时超过 1 h ? 30 s : 7.5 s
        locationManager.requestLocationUpdates(provider, 1000, 0, listener);
        handler.postDelayed(new GpsTimeoutTask(this), time);
        handler.postDelayed(new NetworkSwitchTask(this), time / 2);
    }

    @Override
    public boolean init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean canUseGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!canUseGps) {
            CMLog.logError(TAG, "GPS 无法使用");
            return false;
        }
        CMLog.logDebug(TAG, "GPS resume");
        return true;
    }
}
