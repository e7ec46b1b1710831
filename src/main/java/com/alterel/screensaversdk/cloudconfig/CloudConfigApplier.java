/*
 * Pulls per-OEM values from cloud config through CloudConfigHelper and writes them into
 * ScreenSaverConfigManager: the delay before the first ad, one shared period for cached and newly
 * requested ads, and the on/off switches for requesting and caching ads. Each value is read with a
 * fallback, so the settings are still written when no cloud config is available.
 */
package com.alterel.screensaversdk.cloudconfig;

import android.content.Context;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;

public class CloudConfigApplier {

    /**
     * apply local config which pull from cloud
     * per oem
     *
     * @param context application context
     */
    public static void applyConfig(Context context) {
        // 强制刷新云配置
        CloudConfigHelper.refreshConfig();

        ScreenSaverConfigManager configManager =
                ScreenSaverConfigManager.getInstance(context);

        // first ad load delay
        int usrConfigVal = CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_FIRST_AD_DELAY, CloudConfigHelper.DEFAULT_FIRST_AD_DELAY_HOURS);
        // getCloudInt yields the 48-hour default when the key or config is missing, so this branch
        // is skipped only when the cloud value itself is -1.
        if (usrConfigVal != CloudConfigHelper.UNSET_VALUE) {
            // Hours to milliseconds: 48 becomes 48 * 3,600,000 = 172,800,000.
            long delayTime = usrConfigVal * 60 * 60 * 1000L;
            configManager.setFirstAdDelayTime(delayTime);
        }

        long timeOut = CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_AD_DELAY_AFTER_CLOSE, CloudConfigHelper.DEFAULT_AD_DELAY_HOURS);
        // The default 72 hours becomes 259,200,000 ms, and the same figure is then used for both
        // periods below.
        timeOut *= 60 * 60 * 1000L;
        // cache timeout
        configManager.setGetAdFromCachePeriod(timeOut);
        // ad request timeout
        configManager.setRequestNewAdPeriod(timeOut);

        // ad switch
        boolean onAdSwitch = configManager.getAllowRequestNewAd()
                && configManager.getAllowGetAdFromCache();

        usrConfigVal = CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                CloudConfigHelper.KEY_TURN_ON_ALL_AD, CloudConfigHelper.AD_SWITCH_OFF);
        // A missing key or failed fetch gives AD_SWITCH_OFF, so both switches are turned off, and
        // 1 turns both on. Any other value, say 2, applies onAdSwitch, which was read before any
        // change and is true only if both switches were on, so one switch being off turns both
        // off.
        if (usrConfigVal == CloudConfigHelper.AD_SWITCH_OFF) {
            configManager.setAllowRequestNewAd(false);
            configManager.setAllowGetAdFromCache(false);

        } else if (usrConfigVal == CloudConfigHelper.AD_SWITCH_ON) {
            configManager.setAllowRequestNewAd(true);
            configManager.setAllowGetAdFromCache(true);

        } else {
            configManager.setAllowRequestNewAd(onAdSwitch);
            configManager.setAllowGetAdFromCache(onAdSwitch);
        }
    }
}
