package com.alterel.screensaversdk.screensaver.ad;

import android.content.Context;
import android.util.Log;

import com.alterel.screensaversdk.screensaver.util.AdLimitUtil;
import com.alterel.screensaversdk.screensaver.util.NetworkUtil;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;
import com.talvelor.ad.policy.AdPolicyListener;

/**
 * Ad policy hook that gates cache reads and network requests on stored prefs; every check reads
 * prefs fresh, so setting changes apply on the next call.
 */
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
        // Checked first: a call within the request interval is refused, and equality counts as too
        // soon, so an interval of 0 refuses a second call in the same millisecond.
        if (now - prefs.getLastRequestTime() <= prefs.getRequestInterval()) {
            return false;
        }
        // The false flag is passed here, while AdFetcher.getAd passes true.
        if (AdLimitUtil.isOverMaxAdCountLimit(AdLimitUtil.getAdCountRecord(context), false)) {
            return false;
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.d(TAG, "allowGetAdFromCache, no network return false");
            return false;
        }

        if (!prefs.isCacheEnabled()) {
            return false;
        }

        boolean limitedByInstallTime = prefs.isCacheLimited();
        long installTimeInterval = prefs.getCacheLimitInterval();

        // Only applies when the limit flag is set; otherwise the interval value is ignored.
        if (limitedByInstallTime) {
            long lastLimitTime;
            lastLimitTime = prefs.getLastLimitTime();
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
        if (now - prefs.getLastRequestTime() <= prefs.getRequestInterval()) {
            return false;
        }
        if (AdLimitUtil.isOverMaxAdCountLimit(AdLimitUtil.getAdCountRecord(context), false)) {
            return false;
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            Log.d(TAG, "allowRequestAd, no network return false");
            return false;
        }

        if (!prefs.isRequestEnabled()) {
            return false;
        }

        boolean limitedByInstallTime = prefs.isRequestLimited();
        long installTimeInterval = prefs.getRequestLimitInterval();

        if (limitedByInstallTime) {
            long lastLimitTime;
            lastLimitTime = prefs.getLastLimitTime();
            // -1 means no time recorded yet, so the first load is allowed
            if (lastLimitTime != -1 && now - lastLimitTime < installTimeInterval) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAdSlideDismiss() {
        // Only records the time; nothing in this class reads it back.
        long now = System.currentTimeMillis();
        ScreenSaverPrefs prefs = ScreenSaverPrefs.getInstance(context);
        prefs.setLastSlideDismissTime(now);
    }
}
