/*
 * Drives the report agent. init takes the context from the provider, opens the agent's
 * preferences, caches the app version code and starts the support library with a
 * PublicDataProvider. That provider later calls back into getUuid, getMainChannel and
 * getSubChannel to build its device string. getUuid reads prefs, which only init assigns, so init
 * must run before any of these callbacks.
 */
package com.cmcm.common.agent;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.support.SupportStarter;

import java.io.InputStream;

class AgentCore {
    private AgentContextProvider dataProvider;
    private SharedPreferences prefs;
    private SupportStarter supportHelper;
    /**
     * Set once in init and reported as ver by PublicDataProvider; it is -1 when the package lookup
     * fails.
     */
    int versionCode;

    AgentCore(AgentContextProvider provider) {
        this.dataProvider = provider;
    }

    /**
     * Returns the stored uuid when it is non-empty; otherwise it builds one from the Android ID
     * and commits it synchronously, so later calls reuse it. Both sides of the SDK check read the
     * same setting. %32s sets only a minimum width, so an ID longer than 32 characters is kept
     * whole, while a 16-character ID gains 16 leading zeros.
     */
    final String getUuid(Context context) {
        String id = null;
        if (this.prefs.contains("uuid")) {
            id = this.prefs.getString("uuid", "");
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        ContentResolver cr = context.getContentResolver();
        // left-pad the android id with zeros to 32 characters
        id = String.format("%1$32s", new Object[]{Build.VERSION.SDK_INT > 8 ? Settings.Secure.getString(cr, "android_id") : Settings.Secure.getString(cr, "android_id")}).replace(" ", "0");
        this.prefs.edit().putString("uuid", id).commit();
        return id;
    }

    /**
     * Makes a single read into a 64-byte buffer and decodes the bytes with the platform default
     * charset, so at most 64 bytes of the asset are used. A missing asset yields an empty string
     * after trimming.
     */
    private String readAssetText(Context context, String name) {
        String value = "";
        InputStream input = null;
        try {
            byte[] buffer = new byte[64];
            input = context.getAssets().open(name, 0);
            int read = input.read(buffer);
            if (read > 0) {
                value = new String(buffer, 0, read);
            }
        } catch (Exception e) {
            // missing or unreadable asset leaves the value empty
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e2) {
                    Log.w("", "read asset file: " + name + " error: " + e2.getMessage());
                }
            }
        }
        return value.trim();
    }

    /**
     * Caches the asset text in PREF_CHANNEL under key. A stored value of 0, or an empty one,
     * triggers a new read. An empty read is stored again, so a missing asset is re-read on every
     * call. A null context returns an empty string without touching preferences.
     */
    private String getChannel(Context context, String name, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("PREF_CHANNEL", 0);
        SharedPreferences.Editor editor = sp.edit();
        String channel = sp.getString(key, "0");
        if (channel.equalsIgnoreCase("0") || TextUtils.isEmpty(channel)) {
            channel = readAssetText(context, name);
            if (Build.VERSION.SDK_INT > 8) {
                editor.putString(key, channel).apply();
            } else {
                editor.putString(key, channel).commit();
            }
        }
        return channel;
    }

    private void startCollector(Context context, boolean debug) {
        this.supportHelper = new SupportStarter();
        this.supportHelper.start(new PublicDataProvider(this, context, debug));
    }

    final String getMainChannel(Context context) {
        return getChannel(context, "cn", "CHANNEL_KEY");
    }

    final String getSubChannel(Context context) {
        return getChannel(context, "cn2", "SUB_CHANNEL_KEY");
    }

    void init() {
        Context context = this.dataProvider.getContext();
        // Mode 4 is Context.MODE_MULTI_PROCESS, so changes made by other processes are reloaded.
        this.prefs = context.getSharedPreferences("__cm_agent_config", 4);
        this.versionCode = DeviceInfo.getVersionCode(context);
        startCollector(context, this.dataProvider.isDebuggable());
    }
}
