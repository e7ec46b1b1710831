/*
 * Writes debug-level messages to the Android log under the caller's tag.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.util;

import android.util.Log;

public class LogUtil {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
