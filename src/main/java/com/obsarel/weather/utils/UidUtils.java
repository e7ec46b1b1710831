package com.obsarel.weather.utils;

import android.content.Context;
import android.provider.Settings;

public class UidUtils {
    /**
     * The device's Android id, or "" when there is none.
     */
    public static String getUid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Some devices report no id, so null is replaced.
        return id != null ? id : "";
    }
}
