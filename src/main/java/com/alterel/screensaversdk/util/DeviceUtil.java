package com.alterel.screensaversdk.util;

import android.content.Context;
import android.provider.Settings;

import com.alterel.screensaversdk.screensaver.util.SdkConstants;

/**
 * Ids the SDK hands to the ad SDK and the cloud config.
 */
public class DeviceUtil {
    /**
     * The cloud config section of the standard build, which has no OEM of its own.
     */
    private static final String OEM_STANDARD = "oem_standard";

    /**
     * Always the standard section, whatever the device.
     */
    public static String getOemName(Context context) {
        return OEM_STANDARD;
    }

    public static String getProductId(Context context) {
        // The SDK code as decimal text.
        return String.valueOf(SdkConstants.SDK_CODE);
    }

    /**
     * The Android id, or "" when it can't be read.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // keeps the empty id
        }
        // An unset id, which comes back as null, also gives "".
        return id == null ? "" : id;
    }
}
