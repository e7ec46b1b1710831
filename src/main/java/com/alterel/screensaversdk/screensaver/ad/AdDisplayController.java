/*
 * Decides whether the ad component may take an ad from its cache or request a new one, and records
 * when an ad slide is dismissed. Both allow methods run the same gates in the same order: the
 * first-show delay, the request-count check, network availability, a per-action on/off preference,
 * then an optional minimum period since the last slide dismissal. onAdSlideDismiss writes the
 * dismissal time that the period gate reads, so all three methods share that one preference value.
 */
package com.alterel.screensaversdk.screensaver.ad;

import android.content.Context;
import android.util.Log;

import com.alterel.screensaversdk.screensaver.util.AdLimitUtil;
import com.alterel.screensaversdk.screensaver.util.NetworkUtil;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;
import com.talvelor.ad.policy.AdPolicyListener;

public class AdDisplayController implements AdPolicyListener {
    private static final String TAG = "AdDisplayController";
    public Context context;

    public AdDisplayController(Context context) {
        this.context = context;
    }

    @Override
    public boolean allowGetAdFromCache() {
        ScreenSaverPrefs prefs = ScreenSaverPrefs.getInstance(context);
        long now = System.currentTimeMillis();
        // Checked first: within the first-ad delay after the first show no ad is taken, and
        // equality counts as too soon.
        if (now - prefs.getFirstShowTime() <= prefs.getAdFirstDelayTime()) {
            return false;
        }
        // When AdLimitUtil.isWithinLimit reports true for the stored request count (called with
        // false), the cache is refused; the count is only read here and is never changed.
        if (AdLimitUtil.isWithinLimit(AdLimitUtil.getAdRequestCount(context), false)) {
            return false;
        }

        // Network is checked before the preference switches, so with no connection the refusal is
        // logged whatever the switches say.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.d(TAG, "allowGetAdFromCache, no network return false");
            return false;
        }

        if (!prefs.isAllowGetAdFromCache()) {
            return false;
        }

        boolean limitedByInstallTime = prefs.isEnableGetAdFromCacheByPeriod();
        long installTimeInterval = prefs.getGetAdFromCachePeriod();

        // The period gate applies only when it is enabled; with a period of 60000 ms and a
        // dismissal stored at 1000, a now of 50000 gives a gap of 49000, which is below 60000, so
        // false is returned, while at 61000 the gap of 60000 is not below it and true follows.
        if (limitedByInstallTime) {
            long lastLimitTime;
            lastLimitTime = prefs.getAdLastSlideDismissTime();
            // -1 means no time recorded yet, so the first load is allowed
            if (lastLimitTime != -1 && now - lastLimitTime < installTimeInterval) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean allowRequestAd() {
        ScreenSaverPrefs prefs = ScreenSaverPrefs.getInstance(context);
        long now = System.currentTimeMillis();
        if (now - prefs.getFirstShowTime() <= prefs.getAdFirstDelayTime()) {
            return false;
        }
        if (AdLimitUtil.isWithinLimit(AdLimitUtil.getAdRequestCount(context), false)) {
            return false;
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.d(TAG, "allowRequestAd, no network return false");
            return false;
        }

        if (!prefs.isAllowRequestNewAd()) {
            return false;
        }

        boolean limitedByInstallTime = prefs.isEnableRequestNewAdByPeriod();
        long installTimeInterval = prefs.getRequestNewAdPeriod();

        if (limitedByInstallTime) {
            long lastLimitTime;
            lastLimitTime = prefs.getAdLastSlideDismissTime();
            // -1 means no time recorded yet, so the first load is allowed
            if (lastLimitTime != -1 && now - lastLimitTime < installTimeInterval) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAdSlideDismiss() {
        long now = System.currentTimeMillis();
        ScreenSaverPrefs prefs = ScreenSaverPrefs.getInstance(context);
        prefs.setAdLastSlideDismissTime(now);
    }
}
