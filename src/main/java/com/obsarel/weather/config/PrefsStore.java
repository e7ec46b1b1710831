/*
 * Holds one process-wide SharedPreferences file and routes each typed read and write by process.
 * When ServiceProcessGuard.isServiceProcess() is true, the call goes straight to the preferences.
 * Otherwise it goes to the matching ConfigProvider static method, which sends the key, a type code
 * and the value through the content resolver. A read falls back to the caller's default when no
 * entry is stored. The single instance is created on the first getInstance call and kept for the
 * life of the process.
 */
package com.obsarel.weather.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obsarel.weather.platform.ServiceProcessGuard;

public class PrefsStore {
    private static PrefsStore instance = null;

    private Context context;
    private static Object lock = new Object();
    private SharedPreferences prefs = null;

    private PrefsStore(Context paramContext) {
        context = paramContext;
        // The file name is the package name with a fixed suffix appended, opened in private mode,
        // so each app package gets its own file.
        prefs = context.getSharedPreferences(context.getPackageName()+"sdk_weather_lcoker" ,Context.MODE_PRIVATE);
    }

    private SharedPreferences getPrefs() {
        ServiceProcessGuard.ensureServiceProcess();
        return prefs;
    }

    /**
     * The first caller's context is stored and later arguments are ignored. The synchronized block
     * with a second null check keeps concurrent first calls from building two stores.
     */
    public static PrefsStore getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PrefsStore(paramContext);
                }
            }
        }

        return instance;
    }

    public int getInt2(String key, int defValue) {

        return ServiceProcessGuard.isServiceProcess() ?
                getPrefs().getInt(key, defValue) :
                ConfigProvider.readInt(context, key, defValue);

    }

    public long getLong2(String key, long defValue) {
        return ServiceProcessGuard.isServiceProcess() ?
                getPrefs().getLong(key, defValue) :
                ConfigProvider.readLong(context, key, defValue);
    }

    public String getString2(String key, String defValue) {

        return ServiceProcessGuard.isServiceProcess() ?
                getPrefs().getString(key, defValue) :
                ConfigProvider.readString(context, key, defValue);

    }

    public boolean getBoolean2(String key, boolean defValue) {
        return ServiceProcessGuard.isServiceProcess() ?
                getPrefs().getBoolean(key, defValue) :
                ConfigProvider.readBoolean(context, key, defValue);
    }

    public void putInt(String key, int value) {
        if (ServiceProcessGuard.isServiceProcess()) {
            SharedPreferences.Editor localEditor = getPrefs().edit();
            localEditor.putInt(key, value);
            // commit writes synchronously on the calling thread rather than in the background as
            // apply would.
            localEditor.commit();
        } else {
            // ConfigProvider.writeInt sends the key, the int type code and the value to the
            // provider's update method.
            ConfigProvider.writeInt(context, key, value);
        }
    }

    public void putLong(String key, long value) {
        if (ServiceProcessGuard.isServiceProcess()) {
            SharedPreferences.Editor localEditor = getPrefs().edit();
            localEditor.putLong(key, value);
            localEditor.commit();
        } else {
            ConfigProvider.writeLong(context, key, value);
        }
    }

    public void putString(String key, String value) {
        if (ServiceProcessGuard.isServiceProcess()) {
            SharedPreferences.Editor localEditor = getPrefs().edit();
            localEditor.putString(key, value);
            localEditor.commit();
        } else {
            ConfigProvider.writeString(context, key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (ServiceProcessGuard.isServiceProcess()) {
            SharedPreferences.Editor localEditor = getPrefs().edit();
            localEditor.putBoolean(key, value);
            localEditor.commit();
        } else {
            ConfigProvider.writeBoolean(context, key, value);
        }
    }
}
