/*
 * Supplies constants for cloud-config setup and reads the first line of a bundled asset file; the
 * country code comes from the asset named "cn".
 */
package com.alterel.screensaversdk.cloudconfig;

import android.content.Context;
import android.content.res.AssetManager;

import com.obsarel.weather.controler.PlatformEnvManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class CloudConfigAssets {
    //产品id
    public static final String APP_ID = "YOUR_APP_ID";
    //配置类型
    public static final int CONFIG_TYPE = 2;
    public static final String MODULE_NAME = "weather";

    public static final String TAG = CloudConfigAssets.class.getSimpleName();

    public static String readCountryConfig() {
        return readAssetLine("cn");
    }

    /**
     * Returns null when no application context is available or getAssets throws, and an empty
     * string when the asset cannot be opened or read. It also returns null for an empty file, and
     * otherwise the first line trimmed of surrounding whitespace.
     */
    public static String readAssetLine(String fileName) {
        String value = null;
        Context context = PlatformEnvManager.getInstance().getApplicationContext();
        if (null != context) {
            AssetManager assets;
            try {
                assets = context.getAssets();
                // Set only after getAssets succeeds, so from here on a read failure returns ""
                // rather than null.
                value = "";
            } catch (NullPointerException e) {
                e.printStackTrace();
                return value;
            }
            try {
                InputStream stream = assets.open(fileName);
                if (null != stream) {
                    InputStreamReader reader = new InputStreamReader(stream);
                    BufferedReader buffer = new BufferedReader(reader, 32);
                    // Only readLine is called, so anything after the first line is ignored.
                    value = buffer.readLine();
                    if (null != value) {
                        value = value.trim();
                    }
                }
            } catch (IOException e) {
                // an unreadable asset keeps the empty value
            }
        }
        return value;
    }
}
