package com.obsarel.weather.utils;

import android.content.Context;

public class PackageUtils {
    /**
     * The version name from AppInfo, or an empty string when it is unknown.
     */
    public static String getAppVersion(Context context) {
        return AppInfo.getVersionName(context);
    }
}
