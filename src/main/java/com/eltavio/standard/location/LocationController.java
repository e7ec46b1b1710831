/*
 * Runs one location request at a time by trying provider types in order: Google is 1, Baidu is 2
 * and platform GPS is 3. If a type's init fails, or its RequestCallback reports a failure,
 * startRequest moves to the next type; type 4 finds no provider and ends the attempt. A final
 * point is saved to preferences and stops the active provider. init must be called before
 * getInstance returns anything other than null.
 */
package com.eltavio.standard.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.eltavio.standard.support.PreferencesManager;
import com.cmcm.common.log.CMLog;

public class LocationController {
    static final String TAG = LocationController.class.getSimpleName();

    /**
     * 成功获得 location 的时间
     */
    private long lastRequestTime;

    /**
     * 是否正在请求定位
     */
    private boolean requesting;
    private Context context;
    LocationPoint location;
    LocationManager locationManager;

    private LocationProvider provider;
    boolean stopped;

    private static LocationController instance;
    private BroadcastReceiver gpsReceiver = new GpsStateReceiver(this);


    private LocationController(Context context) {
        this.context = context;
        // Restores the point that onLocationObtained saved in toString form, or null when nothing
        // is stored or the text does not parse.
        location = LocationPoint.parse(PreferencesManager.getInstance().getLocationPointStr());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        context.registerReceiver(gpsReceiver, intentFilter);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationController getInstance() {
        return instance;
    }

    void startRequest(int requestType) {
        CMLog.logDebug(TAG, "CMLocation requestLocation type " + requestType);
        // Once stopped, late callbacks from a provider end here with no effect until
        // requestLocation clears the flag.
        if (stopped) {
            return;
        }
        LocationProvider helper = createProvider(requestType);
        if (helper == null) {
            CMLog.logError(TAG, "CMLocation 定位失败：无法获取到相关定位方式 type： " + requestType);
            requesting = false;
        } else if (helper.init(context)) {
            helper.start(new RequestCallback(this, requestType));
            provider = helper;
        } else {
            CMLog.logDebug(TAG, "CMLocation type " + requestType + " init failed");
            // This recursion is bounded, because createProvider returns null for any type above 3.
            startRequest(requestType + 1);
        }
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new LocationController(context);
        }
    }

    private LocationProvider createProvider(int type) {
        CMLog.logDebug(TAG, "CMLocation getLocationHelper type " + type);
        switch (type) {
            case 1:
                return new GoogleLocationProvider();
            case 2:
                return new BaiduLocationProvider();
            case 3:
                return new AndroidGpsProvider();
            default:
                return null;
        }
    }

    /**
     * 成功获取到 location
     */
    final void onLocationObtained() {
        lastRequestTime = System.currentTimeMillis();
        if (location != null)
            PreferencesManager.getInstance().setLocationPointStr(location.toString());
        stop();
    }

    /**
     * 获取当前经纬度
     */
    public void requestLocation() {
        if (requesting) {
            CMLog.logDebug(TAG, "CMLocation requestLocation 正在定位中……");
            return;
        }
        // Worked: lastRequestTime starts at zero, so the first request goes ahead. After a success
        // at time T, a call at T plus 30 minutes is skipped and a call at T plus 61 minutes
        // proceeds.
        if (System.currentTimeMillis() - lastRequestTime < 3600000) { //60 * 60 * 1000
            CMLog.logDebug(TAG, "CMLocation 定位过于频繁" + (System.currentTimeMillis() - lastRequestTime) + " mLocation " + location.toString());
            return;
        }
        requesting = true;
        stopped = false;
        startRequest(1);
    }

    public LocationPoint getLocation() {
        return location;
    }


    public void stop() {
        stopped = true;
        provider.stop();
        requesting = false;
    }


}
