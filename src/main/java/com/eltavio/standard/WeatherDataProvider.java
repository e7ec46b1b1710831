/*
 * Answers the weather library's location queries from LocationController. City name and city code
 * are always null, so latitude and longitude are the only location data this provider supplies.
 */
package com.eltavio.standard;

import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.location.LocationPoint;
import com.alterel.screensaversdk.screensaver.util.IWeatherSDKHelperImpl;
import com.cmcm.common.log.CMLog;

class WeatherDataProvider implements IWeatherSDKHelperImpl {
    final ScreenSaverApplication application;

    WeatherDataProvider(ScreenSaverApplication application) {
        this.application = application;
    }

    @Override
    public String getCity() {
        CMLog.logDebug("ScreenSaverApplication", "getCity");
        return null;
    }

    @Override
    public String getCityCode() {
        CMLog.logDebug("ScreenSaverApplication", "getCityCode");
        return null;
    }

    @Override
    public double getLatitude() {
        // -1 is returned while no location is known; a caller cannot tell it apart from a real
        // latitude of -1.
        double latitude = -1;
        LocationPoint locationPoint = LocationController.getInstance().getLocation();
        if(locationPoint != null) {
            latitude = locationPoint.latitude;
            CMLog.logDebug("ScreenSaverApplication", "getLatitude " + locationPoint.latitude);
        }
        return latitude;
    }

    @Override
    public double getLongitude() {
        double longitude = -1;

        // Each getter fetches the location on its own, so latitude and longitude can come from
        // different fixes if the location changes between the two calls.
        LocationPoint locationPoint = LocationController.getInstance().getLocation();
        if(locationPoint != null) {
            longitude = locationPoint.longitude;
            CMLog.logDebug("ScreenSaverApplication", "getLongitude " + locationPoint.longitude);
        }
        return longitude;
    }
}
