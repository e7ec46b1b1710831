/*
 * Per-style ad source; AdManager prefers it when the fetcher implements it.
 */
package com.obsarel.weather.bussiness;

import java.util.List;

public interface INativeAdFetcher2 extends INativeAdFetcher {
    List getAd(AdStyle style);
}
