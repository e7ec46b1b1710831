package com.drarivik.screensavershared.dependence;

import com.drarivik.screensavernew.ScreenSaver2Activity;

public final class InternalLogHelper {
    private static ScreenSaver2Activity.StatusChangedListener sActivityState = null;

    public static boolean isLogOpen() {
        return ScreenSaverSharedDepend.getSharedInstance().isInternalLogOpen();
    }

    public static ScreenSaver2Activity.StatusChangedListener getActivityState() {
        return null;
    }
}
