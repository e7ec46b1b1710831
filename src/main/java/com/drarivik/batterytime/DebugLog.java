package com.drarivik.batterytime;

import android.util.Log;

/**
 * Logcat output of the battery-time library; each call logs only when its enabled flag is set.
 */
public class DebugLog {
    private static final boolean ENABLED = false;

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(boolean enabled, String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(boolean enabled, String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void error(boolean enabled, String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
