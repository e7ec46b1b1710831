/*
 * Supplies native ads to the screensaver on demand. The constructor builds adLoader from the
 * helper's context and the device id, then attaches an AdLoadListener. getAd picks one of three
 * outcomes: a request-count branch that only bumps the stored count, a no-network branch, or
 * taking what adLoader.b() yields, wrapping it in a NativeAdWrapper and calling adLoader.a()
 * again.
 */
package com.alterel.screensaversdk.screensaver.ad;

import android.content.Context;
import android.util.Log;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.util.AdLimitUtil;
import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.alterel.screensaversdk.screensaver.util.NetworkUtil;
import com.alterel.screensaversdk.util.DeviceUtil;
import com.cmcm.adsdk.f;
import com.cmcm.adsdk.nativead.a;
import com.drarivik.screensavernew.business.ISSNativeAd;
import com.drarivik.screensavernew.business.ISSNativeAdFetcher;

public class AdFetcher implements ISSNativeAdFetcher {

    static final String TAG = AdFetcher.class.getSimpleName();
    private f adLoader;

    public AdFetcher() {
        Context context = ScreenSaverHelper.getContext();
        adLoader = new f(context, DeviceUtil.getDeviceId(context));
        adLoader.a(new AdLoadListener(this));
    }

    @Override
    public ISSNativeAd getAd(int slotIndex) {
        if (GlobalFlags.enabled) Log.d(TAG, "getAd");

        Context context = ScreenSaverHelper.getContext();
        ISSNativeAd ad = null;
        // When isWithinLimit reports true (called with true), the count is incremented and null is
        // returned without touching adLoader, so every such call still advances the count.
        if (AdLimitUtil.isWithinLimit(AdLimitUtil.getAdRequestCount(context), true)) {
            if (GlobalFlags.enabled) Log.d(TAG, "getAd, isOverMaxAdCountLimit, increase Ad request count");
            AdLimitUtil.incrementAdRequestCount(context);
        } else if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.d(TAG, "getAd, no network return");
        } else {
            // adLoader.a() runs whether or not b() yielded anything; the count grows only when a
            // non-null result is wrapped, and otherwise null is returned.
            a cmNativeAd = adLoader.b();
            adLoader.a(); // load again
            if (null != cmNativeAd) {
                AdLimitUtil.incrementAdRequestCount(context);
                ad = new NativeAdWrapper(this, cmNativeAd);
            }
        }

        return ad;
    }
}
