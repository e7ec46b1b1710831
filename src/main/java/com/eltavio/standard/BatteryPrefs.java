/*
 * Wraps one private shared-preferences file for battery data and exposes float and int reads and
 * writes, which BatteryTimeDependence forwards to the battery-time library.
 */
package com.eltavio.standard;

import android.content.Context;
import android.content.SharedPreferences;

public class BatteryPrefs {
    private static final String logTag = BatteryPrefs.class.getSimpleName();
    private SharedPreferences prefs   = null;

    protected BatteryPrefs(Context context){
        // Taking the application context keeps the stored preferences object from holding onto a
        // shorter-lived context; mode 0 is Context.MODE_PRIVATE.
        prefs = context.getApplicationContext().getSharedPreferences("pref_chargelock_battery", 0);
    }

    protected SharedPreferences getPrefs(){
        return prefs;
    }

    protected void removeValue(String key){
        // apply() commits to memory at once and writes to disk asynchronously, so a later read
        // sees the change even if the disk write is still pending.
        prefs.edit().remove(key).apply();
    }

    protected void putFloatValue(String key, float value){
        prefs.edit().putFloat(key, value).apply();
    }

    protected void putIntValue(String key, int value){
        prefs.edit().putInt(key, value).apply();
    }

    protected float getFloatValue(String key, float defaultValue){
        return prefs.getFloat(key, defaultValue);
    }

    protected int getIntValue(String key, int defaultValue){
        return prefs.getInt(key, defaultValue);
    }
}
