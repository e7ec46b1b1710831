/*
 * Message action for the app guide: action id 2 requests notification-listener access if needed
 * and, once access is on, toasts and enables message notifications; other ids do nothing. It
 * always returns 0.
 */
package com.talvelor.cover.data;

import android.app.Activity;
import android.widget.Toast;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.R;
import com.talvelor.cover.recommend.CoverConfigManager;

final class GuideEnableAction implements IMessageAction {
    private NotificationGuideManager owner;

    GuideEnableAction(NotificationGuideManager notificationGuideManager) {
        owner = notificationGuideManager;
    }

    @Override
    public final int onAction(int actionId) {
        switch (actionId) {
            case 2:
                // The manager's context is cast to Activity, so showAdGuide must have been given
                // an Activity context or this throws ClassCastException.
                if (!NotificationServiceUtil.IsNotificationServiceEnable(
                        (Activity) owner.context)) {
                    NotificationServiceUtil
                            .setNotificationServiceEnable((Activity) owner.context);
                }
                // Re-checked because the request may not take effect at once, so the toast and
                // config change happen only when access is actually on.
                if (NotificationServiceUtil.IsNotificationServiceEnable(
                        (Activity) owner.context)) {
                    Toast.makeText(owner.context, R.string.guide_message_notify_enable_toast,
                            Toast.LENGTH_SHORT).show();
                    CoverConfigManager.getInstance().getConfig().enableMessageNotify();
                }
                break;
            default:
                break;
        }
        return 0;
    }
}
