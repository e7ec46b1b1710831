/*
 * Listens for status-bar notifications, drops null, package-less and system or download-provider
 * ones, wraps the rest and hands them to the KMessageManagerImpl singleton, which is also told of
 * removals. onCreate registers an inner receiver that cancels an active notification matched by
 * the id, package and tag extras of a broadcast, and onDestroy unregisters it. The static sSelf is
 * set in onCreate and onStartCommand, and on a post if still null, so other code can reach the
 * running service as a Context. The static isEnabled flag gates forwarding of posts but not of
 * removals.
 */
package com.drarivik.notificationlib.notificationhelper;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.StatusBarNotificationWrapper;
import com.cmcm.locker.sdk.notificationhelper.impl.util.LogUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class NotificationListener extends NotificationListenerService {

	/**
	 * Entries are lowercase and onNotificationPosted lowercases the incoming package before the
	 * lookup, so "Android" is dropped just like "android"; the set is unmodifiable, so adding to
	 * it at runtime throws.
	 */
	public final static Set IGNORED_PACKAGES_LOWER_CASE;
	/**
	 * Static, so it is shared by every instance; each onReceive holds it for its whole cancel
	 * pass.
	 */
	static final Lock sLock = new ReentrantLock();

	static {
		final Set set = new HashSet();
		set.add("android");
		set.add("com.android.systemui");
		set.add("com.android.providers.downloads");
		set.add("com.sec.android.providers.downloads");
		IGNORED_PACKAGES_LOWER_CASE = Collections.unmodifiableSet(set);
	}

	private NotificationReceiver mReceiver = null;
	
	/**
	 * When false, posted notifications are ignored entirely, while onNotificationRemoved still
	 * forwards removals.
	 */
	static boolean isEnabled = true;
	
	private boolean mIsLockerEnable = true;
	
    public static Context sSelf;

	public NotificationListener() {
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sSelf = this;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Keeps an existing receiver if onCreate runs again on the same instance.
				if(mReceiver == null) {
					mReceiver = new NotificationReceiver();
				}
				final IntentFilter filter = new IntentFilter();
				filter.addAction(NotificationReceiver.ACTION);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					// The flag exists from Android 13; from Android 14 on, a receiver of the app's own broadcasts needs it.
					this.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					// Before Android 13 the signature permission keeps other apps' cancel broadcasts out.
					this.registerReceiver(mReceiver, filter, getPackageName() + ".permission.CANCEL_NOTIFICATION", null);
				}
			}
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.mReceiver != null) {
			this.unregisterReceiver(this.mReceiver);
		}
	}

	@Override
	public final void onNotificationPosted(final StatusBarNotification notification) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isEnabled) {
			if (sSelf == null) {
				sSelf = this;
			}
			// These checks come first so the toLowerCase call below never runs on a null package.
			if ((notification == null) 
					|| (notification.getNotification() == null)
					|| (TextUtils.isEmpty(notification.getPackageName()))) {
				return;
			}

			if (IGNORED_PACKAGES_LOWER_CASE.contains(notification.getPackageName()
					.toLowerCase())) {
				return;
			}
			
			// The wrapper is built only after the package filter, so ignored packages never reach
			// the manager.
			StatusBarNotificationWrapper wrapper = new StatusBarNotificationWrapper(notification);
			KMessageManagerImpl.getInstance().onNotificationPosted(wrapper);
			if(!TextUtils.isEmpty(notification.getPackageName())){
				LogUtil.log("screensaver", notification.getPackageName());
			}
		}
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		super.onNotificationRemoved(sbn);
		if (sbn != null) {
			KMessageManagerImpl.getInstance().onNotificationRemoved(new StatusBarNotificationWrapper(sbn));
		}
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		sSelf = this;
		return super.onStartCommand(intent, flags, startId);
	}

	public final class NotificationReceiver extends BroadcastReceiver {
		public static final String ACTION = "com.alterel.service.NotificationListener";

		public static final String EXTRA_ID = "id";
		public static final String EXTRA_TAG = "tag";
		public static final String EXTRA_PKG = "pkg";

		public NotificationReceiver() {
			super();
		}

		@Override
		public final void onReceive(final Context context, final Intent intent) {
			if (intent != null) {
				NotificationListener.sLock.lock();
				try {
					if (ACTION.equals(intent.getAction())) {
						// A missing id extra reads as 0, so such a broadcast matches notifications
						// posted with id 0.
						final int id = intent.getIntExtra(EXTRA_ID, 0);
						final String pkg = intent.getStringExtra(EXTRA_PKG);
						final String tag = intent.getStringExtra(EXTRA_TAG);
						LogUtil.log("Notification",
								"NotificationReceiver -> onReceive " + id + " " + pkg + " " + tag);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							// From Lollipop on, another app's notification is cancelled only by its key.
							for (final StatusBarNotification sbn : NotificationListener.this.getActiveNotifications()) {
								// TextUtils.equals counts two nulls as equal, so a broadcast
								// without a tag matches untagged notifications; the loop cancels
								// every match, not only the first.
								if (sbn.getId() == id && TextUtils.equals(sbn.getPackageName(), pkg)
										&& TextUtils.equals(sbn.getTag(), tag)) {
									NotificationListener.this.cancelNotification(sbn.getKey());
								}
							}
						} else {
							// Before Lollipop the package, tag and id are passed directly without
							// searching the active list.
							NotificationListener.this.cancelNotification(pkg, tag, id);
						}
					}
				} catch (final RuntimeException e) {
					// A RuntimeException from listing or cancelling is logged instead of thrown,
					// and the finally block releases the lock in every case.
					try {
						LogUtil.log("Notification","NotificationReceiver -> onReceive: cannot cancel: "
								+ e.getClass().getSimpleName() + " " + e.getMessage());
					} catch (final RuntimeException e2) {
						e2.printStackTrace();
					}
				} finally {
					NotificationListener.sLock.unlock();
				}
			}
		}
	}
}
