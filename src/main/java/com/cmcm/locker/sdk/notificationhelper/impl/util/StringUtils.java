package com.cmcm.locker.sdk.notificationhelper.impl.util;

public class StringUtils {
	public static boolean isEmpty(CharSequence str) {
		// Whitespace counts as content here, unlike in isBlank.
		return str == null || str.length() == 0;
	}

	/**
	 * True for null, empty or whitespace-only text.
	 */
	public static boolean isBlank(CharSequence str) {
		// trim() removes only characters up to U+0020, so other Unicode spaces are not blank.
		return str == null || str.toString().trim().length() == 0;
	}

	/**
	 * null gives "", anything else its toString().
	 */
	public static String nullStrToEmpty(Object str) {
		return str == null ? "" : str.toString();
	}
}
