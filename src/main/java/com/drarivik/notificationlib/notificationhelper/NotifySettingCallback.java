/*
 * Timer callback tied to an activity. Each scheduled check reports whether the notification
 * service is enabled. On successful finish it brings the activity's own class back to the front
 * and broadcasts the red-dot clear action.
 */
package com.drarivik.notificationlib.notificationhelper;

import android.app.Activity;
import android.content.Intent;

public class NotifySettingCallback implements TimerWorkMonitor.ITimerCallback{
	Activity activity;
	public static final String SWIPER_REMOVE_MESSAGE_REDDOT = "com.cm.swiper.updatereddot";//清除所有桌面通知未读标志
	
	public NotifySettingCallback(Activity prt) {
		activity = prt;
	}
	@Override
	public void onWorkFinish(boolean success) {
		if (success) {
			Intent intent = new Intent();
			intent.setClass(activity, activity.getClass()); 
			// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity instead of
			// stacking a new one.
			intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			Intent updatereddot = new Intent();
			updatereddot.setAction(SWIPER_REMOVE_MESSAGE_REDDOT);
			activity.sendBroadcast(updatereddot);
		}
	}

	@Override
	public void onWorkStart() {
	}

	@Override
	public boolean onWorkSchedule() {
		// Evaluated on each schedule tick, using the activity as the context for the check.
		return NotificationServiceUtil.IsNotificationServiceEnable(activity);
	}

}
