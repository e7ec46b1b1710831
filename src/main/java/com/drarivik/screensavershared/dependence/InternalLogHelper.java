/*
 * Reports whether internal logging is on, as read from the shared interface, and offers an
 * activity-state accessor that returns null.
 */
package com.drarivik.screensavershared.dependence;

import com.drarivik.screensavernew.StatusChangedListener;

public final class InternalLogHelper {
    private static StatusChangedListener sActivityState = null;

    public static boolean isLogOpen() {
        return ScreenSaverSharedDepend.getSharedInstance().isInternalLogOpen();
    }

    public static StatusChangedListener getActivityState() {
        return null;
    }
}
