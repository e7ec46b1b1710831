/*
 * Static helpers that read device and app facts from the Android framework. AgentCore and
 * PublicDataProvider use them to fill the report string. The methods keep no state and call one
 * another only through the framework.
 */
package com.cmcm.common.agent;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceInfo {
    /**
     * A return value of -1 means the package lookup threw.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Log.w("ChargeLockReport", "can't get package's version code", e);
            return -1;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Looks for a file named su in the five directories in order and returns true at the first
     * match.
     */
    public static boolean isRooted() {
        String[] paths = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        int i = 0;
        while (i < paths.length) {
            File file = new File(new StringBuilder(String.valueOf(paths[i])).append("su").toString());
            if (file == null || !file.exists()) {
                i++;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the SIM operator code. The first three characters are the MCC and the next two are
     * the MNC. Any further digit is dropped. Example: 12345 gives 123 and 45, and 1234 gives 123
     * and an empty string. A null or short code leaves empty strings.
     */
    public static String[] getMccMnc(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService("phone");
        String[] mccMnc = new String[]{"", ""};
        String NetworkOperator = tel.getSimOperator();
        if (NetworkOperator != null && NetworkOperator.length() >= 3) {
            mccMnc[0] = NetworkOperator.substring(0, 3);
        }
        if (NetworkOperator != null && NetworkOperator.length() >= 5) {
            mccMnc[1] = NetworkOperator.substring(3, 5);
        }
        return mccMnc;
    }

    /**
     * URL-encoding turns spaces into +. Only if UTF-8 were unsupported does the fallback simply
     * remove spaces.
     */
    public static String getDeviceModel() {
        try {
            return URLEncoder.encode(Build.MODEL, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return Build.MODEL.replace(" ", "");
        }
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
