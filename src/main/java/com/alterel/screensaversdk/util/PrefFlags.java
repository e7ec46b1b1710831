/*
 * Reads and writes three boolean flags as keys of ScreenSaverPrefs, each false until first
 * written, so a fresh install sees every setup step as not yet done.
 */
package com.alterel.screensaversdk.util;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.util.ScreenSaverPrefs;

/**
 * One-time flags of the report setup, kept in the screen saver preferences so they hold across
 * processes and restarts; ScreenSaverHelper's context must be set.
 */
public class PrefFlags {
    /**
     * These key strings are what is stored; renaming one makes existing installs read false again
     * for that flag.
     */
    private static final String KEY_INITIALIZED = "report_initialized";
    private static final String KEY_KINFOC_INITED = "report_kinfoc_inited";
    private static final String KEY_PUBLIC_INFO_REPORTED = "report_public_info_reported";

    /**
     * Looked up on each call, so it uses whatever context ScreenSaverHelper holds at that moment.
     */
    private static ScreenSaverPrefs prefs() {
        return ScreenSaverPrefs.getInstance(ScreenSaverHelper.getContext());
    }

    public static boolean isInitialized() {
        return prefs().getBoolean(KEY_INITIALIZED, false);
    }

    public static void setInitialized(boolean value) {
        prefs().setBoolean(KEY_INITIALIZED, value);
    }

    public static boolean isKInfocInited() {
        return prefs().getBoolean(KEY_KINFOC_INITED, false);
    }

    public static void setKInfocInited(boolean value) {
        prefs().setBoolean(KEY_KINFOC_INITED, value);
    }

    public static boolean isPublicInfoReported() {
        return prefs().getBoolean(KEY_PUBLIC_INFO_REPORTED, false);
    }

    public static void setPublicInfoReported(boolean value) {
        prefs().setBoolean(KEY_PUBLIC_INFO_REPORTED, value);
    }
}
