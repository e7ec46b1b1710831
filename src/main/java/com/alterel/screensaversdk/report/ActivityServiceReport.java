/*
 * Builds the daily service-activity event for table "oemboostcharge_act_srv": package name, device
 * brand, model, Android version, whether the screensaver is enabled and whether this is the first
 * usage, the last two as 1 or 0.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;

/**
 * Activity Service Report
 */
public class ActivityServiceReport extends ReportEvent {

    public ActivityServiceReport(final Context context) {
        super("oemboostcharge_act_srv");

        set("pkgname", (context.getApplicationInfo().packageName));
        boolean isEnable = ScreenSaverConfigManager.getInstance(context).isScreenSaverEnabled();
        boolean isFirstUsage = ScreenSaverConfigManager.getInstance(context).isFirstUsage();
        // Reading the flag also clears it, so only the first report built carries first_usage 1,
        // even if that report is never sent.
        if (isFirstUsage) {
            ScreenSaverConfigManager.getInstance(context).setFirstUsage(false);
        }

        String brandName = getBrand();
        String modelName = getModel();
        String androidVersion = getOsVersion(context);

        set("brand_name", brandName);
        set("model_name", modelName);
        set("android_ver", androidVersion);
        set("enable_auto_popup", isEnable ? 1 : 0);
        set("first_usage", isFirstUsage ? 1 : 0);
    }

    /**
     * Unlike the charge reports, sending here is not limited by the Android id check.
     */
    @Override
    public void send() {
        super.send();
    }
}
