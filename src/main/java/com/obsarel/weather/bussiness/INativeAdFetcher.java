/*
 * Single-ad source; AdManager uses it only for NORMAL_1.
 */
package com.obsarel.weather.bussiness;

public interface INativeAdFetcher {
    INativeAd getAd();
}
