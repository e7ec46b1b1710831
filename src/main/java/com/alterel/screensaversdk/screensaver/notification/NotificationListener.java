/*
 * Receives system notification callbacks and passes those from listed, non-system apps to the
 * message and swipe message managers. onCreate registers a receiver for a cancel action plus a
 * config receiver, and onDestroy unregisters both. onStartCommand refreshes the static
 * chargeNotifyEnabled flag that gates forwarding of posted notifications. Removals are forwarded
 * while holding a static lock, and appContext is set during create, start and post.
 */
package com.alterel.screensaversdk.screensaver.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.controller.KSwipeMessageManagerImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.StatusBarNotificationWrapper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class NotificationListener extends NotificationListenerService {
    private static final String TAG = NotificationListener.class.getSimpleName();
    /**
     * Created in onCreate; onDestroy treats non-null as proof of registration, so it unregisters
     * both receivers only in that case.
     */
    private CancelReceiver cancelReceiver = null;
    /**
     * Shared static lock that onNotificationRemoved holds while it forwards a removal to both
     * managers.
     */
    static final Lock notificationLock = new ReentrantLock();

    public static Context appContext;

    /**
     * Starts true, so posts are forwarded until onStartCommand reads the real setting from
     * ScreenSaverConfigManager.
     */
    static boolean chargeNotifyEnabled = true;

    @Override
    public void onCreate () {
        super.onCreate();

        try {
            appContext = this;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if(this.cancelReceiver == null) {
                    this.cancelReceiver = new CancelReceiver(this);
                }
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.alterel.service.NotificationListener");
                // On API 33 and above the receiver is registered as not exported; older versions
                // instead require senders to hold the package-prefixed cancel permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(this.cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(this.cancelReceiver, filter, getPackageName() + ".permission.CANCEL_NOTIFICATION", null);
                }

                NotificationSettings.registerConfigReceiver(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (this.cancelReceiver != null) {
            unregisterReceiver(this.cancelReceiver);

            NotificationSettings.unregisterConfigReceiver(this);
        }
    }

    /**
     * Per-instance flag, so the config is loaded on the first post from a non-system package and
     * this method never reloads it.
     */
    private boolean configPending = true;
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {

        // v4.3 only
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        if (!chargeNotifyEnabled) {
            return;
        }

        if (appContext == null) {
            appContext = this;
        }

        try {
            if (sbn == null || sbn.getNotification() == null) {
                return;
            }
            if (TextUtils.isEmpty(sbn.getPackageName())) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both set lookups use the lowercased package name, so a post from a mixed-case package
        // matches lowercase entries.
        if (!NotificationSettings.SYSTEM_PACKAGES.contains(sbn.getPackageName().toLowerCase())){
            // load configuration
            if (this.configPending) {
                NotificationSettings.loadConfig(this);
                this.configPending = false;
            }

            if (!NotificationSettings.notificationApps
                    .contains(sbn.getPackageName().toLowerCase())) {
                return;
            }

            // The message manager gets a post only when messageNotifyOn is set, while the swipe
            // manager gets every post from a listed app, each through its own wrapper.
            if (NotificationSettings.messageNotifyOn) {
                StatusBarNotificationWrapper sbnWrapper = new StatusBarNotificationWrapper(sbn);
                KMessageManagerImpl.getInstance().onNotificationPosted(sbnWrapper);
            }

            StatusBarNotificationWrapper sbnWrapper = new StatusBarNotificationWrapper(sbn);
            KSwipeMessageManagerImpl.getInstance().onNotificationPosted(sbnWrapper);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null || sbn.getNotification() == null) {
            return;
        }

        // The lock is taken before the try, so the finally block only unlocks a lock this thread
        // actually holds.
        NotificationListener.notificationLock.lock();

        try {
            if (sbn.getPackageName() != null
                    && !NotificationSettings.SYSTEM_PACKAGES.contains(sbn
                    .getPackageName().toLowerCase())) {
                // A RuntimeException from either manager is printed and swallowed; if the message
                // manager throws, the swipe manager is not told of the removal.
                try {
                    StatusBarNotificationWrapper sbnWrapper = new StatusBarNotificationWrapper(
                            sbn);
                    KMessageManagerImpl.getInstance().onNotificationRemoved(sbnWrapper);
                    KSwipeMessageManagerImpl.getInstance().onNotificationRemoved(sbnWrapper);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            notificationLock.unlock();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appContext = this;

        // Read again on each start command, so a changed setting takes effect once the service is
        // started again.
        chargeNotifyEnabled = ScreenSaverConfigManager.getInstance(this).isChargeScreenMessageNotifyEnabled();

        return super.onStartCommand(intent, flags, startId);
    }
}
