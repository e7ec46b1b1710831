package com.cmcm.common.dump;

import android.content.SharedPreferences;

/**
 * Upload count, last upload time, last reported ANR time and last crash time, kept in the
 * config's preferences so they survive the process.
 */
public class UploadThrottle {

	private CrashConfig config;

	public UploadThrottle(CrashConfig cc) {
		config = cc;
	}

	private SharedPreferences prefs() {
		return config.getSharedPreferences2();
	}

	/**
	 * 记录上次崩溃的时间
	 */
	public void recordTime(long time) {
		// commit() writes synchronously, so the time is on disk even if the process dies right
		// after.
		prefs().edit().putLong("last_crash_time", time).commit();
	}

	public int getCount() {
		// 0 until the first upload; the stored times below also read 0 until first set.
		return prefs().getInt("upload_count", 0);
	}

	public void setCount(int count) {
		prefs().edit().putInt("upload_count", count).commit();
	}

	public long getLastTime() {
		return prefs().getLong("last_upload_time", 0L);
	}

	public void setLastTime(long time) {
		prefs().edit().putLong("last_upload_time", time).commit();
	}

	public long getLastAnrTime() {
		return prefs().getLong("last_anr_time", 0L);
	}

	public void setLastAnrTime(long time) {
		prefs().edit().putLong("last_anr_time", time).commit();
	}
}
