/*
 * A process-wide singleton over one SharedPreferences file that stores the last seen version code
 * and a location string. init must run before getInstance, which otherwise returns null; later
 * init calls keep the first instance. The file name ends with the current process name minus the
 * package name, so each process of the app uses its own file. Writes use apply, so they return
 * before the data reaches disk.
 */
package com.eltavio.standard.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcm.common.log.CMLog;

/**
 * 记录偏好项
 */
public class PreferencesManager {

    private static final String LOG_TAG = PreferencesManager.class.getSimpleName();

    private static PreferencesManager instance = null;
    private SharedPreferences prefs = null;

    private PreferencesManager(Context context) {
        String processName = DeviceStatus.getProcessName(context);
        String currentPackage = context.getPackageName();
        // Example: package com.example.app running in process com.example.app:remote gives
        // ":remote", so the file is pref_chargelock:remote. The main process gives an empty suffix
        // and the file pref_chargelock.
        String processStr = processName.replace(currentPackage, "");
        CMLog.logDebug(LOG_TAG, "PreferencesManager newInstance name: pref_chargelock" + processStr);
        // Mode 0 is MODE_PRIVATE. The application context is used so that the instance holds no
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences("pref_chargelock" + processStr, 0);
    }

    public static PreferencesManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
    }

    private void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private int getIntOrDefault(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    private String getString(String key) {
        return getStringOrDefault(key, null);
    }

    private String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
    /**
     * ********************************************************************************************************************************************************************************
     * <p/>
     * setter setter setter setter setter setter setter setter setter setter setter setter setter setter setter
     * <p/>
     * ********************************************************************************************************************************************************************************
     */
    public void setOldVersionCode(int versionCode) {
        putInt2("old_version_code", versionCode);
    }

    public void setLocationPointStr(String locationPointStr) {
        putString2("location_point_str", locationPointStr);
    }

    /**
     * ********************************************************************************************************************************************************************************
     * <p/>
     * getter getter getter getter getter getter getter getter getter getter getter getter getter getter getter
     * <p/>
     * ********************************************************************************************************************************************************************************
     */
    public int getOldVersionCode() {
        // Returns -1 when no version code has been stored yet.
        return getIntOrDefault("old_version_code", -1);
    }

    public String getLocationPointStr() {
        // Returns null when no location string has been stored.
        return getString("location_point_str");
    }
}
