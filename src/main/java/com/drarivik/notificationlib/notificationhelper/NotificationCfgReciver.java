/*
 * Handles the configuration broadcast sent by NotificationUtils.enableNotificationListener. On API
 * 18 and above it copies the broadcast's boolean extra into the static
 * NotificationListener.isEnabled flag.
 */
package com.drarivik.notificationlib.notificationhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cmcm.locker.sdk.notificationhelper.impl.util.LogUtil;

public class NotificationCfgReciver extends BroadcastReceiver {
	public final static String NOTIFICATION_KEY_LOCKER = "notification.key.locker";
	public final static String NOTIFICATION_CONFIG_ACTION = "com.cmcm.locker.notification.config.action";

	public NotificationCfgReciver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (action.equals(NOTIFICATION_CONFIG_ACTION)) {
				// A broadcast without the extra counts as enabled.
				boolean isEnable = intent.getBooleanExtra(NOTIFICATION_KEY_LOCKER,true);
				LogUtil.log("NotificationCfgReciver", "action" + action);
				LogUtil.log("NotificationCfgReciver", NOTIFICATION_KEY_LOCKER + "=" + isEnable);
				// Below API 18 the flag is left unchanged.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
					NotificationListener.isEnabled = isEnable;
				}
			}
		}
	}
}
