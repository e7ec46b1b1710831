/*
 * Requests notification-listener access if it is off and, if access is on afterwards, toasts and
 * enables message notifications; in every case it flags the charge-screen statistics for reset.
 */
package com.talvelor.cover.data;

import android.app.Activity;
import android.widget.Toast;

import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.R;
import com.talvelor.cover.recommend.CoverConfigManager;

final class GuideConfirmRunnable implements Runnable {
    private GuideConfirmClickListener owner;

    GuideConfirmRunnable(GuideConfirmClickListener guideConfirmClickListener) {
        owner = guideConfirmClickListener;
    }

    @Override
    public final void run() {
        // The card's context is cast to Activity, so the card must have been built with an
        // Activity context or this throws ClassCastException.
        if (!NotificationServiceUtil.IsNotificationServiceEnable((Activity) owner.owner.context)) {
            NotificationServiceUtil.setNotificationServiceEnable((Activity) owner.owner.context);
        }
        // Checked again because the request may not grant access at once; the toast shows only
        // when access is on now.
        if (NotificationServiceUtil.IsNotificationServiceEnable((Activity) owner.owner.context)) {
            Toast.makeText(owner.owner.context, R.string.guide_message_notify_enable_toast,
                    Toast.LENGTH_SHORT).show();
            CoverConfigManager.getInstance().getConfig().enableMessageNotify();
        }
        // 设置需要重置关闭的统计数据
        CoverConfigManager.getInstance().getConfig().setNeedResetChargeScreenBtStats(true);
    }
}
