/*
 * Fills UI text with sizes stored in preferences. replacePlaceholders handles the first name found
 * between "#%" markers, while replaceCacheSize and replaceApkSize swap the bare key words. All
 * three look up the value through resolveValue and substitute it with String.replaceAll.
 */
package com.drarivik.krcmd.util;

import com.drarivik.krcmd.sharedprefs.PrefsManager;

public class PlaceholderReplacer {
	private static final String PLACEHOLDER_DELIMITER = "#%";
	private final static String CACHE_SIZE_KEY = "cachesize";
	private final static String APK_SIZE_KEY = "apksize";

	/**
	 * 字符替换，针对配置的短语，对占位符进行替换。
	 * 
	 * @param text
	 *            Raw UI text to display.
	 * @return Text contains placeholders replaced by runtime value.
	 */
	public static String replacePlaceholders(String text) {
		// Only the first delimited name is resolved; every occurrence of that placeholder is
		// replaced, and other names stay. Example: "Free #%cachesize#% now" with "12MB" stored
		// becomes "Free 12MB now". An unknown name resolves to "", which removes the placeholder.
		int ph_start = text.indexOf(PLACEHOLDER_DELIMITER);
		if (-1 != ph_start) {
			int ph_end = text.indexOf(PLACEHOLDER_DELIMITER,
					ph_start + PLACEHOLDER_DELIMITER.length());

			if (-1 != ph_end) {
				String placeholder = text.substring(ph_start
						+ PLACEHOLDER_DELIMITER.length(), ph_end);
				String placeholderValue = resolveValue(placeholder);
				placeholder = PLACEHOLDER_DELIMITER + placeholder
						+ PLACEHOLDER_DELIMITER;
				// replaceAll treats the placeholder as a regex and the value as a replacement
				// string, so "$" or "\" in the value has special meaning.
				text = text.replaceAll(placeholder, placeholderValue);
			}
		}
		return text;
	}

	public static String replaceCacheSize(String text) {
		text = text.replaceAll(CACHE_SIZE_KEY,
				resolveValue(CACHE_SIZE_KEY));
		return text;
	}

	public static String replaceApkSize(String text) {
		text = text.replaceAll(APK_SIZE_KEY,
				resolveValue(APK_SIZE_KEY));
		return text;
	}

	/**
	 * Lowercases the key, so the match is case-insensitive; any other key gives "".
	 */
	private static String resolveValue(String key) {
		String val = "";
		key = key.toLowerCase();

		if (CACHE_SIZE_KEY.equals(key)) {
			val = PrefsManager.getInstance().getString("lastest_cache_size", "5MB");
			if (val.equals("")) {
				val = "5MB";
			}
		} else if (APK_SIZE_KEY.equals(key)) {
			long l = PrefsManager.getInstance().getLong("lastest_all_apk_size", 0L);
			// The threshold is 5 * 1024 * 1024 = 5242880 bytes; smaller sizes, including the
			// default 0, show as "5MB".
			if (l >= (long) 5 * 1024 * 1024) {
				val = RecommendBaseUtils.formatSize(l);
			} else {
				val = "5MB";
			}
		}
		return val;
	}
}
