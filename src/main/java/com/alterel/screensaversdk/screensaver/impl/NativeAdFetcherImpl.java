/*
 * Fills the weather library's native ad fetcher slot; getAd returns null on every call, so no ad
 * is supplied.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.obsarel.weather.bussiness.INativeAd;
import com.obsarel.weather.bussiness.INativeAdFetcher;

class NativeAdFetcherImpl implements INativeAdFetcher {

    final WeatherManager weatherManager;

    NativeAdFetcherImpl(WeatherManager weatherManager) {
        this.weatherManager = weatherManager;
    }

    @Override
    public INativeAd getAd() {
        return null;
    }
}
