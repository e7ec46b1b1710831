/*
 * Static helpers for removing notifications and toggling the listener. A plain cancel goes through
 * NotificationManager, while a forced removal and the enable switch are sent as broadcasts
 * carrying their values as extras.
 */
package com.drarivik.notificationlib.notificationhelper;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

public class NotificationUtils {
	/**
	 * NotificationManager.cancel only removes this app's own notification with the same tag and
	 * id.
	 */
	public static void cancelNotification(Context context, int id, String tag){
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(tag, id);
	}
	
	/** Force removal a notification.
     * @param id The ID sent to the manager.
     */
	public static void cancelNotificationForce(final Context context, final int id,final String tag, final String pkg) {
		// Only sends a broadcast to NotificationReceiver.ACTION carrying id, tag and package; the
		// registered receiver performs the removal.
		final Intent intent = new Intent(NotificationListener.NotificationReceiver.ACTION);
		intent.putExtra(NotificationListener.NotificationReceiver.EXTRA_ID, id);
		intent.putExtra(NotificationListener.NotificationReceiver.EXTRA_TAG, tag);
		intent.putExtra(NotificationListener.NotificationReceiver.EXTRA_PKG, pkg);
		context.sendBroadcast(intent);
	}
	
	/**
	 * Call this method to open or close Notification Listener.
	 */
	public static void enableNotificationListener(final Context context, boolean isEnable){
		if(context != null){
			try {
				// The broadcast is received by NotificationCfgReciver. Any Throwable is printed
				// and swallowed, and a null context sends nothing.
				Intent configIntent = new Intent();
				configIntent.setAction(NotificationCfgReciver.NOTIFICATION_CONFIG_ACTION);
				configIntent.putExtra(NotificationCfgReciver.NOTIFICATION_KEY_LOCKER, isEnable);
				context.sendBroadcast(configIntent);
			} catch (final Throwable e) {
				e.printStackTrace();
			}
		}
	}

}
