/*
 * Stand-in for the root helper's process entry (outside code that can't be had): it wraps an
 * ActivityManager.RunningAppProcessInfo.
 */
package com.cmcm.rtstub;

import android.app.ActivityManager;

public class RTRunningAppProcessInfo {
    private final ActivityManager.RunningAppProcessInfo info;

    public RTRunningAppProcessInfo(ActivityManager.RunningAppProcessInfo info) {
        this.info = info;
    }

    public ActivityManager.RunningAppProcessInfo get() {
        return info;
    }
}
