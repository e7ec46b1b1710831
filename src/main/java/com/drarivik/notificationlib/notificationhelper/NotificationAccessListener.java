/*
 * Feeds notifications to a NotificationListener on devices below API 18 (JELLY_BEAN_MR2) by
 * listening as an accessibility service. Each notification-state-changed event that carries a
 * Notification is wrapped in a StatusBarNotification built by reflection and passed to
 * onNotificationPosted. The service creates the NotificationListener and drives it directly,
 * calling onCreate, onNotificationPosted and onDestroy itself. On API 18 and above, the event,
 * connect and destroy paths do nothing. A static helper checks the secure settings to tell whether
 * this service is enabled.
 */
package com.drarivik.notificationlib.notificationhelper;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class NotificationAccessListener extends AccessibilityService {
	private static final String TAG = "MyAccessibilityService";

	/**
	 * Fixed tag, id and uid used in every StatusBarNotification built here, because only the
	 * event's package, notification and time are taken from the event.
	 */
	public static final String DEFAULT_TAG = "tag_below_4.3";
	public static final int DEFAULT_ID = 0;
	public static final int DEFAULT_UID = 0;

	private final AccessibilityServiceInfo info = new AccessibilityServiceInfo();

	/**
	 * Listener driven by this service below API 18. It is created in onServiceConnected or lazily
	 * on the first event, and destroyed and cleared in onDestroy.
	 */
	private NotificationListener mListnerService = null;

	private List mSelectPackage = new ArrayList();

	/**
	 * Tries the public 7-argument constructor first. If it is missing or fails, falls back to the
	 * constructor with the most parameters, taking the last one on ties because of the >= test.
	 * Only 7, 8 or 10 parameters are filled in; any other count, or any reflection error, returns
	 * null. For example, with constructors of 7 and 8 parameters the 8-argument one is used, with
	 * a UserHandle appended.
	 */
	@TargetApi(17)
	private StatusBarNotification buildStatusBarNotification(
			final String packageName, final Notification notification,
			final long eventTime) {

		StatusBarNotification sbn = null;

		Constructor<StatusBarNotification> cons = null;
		try {
			cons = StatusBarNotification.class.getConstructor(String.class,
					int.class, String.class, int.class, int.class, int.class,
					Notification.class);
		} catch (final NoSuchMethodException e) {
			e.printStackTrace();
		}

		if (cons != null) {
			try {
				sbn = cons.newInstance(packageName, DEFAULT_UID,
						DEFAULT_TAG, DEFAULT_ID, 0, 0, notification);
			} catch (final InstantiationException e) {
				e.printStackTrace();
			} catch (final IllegalAccessException e) {
				e.printStackTrace();
			} catch (final InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		if (sbn == null) {
			cons = null;
			final Constructor<?>[] allconst = StatusBarNotification.class
					.getConstructors();

			if (allconst.length > 0) {
				Constructor<?> constructor = null;
				int maxParamCount = 0;
				int maxIdx = 0;
				// pick the last constructor with the most parameters
				for (int loop = 0; loop < allconst.length; loop++) {
					final Constructor<?> cst = allconst[loop];
					if (cst.getParameterTypes().length >= maxParamCount) {
						maxParamCount = cst.getParameterTypes().length;
						maxIdx = loop;
					}
				}
				constructor = allconst[maxIdx];
				cons = (Constructor<StatusBarNotification>) constructor;
			}

			if (cons != null) {
				final java.lang.Class<?>[] clazz = cons.getParameterTypes();
				try {
					switch (clazz.length) {
					case 7:
						sbn = cons.newInstance(packageName, DEFAULT_UID,
								DEFAULT_TAG, DEFAULT_ID, 0, 0, notification);
						Log.d("sbn", "cons2");
						break;
					case 8:
						// Builds a UserHandle for user id 0 by reading it back from a parcel that
						// holds just that int.
						Parcel parcel = Parcel.obtain();
						parcel.writeInt(0);
						UserHandle newUserHandle = UserHandle.readFromParcel(parcel);
						sbn = cons.newInstance(packageName, DEFAULT_UID,
								DEFAULT_TAG, DEFAULT_ID, 0, 0, notification, newUserHandle);
						Log.d("sbn", "cons3");
						break;
					case 10:
						parcel = Parcel.obtain();
						parcel.writeInt(0);
						newUserHandle = UserHandle.readFromParcel(parcel);
						// The 10-parameter form takes an extra second argument, passed as null,
						// and the event time as its last argument.
						sbn = cons.newInstance(packageName, null, DEFAULT_UID,
								DEFAULT_TAG, DEFAULT_ID, 0, 0, notification, newUserHandle, eventTime);
						Log.d("sbn", "cons4");
						break;
					default:
						break;
					}
				} catch (final InvocationTargetException e) {
					e.printStackTrace();
				} catch (final InstantiationException e) {
					e.printStackTrace();
				} catch (final IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return sbn;
	}

	/**
	 * Subscribes only to notification state changes, with at most one event of that type delivered
	 * per 80 ms. Called from onServiceConnected before the listener's onCreate.
	 */
	private void initServiceInfo() {
		final AccessibilityServiceInfo info = new AccessibilityServiceInfo();
		info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_HAPTIC;
		info.notificationTimeout = 80;
		this.setServiceInfo(info);
	}

	/**
	 * Returns true only when ACCESSIBILITY_ENABLED is 1 and the colon-separated
	 * ENABLED_ACCESSIBILITY_SERVICES list holds "package/full class name", compared ignoring case.
	 * For "a/x.Y:com.app/com.drarivik...NotificationAccessListener" the second entry matches. A
	 * missing setting counts as 0, which returns false.
	 */
	public static boolean isAccessibilitySettingsOn(final Context mContext) {
		int accessibilityEnabled = 0;
		final String service = mContext.getPackageName() + "/"
				+ NotificationAccessListener.class.getName();
		boolean accessibilityFound = false;
		try {
			accessibilityEnabled = Settings.Secure.getInt(mContext
					.getApplicationContext().getContentResolver(),
					Settings.Secure.ACCESSIBILITY_ENABLED);
		} catch (final Settings.SettingNotFoundException e) {}
		final TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(
				':');

		if (accessibilityEnabled == 1) {
			final String settingValue = Settings.Secure.getString(
					mContext.getApplicationContext().getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
			if (settingValue != null) {
				mStringColonSplitter.setString(settingValue);
				while (mStringColonSplitter.hasNext()) {
					final String accessibilityService = mStringColonSplitter
							.next();

					if (accessibilityService.equalsIgnoreCase(service)) {
						accessibilityFound = true;
						break;
					}
				}
			}
		} else {
			Log.v(TAG, "***ACCESSIBILIY IS DISABLED***");
		}
		return accessibilityFound;
	}

	@Override
	public void onAccessibilityEvent(final AccessibilityEvent event) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
				&& event != null) {
			final String ret = (String) event.getPackageName();

			if (ret != null) {
				// Captures this service as the static context if onStartCommand has not already
				// set it.
				if (sSelf == null) {
					sSelf = this;
				}

				final int eventType = event.getEventType();

				if (eventType == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
					final long eventTime = event.getEventTime();
					final Parcelable parcelable = event.getParcelableData();
					// Events whose parcelable data is not a Notification are skipped.
					if (parcelable instanceof Notification) {
						final StatusBarNotification sbn = this
								.buildStatusBarNotification(ret,
										(Notification) parcelable, eventTime);
						// Covers events that arrive before onServiceConnected has created the
						// listener.
						if (mListnerService == null) {
							mListnerService = new NotificationListener();
							mListnerService.onCreate();
						}
						// sbn is null here when no usable constructor was found, and it is passed
						// on as is.
						mListnerService.onNotificationPosted(sbn);

						final List<CharSequence> textList = event.getText();
						if (textList.size() > 0) {
							for (final CharSequence str : textList) {
								str.toString();
							}
						}
					}
				}

			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Same version gate as onServiceConnected, so the listener is only torn down where it was
		// created.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (mListnerService != null) {
				mListnerService.onDestroy();
				mListnerService = null;
			}
		}
	}

	@Override
	public void onInterrupt() {
	}

	@Override
	public void onServiceConnected() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// The listener is created before initServiceInfo and started after it, and only below
			// API 18.
			mListnerService = new NotificationListener();
			this.initServiceInfo();
			mListnerService.onCreate();
		}
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {
		sSelf = this;
		return super.onStartCommand(intent, flags, startId);
	}

    /**
     * Static reference to the running service, set in onStartCommand or on the first handled
     * event; onDestroy does not clear it.
     */
    public static Context sSelf;
}
