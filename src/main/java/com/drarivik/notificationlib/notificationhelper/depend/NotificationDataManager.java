/*
 * Stores the library's settings as typed key-value pairs in a private SharedPreferences file,
 * reached through one shared instance that also serves as its own IConfigManager. Each getter and
 * setter looks the preferences up again through getPreferences, so values become readable and
 * writable as soon as Commons.getBaseContext returns a context, with no setup call needed.
 */
package com.drarivik.notificationlib.notificationhelper.depend;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;

/**
 * The library's settings, kept in its own preferences file. The context is the running listener
 * service; while there is none, getters return their defValue and setters store nothing.
 */
public class NotificationDataManager implements IConfigManager {
	public final static String PREFERENCES_NAME = "notification_lib_config";
	/**
	 * Created when the class loads, so getInstance needs no locking and every caller shares this
	 * one object.
	 */
	private static final NotificationDataManager instance = new NotificationDataManager();

	private NotificationDataManager() {
	}

	public static NotificationDataManager getInstance() {
		return instance;
	}

	/**
	 * Returns this same singleton, so callers holding an IConfigManager and callers holding the
	 * manager read and write the same file.
	 */
	public IConfigManager getConfigManager() {
		return this;
	}

	private SharedPreferences getPreferences() {
		Context context = Commons.getBaseContext();
		// A null context yields null here, and each getter and setter checks for that instead of
		// failing.
		return context == null ? null : context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public boolean getBooleanValue(String key, boolean defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences == null ? defValue : preferences.getBoolean(key, defValue);
	}

	@Override
	public int getIntValue(String key, int defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences == null ? defValue : preferences.getInt(key, defValue);
	}

	@Override
	public long getLongValue(String key, long defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences == null ? defValue : preferences.getLong(key, defValue);
	}

	@Override
	public String getStringValue(String key, String defValue) {
		SharedPreferences preferences = getPreferences();
		return preferences == null ? defValue : preferences.getString(key, defValue);
	}

	@Override
	public void setBooleanValue(String key, boolean value) {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			// apply() updates the in-memory values at once and writes the file in the background,
			// so a getter called right after sees the new value without waiting for the disk.
			preferences.edit().putBoolean(key, value).apply();
		}
	}

	@Override
	public void setIntValue(String key, int value) {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			preferences.edit().putInt(key, value).apply();
		}
	}

	@Override
	public void setLongValue(String key, long value) {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			preferences.edit().putLong(key, value).apply();
		}
	}

	@Override
	public void setStringValue(String key, String value) {
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			preferences.edit().putString(key, value).apply();
		}
	}
}
