package com.drarivik.notificationlib.notificationhelper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.drarivik.notificationlib.notificationhelper.ui.SocialMaskGuideActivity;

/**
 * Checks and requests the app's notification access: from API 18 the notification listener
 * access, below it the accessibility service named by sACCESSIBILITYCOMPONENT.
 */
public class NotificationServiceUtil {
	/**
	 * The accessibility service ("package/class") that reads notifications below API 18; the host
	 * sets it.
	 */
	public static String sACCESSIBILITYCOMPONENT = null;

	/**
	 * After the settings screen opens, access is checked every second for up to a minute.
	 */
	private static final int AUTH_TIMEOUT = 60 * 1000;
	private static final int AUTH_CHECK_TICK = 1000;

	/**
	 * True when a notification listener of this app has access (below API 18: when the
	 * accessibility service is on).
	 */
	public static boolean IsNotificationServiceEnable(Context context) {
		// A null context counts as no access.
		if (context == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// With no component named, the check is left to NotificationAccessListener.
			if (TextUtils.isEmpty(sACCESSIBILITYCOMPONENT)) {
				return NotificationAccessListener.isAccessibilitySettingsOn(context);
			}
			String services = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
			// A case-insensitive substring match on the enabled services list, so a longer name
			// that contains the component also matches.
			return services != null && services.toLowerCase().contains(sACCESSIBILITYCOMPONENT.toLowerCase());
		}
		String listeners = Settings.Secure.getString(context.getContentResolver(),
				"enabled_notification_listeners");
		if (TextUtils.isEmpty(listeners)) {
			return false;
		}
		// The setting is a colon-separated list of flattened component names. Any listener in this
		// app's package counts, whatever its class; entries that don't unflatten are skipped.
		for (String flat : listeners.split(":")) {
			ComponentName component = ComponentName.unflattenFromString(flat);
			if (component != null && context.getPackageName().equals(component.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public static Intent getNotificationServiceSettingIntent() {
		return Commons.getNotificationServiceSettingIntent();
	}

	public static void requestNotificationAuth(Activity activity, int requestCode,
			NotifySettingCallback callback) {
		// The mask guide gets an empty label.
		requestNotificationAuth(activity, requestCode, "", callback);
	}

	/**
	 * Opens the access settings (the result comes back to the activity under requestCode), shows
	 * the mask guide over them and polls until access is on or the minute is over.
	 */
	public static void requestNotificationAuth(Activity activity, int requestCode, String label,
			NotifySettingCallback callback) {
		// Settings are started first so the guide started next shows over them.
		Commons.startActivityForResult(activity, getNotificationServiceSettingIntent(), requestCode);
		SocialMaskGuideActivity.startMaskGuideActivity(activity, requestCode, label);
		// 60 000 ms in 1 000 ms ticks is at most 60 checks.
		new TimerWorkMonitor(callback, AUTH_TIMEOUT, AUTH_CHECK_TICK).start();
	}

	/**
	 * Opens the access settings with the mask guide over them.
	 */
	public static void setNotificationServiceEnable(Activity activity) {
		// No result is awaited and no polling is started here.
		Commons.startActivity(activity, getNotificationServiceSettingIntent());
		SocialMaskGuideActivity.startMaskGuideActivity(activity);
	}
}
