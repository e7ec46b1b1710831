/*
 * Wraps UsageStatsManager and AppOpsManager for API 21 and up. It finds the last activity moved to
 * the foreground within a time window, checks whether this app has usage-stats access, and checks
 * whether the system offers a usage-access settings screen. Both managers come lazily from the
 * application context captured at class initialization, using double-checked locking on the class.
 * Below API 21, each query returns null or false.
 */
package com.drarivik.screensavershared.util;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.List;

/**
 * Usage stats helpers for API version 21 and up.
 * Lazy loading for system services.
 */
public class UsageStatsHelper {

    /**
     * Captured once when the class initializes, so the shared dependency must already hold an app
     * context before this class is first used.
     */
    private static Context appContext = ScreenSaverSharedDepend.getSharedInstance().getAppContext();

    private static UsageStatsManager usageStatsManager = null;

    private static AppOpsManager appOpsManager = null;

    /**
     * Get the last Activity moved to the foreground in between given time
     * @return null if API version is lower than 21 or no such event was found
     */
    public static ComponentName getLastForegroundActivity(long startTime, long endTime) {
        ComponentName component = null;
        if (Build.VERSION.SDK_INT >= 21) {
            UsageEvents ue = getUsageStatsManager().queryEvents(startTime, endTime);
            String pkgName = null;
            String cls = null;
            // Walks every event in the window, and each MOVE_TO_FOREGROUND overwrites the package
            // and class, so the latest foreground event wins.
            while (ue.hasNextEvent()) {
                UsageEvents.Event e = new UsageEvents.Event();
                ue.getNextEvent(e);
                if (e.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    pkgName = e.getPackageName();
                    cls = e.getClassName();
                }
            }
            // Both values must have been set; a window with no foreground event gives null.
            if (pkgName != null && cls != null) {
                component = new ComponentName(pkgName, cls);
            }
        }
        return component;
    }

    /**
     * Check if this application has been granted the PACKAGE_USAGE_STATS permission.
     */
    public static boolean hasUsageStatsPermission() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 21) {
            // Only MODE_ALLOWED counts as granted; any other mode gives false.
            result = getAppOpsManager().checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), appContext.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return result;
    }

    /**
     * Check if the system supports application usage stats
     */
    @SuppressWarnings("deprecation")
    public static boolean isUsageAccessAvailable(Context context) {
        boolean supportsUsageAccess = false ;
        // Support is judged by whether any activity handles the usage-access settings action; a
        // failed query leaves the list null, which gives false.
        if (context != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            List<ResolveInfo> list = null;
            try {
            	list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            } catch (Exception e) {}
            supportsUsageAccess = list != null && list.size() > 0 ;
        }
        return supportsUsageAccess ;
    }

    /**
     * The outer null test skips the lock once the manager is set, and the inner test stops two
     * threads that both saw null from both assigning it.
     */
    private static UsageStatsManager getUsageStatsManager() {
        if (usageStatsManager == null) {
            synchronized (UsageStatsHelper.class) {
                if (usageStatsManager == null) {
                    usageStatsManager = (UsageStatsManager) appContext.getSystemService(Context.USAGE_STATS_SERVICE);
                }
            }
        }
        return usageStatsManager;
    }

    /**
     * Same lazy pattern as the usage-stats getter, sharing the class lock.
     */
    private static AppOpsManager getAppOpsManager() {
        if (appOpsManager == null) {
            synchronized (UsageStatsHelper.class) {
                if (appOpsManager == null) {
                    appOpsManager = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
                }
            }
        }
        return appOpsManager;
    }

}
