/*
 * Handles user changes to the notification toggle. Switching it on without notification access
 * only starts the access request and writes nothing yet, so the toggle stays checked until
 * SettingHandler reconciles it. Every other change, including any switch-off, stores the
 * preference and enables or disables the notification listener to match.
 */
package com.eltavio.standard.setting;

import android.widget.CompoundButton;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.cmcm.common.log.CMLog;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.notificationlib.notificationhelper.NotificationUtils;

class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
        final SettingActivity activity;

        NotificationToggleListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CMLog.logDebug(SettingActivity.TAG, "toggle notification: " + isChecked);
            if (isChecked && !NotificationServiceUtil.IsNotificationServiceEnable(activity)) {
                activity.requestNotificationPermission();
            } else {
                ScreenSaverConfigManager.getInstance(activity).setChargeScreenMessageNotifyState(isChecked);
                NotificationUtils.enableNotificationListener(activity, isChecked);
            }
        }
}
