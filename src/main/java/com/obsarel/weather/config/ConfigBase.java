/*
 * Gives subclasses typed get and put methods over key-value settings. Each method forwards to the
 * PrefsStore singleton built from this object's context. A subclass picks that context by
 * constructor: the no-argument one takes the application context from PlatformEnvManager, and the
 * other uses the caller's context.
 */
package com.obsarel.weather.config;

import android.content.Context;

import com.obsarel.weather.controler.PlatformEnvManager;

public class ConfigBase {
    /**
     * Only passed to PrefsStore.getInstance, which keeps the context of whichever caller creates
     * the store first, so a context passed later has no effect.
     */
    private Context context;

    protected ConfigBase() {
        this.context = PlatformEnvManager.getInstance().getApplicationContext();
    }

    protected ConfigBase(Context context) {
        this.context = context;
    }

    public int getInt(String key, int defaultValue) {
        return PrefsStore.getInstance(context).getInt2(key, defaultValue);
    }

    public void putLong(String key, long value) {
        PrefsStore.getInstance(context).putLong(key, value);
    }

    public void putString(String key, String value) {
        PrefsStore.getInstance(context).putString(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return PrefsStore.getInstance(context).getBoolean2(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return PrefsStore.getInstance(context).getLong2(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return PrefsStore.getInstance(context).getString2(key, defaultValue);
    }

    public void putInt(String key, int value) {
        PrefsStore.getInstance(context).putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        PrefsStore.getInstance(context).putBoolean(key, value);
    }
}
