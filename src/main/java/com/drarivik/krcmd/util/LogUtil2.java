package com.drarivik.krcmd.util;

import android.util.Log;

/**
 * Logcat output of the library, on only while "adb shell setprop log.tag.krcmd DEBUG" is set.
 */
public class LogUtil2 {
	private static final String TAG = "krcmd";

	public static boolean isEnabled() {
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	public static boolean isDebug() {
		return isEnabled();
	}

	public static void log(String msg) {
		log(TAG, msg);
	}

	public static void log(String tag, String msg) {
		if (isEnabled()) Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		if (isEnabled()) Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		if (isEnabled()) Log.i(tag, String.valueOf(msg));
	}

	public static void verbose(String tag, String msg) {
		if (isEnabled()) Log.v(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
