/*
 * Checks through the PackageManager whether another package is installed, using the application
 * context from PlatformEnvManager.
 */
package com.obsarel.weather.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obsarel.weather.controler.PlatformEnvManager;

public class AppUtils {
    public static boolean isAppInstalled(String packageName) {
        Context context = PlatformEnvManager.getInstance().getApplicationContext();
        try {
            // Only the exception signals absence; the returned info is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
