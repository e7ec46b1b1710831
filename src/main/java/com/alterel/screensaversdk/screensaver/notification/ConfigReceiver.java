/*
 * Handles two broadcasts that change the static notification settings in NotificationSettings. The
 * config action reloads everything from stored preferences. The enable action sets only the
 * message-notify flag, taking its value from the intent extra.
 */
package com.alterel.screensaversdk.screensaver.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ConfigReceiver extends BroadcastReceiver {
    public static final String ACTION_CONFIG = "com.alterel.service.NotificationListener.cfg";
    public static final String ACTION_ENABLE = "com.alterel.service.NotificationListener.enable";

    public static final String EXTRA_CFG_SAVER = "cfg_saver";

    @Override
    public final void onReceive(Context context, Intent intent) {

    	if (intent == null) {
    		return;
    	}
    	
        try {
            String action;

            action = intent.getAction();
            // Actions other than the two constants fall through and do nothing.
            if (ACTION_CONFIG.equals(action)) {
            	NotificationSettings.loadConfig(context);
            } else if(ACTION_ENABLE.equals(action)) {
            	// A missing extra leaves the flag on, because the default here is true;
            	// ScreenSaverPrefs.setChargeScreenMessageNotify sends this action with the new
            	// switch value.
            	NotificationSettings.messageNotifyOn = intent.getBooleanExtra(EXTRA_CFG_SAVER, true);
            }
        } catch (Throwable e) {
            // Throwable is caught, so errors while loading the config are only logged and never
            // leave onReceive.
            try {
                Log.e("Notification",
                        "NotificationReceiver -> onReceive: cannot cancel: "
                                + e.getClass().getSimpleName() + " "
                                + e.getMessage());
            } catch (RuntimeException e1) {
                e1.printStackTrace();
            }
        }
    }

}
