package com.alterel.activitymanagerhelper;

import android.app.ActivityManager;
import android.content.ComponentName;

/**
 * One running process as ActivityManagerHelper reports it, whichever source (ActivityManager, the
 * root helper or /proc) it came from; the fields mirror ActivityManager.RunningAppProcessInfo.
 */
public class RunningAppProcessInfo {
    public String processName;
    public int pid;
    public int uid;
    public String[] pkgList;
    public int lastTrimLevel;
    public int importance;
    public int lru;
    public int importanceReasonCode;
    public int importanceReasonPid;
    public ComponentName importanceReasonComponent;
    public int processState;

    /**
     * Maps a /proc oom_adj value (0 foreground, 1 visible, 2 perceptible, 3-5 backup, heavy and
     * service, 6-8 home, previous and old services, 9 and above cached) to an importance.
     */
    public static int oomAdjToImportance(int oomAdj) {
        // Negative values also map to foreground, so every possible value gets an importance.
        if (oomAdj <= 0) {
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        } else if (oomAdj == 1) {
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        } else if (oomAdj == 2) {
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE;
        } else if (oomAdj <= 5) {
            // Backup, heavy and service values collapse into one importance. For example, 4 gives
            // IMPORTANCE_SERVICE.
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        } else if (oomAdj <= 8) {
            return ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        }
        // Every value from 9 up counts as empty, however large.
        return ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY;
    }
}
