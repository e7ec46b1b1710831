/*
 * Reconciles the notification toggle, its stored preference and the notification listener with the
 * screen saver flag and the real notification access state. Only message 1 does work;
 * SettingActivity.onResume and NotificationAuthCallback send it. The preference survives only when
 * both the screen saver and access are on; otherwise it is forced off. Setting the toggle here
 * fires NotificationToggleListener when the checked state changes, and that listener writes the
 * same value again.
 */
package com.eltavio.standard.setting;

import android.os.Handler;
import android.os.Message;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.cmcm.common.log.CMLog;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.notificationlib.notificationhelper.NotificationUtils;

class SettingHandler extends Handler {
        final SettingActivity activity;

        SettingHandler(SettingActivity activity) {
            // The no-argument constructor binds the handler to the looper of the creating thread.
            super();
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
            case 1:
                // Returning here also skips super.handleMessage. Without the view there is nothing
                // to reconcile.
                if (activity.notificationToggle == null) {
                    return;
                }
                boolean isScreenSaverEnable = ScreenSaverConfigManager.getInstance(activity)
                        .isScreenSaverEnabled();
                boolean isNotificationServiceEnable = NotificationServiceUtil
                        .IsNotificationServiceEnable(activity);
                CMLog.logDebug(SettingActivity.TAG,
                        "MSG_UPDATE_NOTIFICATION_SERVICE_ENABLE, isScreenSaverEnabled: "
                                + isScreenSaverEnable
                                + ", isNotificationServiceEnable: "
                                + isNotificationServiceEnable);
                // Both conditions are required. If either is off, the else branch clears the
                // preference, disables the listener and unchecks the toggle.
                if (isScreenSaverEnable && isNotificationServiceEnable) {
                    boolean isOn = ScreenSaverConfigManager.getInstance(activity)
                            .isChargeScreenMessageNotifyEnabled();
                    // Example: the screen saver is on, access is granted, the preference is false
                    // and the toggle is checked, because the access callback timed out after the
                    // user granted access. The preference becomes true, the listener is enabled
                    // and the toggle stays checked.
                    if (!isOn && activity.notificationToggle.isChecked()) {
                        CMLog.logDebug(SettingActivity.TAG,
                                "MSG_UPDATE_NOTIFICATION_SERVICE_ENABLE, special Time out case, button ON, permission ON, but not set correct preference, Correct it");
                        // 进入这里的条件是：上面拿到的ON为false，UI的值为true，此时补设偏好项
                        ScreenSaverConfigManager.getInstance(activity)
                                .setChargeScreenMessageNotifyState(true);
                        isOn = true;
                    }

                    NotificationUtils.enableNotificationListener(activity, isOn);
                    activity.notificationToggle.setChecked(isOn);
                } else {
                    // Disable notification service
                    ScreenSaverConfigManager.getInstance(activity)
                            .setChargeScreenMessageNotifyState(false);
                    NotificationUtils.enableNotificationListener(activity, false);
                    activity.notificationToggle.setChecked(false);
                }
                // This runs after either branch, so with the screen saver off the toggle is both
                // unchecked and disabled.
                activity.setControlsEnabled(isScreenSaverEnable);
                break;
            default:
                break;
            }
            super.handleMessage(message);
        }
}
