/*
 * Receives the three callbacks adLoader delivers once the AdFetcher constructor registers it; each
 * one only writes a debug line under AdFetcher's tag when GlobalFlags.enabled is set, and none of
 * them touches the fetcher it holds.
 */
package com.alterel.screensaversdk.screensaver.ad;

import android.util.Log;

import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.cmcm.adsdk.e;
import com.cmcm.adsdk.nativead.a;

class AdLoadListener implements e {

    final AdFetcher fetcher;

    AdLoadListener(AdFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void a() {
        if (GlobalFlags.enabled) {
            Log.d(AdFetcher.TAG, "ad load");
        }
    }

    /**
     * The int is appended to the log line exactly as received.
     */
    @Override
    public void a(int i) {
        if (GlobalFlags.enabled) {
            Log.d(AdFetcher.TAG, "ad load fail  " + i);
        }
    }

    @Override
    public void a(a nativeAd) {
        if (GlobalFlags.enabled) {
            Log.d(AdFetcher.TAG, "ad load  click");
        }
    }
}
