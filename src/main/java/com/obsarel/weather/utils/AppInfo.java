/*
 * Each getter asks the PackageManager about the host's own package afresh. A missing package gives
 * null info, which the version getters turn into an empty string.
 */
package com.obsarel.weather.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The host app's identity as the weather servers take it: package name and version.
 */
public class AppInfo {
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getClientName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The integer code is returned as text, so 42 becomes "42".
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static String getVersion(Context context) {
        // The version sent is the version code, not the version name.
        return getVersionCode(context);
    }
}
