/*
 * Stand-in for the ad SDK's native-ad load listener (an ad service that can't be had), under the
 * name the app implements.
 */
package com.cmcm.adsdk;

public interface e {
    /** An ad was loaded. */
    void a();

    /** Loading failed with an error code. */
    void a(int errorCode);

    /** An ad was clicked. */
    void a(com.cmcm.adsdk.nativead.a nativeAd);
}
