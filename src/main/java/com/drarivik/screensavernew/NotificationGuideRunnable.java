/*
 * Runnable that opens the notification guide from the ScreenSaver2Activity given at construction,
 * calling NotificationGuideActivity.startGuide with fixed arguments.
 */
package com.drarivik.screensavernew;

import com.drarivik.screensavernew.ui.NotificationGuideActivity;

final class NotificationGuideRunnable implements Runnable {
    private ScreenSaver2Activity activity;

    NotificationGuideRunnable(ScreenSaver2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NotificationGuideActivity.startGuide(activity, true, (byte) 1);
    }
}
