/*
 * Gives the weather library its location, reading latitude and longitude from WeatherSDKHelper on
 * each call, so nothing is cached here.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.alterel.screensaversdk.screensaver.WeatherSDKHelper;
import com.obsarel.weather.internal.datafetcher.ILocationDataFetcher;

class LocationDataFetcherImpl implements ILocationDataFetcher {

    final WeatherManager weatherManager;

    LocationDataFetcherImpl(WeatherManager weatherManager) {
        this.weatherManager = weatherManager;
    }

    /**
     * Does nothing, so a pull-down refresh causes no new location lookup.
     */
    @Override
    public void requestNewDatas() {
    }

    @Override
    public double getLatitude() {
        return WeatherSDKHelper.getInst().getLatitude();
    }

    @Override
    public double getLongitude() {
        return WeatherSDKHelper.getInst().getLongitude();
    }
}
