/*
 * Deferred step after the first-charge guide is tapped: turns the screen saver on, then either
 * opens the notification-access guide when the listener service is off, or, when it is already on,
 * enables message notifications and shows a confirming toast.
 */
package com.talvelor.cover.data;

import android.widget.Toast;

import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ui.NotificationGuideActivity;
import com.talvelor.cover.recommend.CoverConfigManager;

final class EnableNotificationRunnable implements Runnable {
    private NotificationGuideClickListener listener;

    EnableNotificationRunnable(NotificationGuideClickListener notificationGuideClickListener) {
        listener = notificationGuideClickListener;
    }

    @Override
    public final void run() {
        CoverConfigManager.getInstance().getConfig().setScreenSaverEnabled(true);
        // Reaches the context through the click listener's owning guide view, so that context must
        // still be usable when this runs three seconds later.
        if (!NotificationServiceUtil.IsNotificationServiceEnable(listener.owner.context)) {
            NotificationGuideActivity.startGuide(listener.owner.context, true, (byte) 1);
        } else {
            CoverConfigManager.getInstance().getConfig().enableMessageNotify();
            Toast.makeText(listener.owner.context, R.string.guide_message_notify_enable_toast,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
