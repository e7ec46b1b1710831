/*
 * Gives one shared entry point for reading and writing screen saver settings: the ad cache and
 * new-ad switches and periods, first-show and first-ad delay times, first usage, the saver switch
 * and the charge screen message flag. Almost every accessor forwards straight to ScreenSaverPrefs,
 * while the notification app list goes through ScreenSaverManager as one '#'-delimited string.
 * Every call uses a static context set by getInstance, so getInstance must run before any
 * accessor, and the latest context passed is the one used.
 */
package com.alterel.screensaversdk.screensaver;

import android.content.Context;

import com.alterel.screensaversdk.screensaver.impl.ScreenSaverManager;
import com.alterel.screensaversdk.screensaver.util.DelimitedListUtil;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;
import com.drarivik.screensavershared.dependence.ScreenSaverUIDepend;

import java.util.List;

public class ScreenSaverConfigManager {

    private static Context mContext;
    private static ScreenSaverConfigManager sInstance = new ScreenSaverConfigManager();

    public static ScreenSaverConfigManager getInstance(Context context) {
        // Each call overwrites the shared context, even though the same singleton is returned
        // every time.
        mContext = context;
        return sInstance;
    }

    public boolean getAllowGetAdFromCache() {
        return ScreenSaverPrefs.getInstance(mContext).isAllowGetAdFromCache();
    }

    public boolean getAllowRequestNewAd() {
        return ScreenSaverPrefs.getInstance(mContext).isAllowRequestNewAd();
    }

    public boolean getEnableGetAdFromCacheByPeriod() {
        return ScreenSaverPrefs.getInstance(mContext).isEnableGetAdFromCacheByPeriod();
    }

    public boolean getEnableRequestNewAdByPeriod() {
        return ScreenSaverPrefs.getInstance(mContext).isEnableRequestNewAdByPeriod();
    }

    public long getFirstAdDelayTime() {
        return ScreenSaverPrefs.getInstance(mContext).getAdFirstDelayTime();
    }

    public long getFirstShowTime() {
        return ScreenSaverPrefs.getInstance(mContext).getFirstShowTime();
    }

    public long getGetAdFromCachePeriod() {
        return ScreenSaverPrefs.getInstance(mContext).getGetAdFromCachePeriod();
    }

    public List getNotificationApps() {
        String notificationApps = ScreenSaverManager.getInstance(mContext).getNotificationApps();
        // The stored value is a single string, and splitting on '#' turns it back into a list, the
        // inverse of setNotificationApps.
        return DelimitedListUtil.split(notificationApps, "#");
    }

    public long getRequestNewAdPeriod() {
        return ScreenSaverPrefs.getInstance(mContext).getRequestNewAdPeriod();
    }

    public boolean isChargeScreenMessageNotifyEnabled() {
        return ScreenSaverPrefs.getInstance(mContext).isChargeScreenMessageNotifyOn();
    }

    public boolean isFirstUsage() {
        return ScreenSaverPrefs.getInstance(mContext).isFirstUsage();
    }

    public boolean isScreenSaverDefaultEnabled() {
        // Reads the stored default for the switch, which is kept apart from the switch state that
        // isScreenSaverEnabled reads.
        return ScreenSaverPrefs.getInstance(mContext).isSaverSwitchStateDefault();
    }
    public boolean isScreenSaverEnabled() {

        return ScreenSaverPrefs.getInstance(mContext).isSaverSwitchOn();
    }
    /**
     * Setters write through at once and this class caches nothing, so each getter goes back to the
     * store.
     */
    public void setAllowGetAdFromCache(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setAllowGetAdFromCache(z);
    }

    public void setAllowRequestNewAd(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setAllowRequestNewAd(z);
    }


    public void setChargeScreenMessageNotifyState(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setChargeScreenMessageNotify(z);
    }

    public void setEnableGetAdFromCacheByPeriod(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setEnableGetAdFromCacheByPeriod(z);
    }

    public void setEnableRequestNewAdByPeriod(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setEnableRequestNewAdByPeriod(z);
    }

    public void setFirstAdDelayTime(long j) {
        ScreenSaverPrefs.getInstance(mContext).setAdFirstDelayTime(j);
    }

    public void setFirstShowTime(long j) {
        ScreenSaverPrefs.getInstance(mContext).setFirstShowTime(j);
    }

    public void setFirstUsage(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setFirstUsage(z);
    }

    public void setGetAdFromCachePeriod(long j) {
        ScreenSaverPrefs.getInstance(mContext).setGetAdFromCachePeriod(j);
    }

    public void setNotificationApps(List list) {
        // Joined with the same '#' delimiter that getNotificationApps splits on, and stored
        // through ScreenSaverManager rather than ScreenSaverPrefs.
        String join = DelimitedListUtil.join(list, "#");
        ScreenSaverManager.getInstance(mContext).setNotificationApp(join);
    }

    public void setRequestNewAdPeriod(long j) {
        ScreenSaverPrefs.getInstance(mContext).setRequestNewAdPeriod(j);
    }


    public void setScreenSaverDefaultEnabled(boolean z) {
        ScreenSaverPrefs.getInstance(mContext).setSaverSwitchStateDefault(z);
    }

    /**
     * Always stores the value, so readers with another default (ScreenSaverSharedDepend) see it
     * from the first run on; only a real change fires onScreenSaverSwitchChanged.
     */
    public void setScreenSaverEnabled(boolean z) {
        // Compared before the write: a read taken after setSaverSwitchState would always match z,
        // so no change would ever be reported.
        boolean changed = z != isScreenSaverEnabled();
        ScreenSaverPrefs.getInstance(mContext).setSaverSwitchState(z);
        if (changed) {
            ScreenSaverUIDepend.onScreenSaverSwitchChanged(z);
        }
    }


}
