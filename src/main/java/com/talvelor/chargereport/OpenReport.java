/*
 * Reports which app is in front shortly after an ad opens. The caller fills open way, resource and
 * placement, and scheduleQuery posts an OpenReportTask on AdShowReport's main-thread handler two
 * seconds later. That task asks getForegroundComponent for the top package, classifies it into
 * topApp and calls report3, which copies the fields into the map, sends immediately and restores
 * defaults. The browser package list and the last query time are static and shared by all
 * instances.
 */
package com.talvelor.chargereport;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build.VERSION;

import com.drarivik.screensavershared.util.SystemUtils;

import java.lang.reflect.Field;
import java.util.List;

public final class OpenReport extends BaseReport {
    private static Field flagsField;
    /**
     * Filled once, by the first constructor, from the installed browser packages. OpenReportTask
     * tests the foreground package against this list.
     */
    static List whiteList = null;
    /**
     * getForegroundComponent skips querying within 5000 ms of this time.
     */
    private static long lastQueryTime = 0;
    Context context = null;
    private int openWay = 0;
    private int resource = 0;
    private int topApp = 0;
    private int placementId = 0;
    private String pkgName = "";

    public OpenReport(Context context) {
        super("charge_ads_open");
        setDefaults();
        this.context = context;
        if (whiteList == null) {
            whiteList = SystemUtils.getBrowserPackages(this.context);
        }
    }

    /**
     * Reads the hidden flags field of RunningAppProcessInfo by reflection and caches the Field
     * after the first lookup. A null info or any caught reflection failure returns 4, which passes
     * the bit test in getForegroundComponent.
     */
    private static int getProcessFlags(RunningAppProcessInfo info) {
        int flags = 4;
        if (info != null) {
            try {
                if (flagsField == null) {
                    flagsField = RunningAppProcessInfo.class.getDeclaredField("flags");
                }
                flags = flagsField.getInt(info);
            } catch (NoSuchFieldException |IllegalArgumentException |IllegalAccessException e) {
            }
        }
        return flags;
    }

    public static ComponentName getForegroundComponent(Context context) {
        ComponentName componentName = null;
        if (VERSION.SDK_INT >= 21) {
            // Within 5000 ms of the previous query this block is skipped, so componentName stays
            // null and an empty package is returned. For example, a query at 100,000 ms makes a
            // call at 103,000 ms return empty. Math.abs lets a clock moved backwards also count as
            // elapsed time.
            if (Math.abs(System.currentTimeMillis() - lastQueryTime) >= 5000) {
                final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am == null) {
                    return new ComponentName("", "");
                }
                final List<RunningAppProcessInfo> l = am.getRunningAppProcesses();
                // The time is set only after the list was fetched, so a missing ActivityManager
                // does not start the wait, but an empty list does.
                lastQueryTime = System.currentTimeMillis();
                if (l == null || l.size() <= 0) {
                    return new ComponentName("", "");
                }
                componentName = new ComponentName("", "");
                for (final RunningAppProcessInfo i : l) {
                    boolean isForegroundApp;
                    if ((getProcessFlags(i) & 4) > 0) {
                        isForegroundApp = true;
                    } else {
                        isForegroundApp = false;
                    }
                    // A process counts only if bit 4 is set in its flags, its reason code is 0 and
                    // its importance is 100, the value of IMPORTANCE_FOREGROUND.
                    if (isForegroundApp && i.importanceReasonCode == 0 && i.importance == 100) {
                        String packageName = i.processName;
                        // For the settings process, the first package in its list is reported
                        // instead of the process name.
                        if (i.pkgList != null && i.pkgList.length > 0 && i.processName.toLowerCase().equals("com.android.settings")) {
                            packageName = i.pkgList[0];
                        }
                        // importance is already known to be 100 here, so the first qualifying
                        // process is taken and the loop stops; if none qualifies, the empty
                        // component set above is returned.
                        if (i.importance == 100 || !i.processName.equalsIgnoreCase("com.tencent.mobileqq")) {
                            componentName = new ComponentName(packageName, "");
                            break;
                        }
                    }
                }
            }
        } else {
            // Below API 21 the top running task is read instead, with no throttling.
            componentName = getTopTaskComponent(context);
        }
        return componentName == null ? new ComponentName("", "") : componentName;
    }

    /**
     * Returns the top activity of the first running task. It returns an empty component when the
     * service, the list or its entry is missing, or when a caught error is thrown; topActivity
     * itself may be null, which the caller maps to empty.
     */
    private static ComponentName getTopTaskComponent(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return new ComponentName("", "");
        }
        List<RunningTaskInfo> tasks = null;
        try {
            tasks = am.getRunningTasks(1);
        } catch (SecurityException |NullPointerException |NoSuchFieldError e) {
        }
        if (tasks == null || tasks.size() <= 0) {
            return new ComponentName("", "");
        }
        RunningTaskInfo info = (RunningTaskInfo) tasks.get(0);
        if (info == null) {
            return new ComponentName("", "");
        }
        return info.topActivity;
    }

    @Override
    public final void setDefaults() {
        putParam("open_way", "0");
        putParam("resorce", "0");
        putParam("top_app", "0");
        putParam("placementid", "0");
        putParam("pkg_name", "");
    }

    public final void setOpenWay(int openWay) {
        this.openWay = openWay;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * The fields reach the map only here. They are not reset afterwards and carry over to the next
     * report3, while setDefaults refills the map that report2 emptied.
     */
    public final void report3() {
        putParam("open_way", openWay + "");
        putParam("resorce", resource + "");
        putParam("top_app", topApp + "");
        putParam("placementid", placementId + "");
        putParam("pkg_name", pkgName + "");
        report2(true);
        setDefaults();
    }

    public final void setResource(int resource) {
        this.resource = resource;
    }

    /**
     * Creates the AdShowReport singleton if needed, only to use its main-looper handler. The task
     * runs after 2000 ms.
     */
    public final void scheduleQuery() {
        AdShowReport.getInstance().mainHandler.postDelayed(new OpenReportTask(this), 2000);
    }

    public final void setTopApp(int topApp) {
        this.topApp = topApp;
    }

    public final void setPlacementId(int placementId) {
        this.placementId = placementId;
    }
}
