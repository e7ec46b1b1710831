/*
 * Static holder for notification settings: a fixed set of system package names, whether message
 * notifications are on, and the set of packages chosen for notifications. loadConfig fills the
 * last two from CoverPreferences. A single shared ConfigReceiver, added with
 * registerConfigReceiver, calls loadConfig again or flips the flag when its broadcasts arrive. The
 * mutable fields are package-private statics, shared by all code in this package.
 */
package com.alterel.screensaversdk.screensaver.notification;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alterel.screensaversdk.screensaver.impl.ScreenSaverManager;
import com.talvelor.ui.cover.support.CoverPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class NotificationSettings {
    private static final String TAG = NotificationSettings.class.getSimpleName();
    /**
     * Wrapped as unmodifiable once the class is loaded, so calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final Set SYSTEM_PACKAGES;

    static {
        Set sysPkgs = new HashSet();
        sysPkgs.add("android");
        sysPkgs.add("com.android.systemui");
        sysPkgs.add("com.android.providers.downloads");
        sysPkgs.add("com.sec.android.providers.downloads");
        SYSTEM_PACKAGES = Collections.unmodifiableSet(sysPkgs);
    }

    /**
     * Starts true and changes only through loadConfig or ConfigReceiver.
     */
    static boolean messageNotifyOn = true;
    /**
     * Raw set of package-name strings that only loadConfig clears and refills.
     */
    static final HashSet notificationApps = new HashSet();

    /**
     * One shared instance, so unregisterConfigReceiver removes the same object that
     * registerConfigReceiver added.
     */
    private static final ConfigReceiver configReceiver = new ConfigReceiver();

    public static void loadConfig(Context context) {
        String[] apps = null;
        try {
            CoverPreferences prefs = ScreenSaverManager.getInstance(context);
            String st = prefs.getNotificationApps();

            // An empty or null stored list keeps the previous set rather than clearing it; a
            // stored "a#b" replaces the set with {a, b}.
            if (!TextUtils.isEmpty(st)) {
                apps = splitNotificationApps(st);
                if (apps != null && apps.length > 0) {
                    notificationApps.clear();
                    for (String pkg : apps) {
                        notificationApps.add(pkg);
                    }
                }
            }

            // This is read even when the app list was empty; an exception earlier in the try skips
            // it and leaves the old value.
            messageNotifyOn = prefs.isMessageNotifyOn();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private static String[] splitNotificationApps(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // String.split drops trailing empty strings, so "a#b#" gives [a, b], while "#a"
                // gives ["", a] and adds an empty name.
                return str.split("#");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static void registerConfigReceiver(Context context) {
        if(context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConfigReceiver.ACTION_CONFIG);
            filter.addAction(ConfigReceiver.ACTION_ENABLE);
            context.registerReceiver(configReceiver, filter);
        }
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException if the receiver is not currently
     * registered.
     */
    public static void unregisterConfigReceiver(Context context) {
        if(context != null) {
            context.unregisterReceiver(configReceiver);
        }
    }
}
