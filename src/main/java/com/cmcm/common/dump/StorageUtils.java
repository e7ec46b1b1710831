package com.cmcm.common.dump;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
	/**
	 * The app's directory on external storage, or null when that is not mounted or can't be had.
	 */
	public static String getCrashDirectory(Context context) {
		// Only a fully mounted card counts; read-only or any other state also gives null.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		// This can be null even when the card reports mounted.
		File dir = context.getExternalFilesDir(null);
		return (dir != null) ? dir.getAbsolutePath() : null;
	}
}
