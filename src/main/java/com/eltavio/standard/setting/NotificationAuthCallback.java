/*
 * Receives the result of the notification access request that SettingActivity starts. When the
 * wait succeeds and access is now granted, it stores the message-notification preference as on. In
 * every case except a timeout, it then sends message 1 so SettingHandler reconciles the toggle. If
 * success is reported but access is still off, that message makes the handler clear the preference
 * and uncheck the toggle.
 */
package com.eltavio.standard.setting;

import android.app.Activity;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.cmcm.common.log.CMLog;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.notificationlib.notificationhelper.NotifySettingCallback;

class NotificationAuthCallback extends NotifySettingCallback {
        final SettingActivity activity;

        NotificationAuthCallback(SettingActivity activity, Activity hostActivity) {
            // The base class gets the host activity separately from the settings activity.
            // SettingActivity passes itself for both.
            super(hostActivity);
            this.activity = activity;
        }

        @Override
        public void onWorkFinish(boolean success) {
            // On timeout (no access seen) nothing is updated. SettingHandler later repairs the
            // preference from the toggle state.
            if (!success) {
                CMLog.logDebug(SettingActivity.TAG, "onWorkFinish, Timeout return.");
                return;
            }

            if (NotificationServiceUtil.IsNotificationServiceEnable(activity)) {
                CMLog.logDebug(SettingActivity.TAG, "onWorkFinish, enable notification");
                ScreenSaverConfigManager.getInstance(activity)
                        .setChargeScreenMessageNotifyState(true);
            }

            // Sending through the handler runs the reconciliation later on the handler's thread
            // rather than inline here.
            activity.notificationHandler.sendMessage(activity.notificationHandler.obtainMessage(1));
        }
}
