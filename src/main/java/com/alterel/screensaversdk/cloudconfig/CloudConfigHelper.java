/*
 * Wraps the cloud-config library: initCloudConfig sets the OEM section name and starts the
 * library, and refreshConfig asks it to refresh. The typed getters each read one key from the JSON
 * data of the first config item for a section. Every getter catches failures and returns its
 * default, so callers see no exception from a missing section, bad JSON or an absent key. The
 * shared oemName field is the section CloudConfigApplier passes in, so initCloudConfig must run
 * first for device-specific values to be read.
 */
package com.alterel.screensaversdk.cloudconfig;

import android.content.Context;
import android.util.Log;

import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.alterel.screensaversdk.util.DeviceUtil;
import com.drarivik.cloudconfig.callback.CloudConfigCallbacks;
import com.drarivik.cloudconfig.deepcloudconfig.CloudConfigItem;
import com.drarivik.cloudconfig.deepcloudconfig.CloudConfigManager;
import com.drarivik.cloudconfig.deepcloudconfig.CloudConfigReporter;
import com.drarivik.cloudconfig.init.CloudConfigInit;

import java.util.List;

import org.json.JSONObject;

/**
 * 数据云包装类
 */
public final class CloudConfigHelper {
    public static final String LOG_TAG = "CubeDataWrapper";

    // first ad delay from cloud config, deep cloud
    public static final String KEY_FIRST_AD_DELAY = "ad_delay_after_new_install";
    public static final int DEFAULT_FIRST_AD_DELAY_HOURS = 48;

    // ad get from cache delay
    public static final String KEY_AD_DELAY_AFTER_CLOSE = "delay_ad_after_user_close";
    public static final int DEFAULT_AD_DELAY_HOURS = 72;

    // show all ad
    public static final String KEY_TURN_ON_ALL_AD = "turn_on_all_ad";
    public static final int AD_SWITCH_ON  = 1;
    public static final int AD_SWITCH_OFF = 0;

    // if turn on weather entrance layout
    public static final String KEY_WEATHER_ENTRANCE = "turn_on_weather_enterance";
    public static final int WEATHER_ENTRANCE_ON  = 1;
    public static final int WEATHER_ENTRANCE_OFF = 0;

    // daily ad limit count
    public static final String KEY_DAILY_AD_LIMIT   = "limit_daily_ad_amount";

    /**
     * getCloudInt returns this only when the cloud data holds -1 or the caller passes -1 as the
     * default, since its own fallback is the caller's default.
     */
    public static final int UNSET_VALUE = -1;

    /**
     * Holds "oem_standard" until initCloudConfig replaces it with the device's OEM name.
     */
    public static String oemName = "oem_standard";

    /**
     * 获取云配置内整型值
     */
    public static int getCloudInt(String oemName, String key, int defValue) {
        // The initial -1 never survives: optInt supplies defValue for an absent or non-numeric
        // key, and the catch supplies it on any failure.
        int tmpVal = UNSET_VALUE;

        try {
            CloudConfigItem cloudItem = fetchCloudSection(oemName);
            JSONObject jsonData = new JSONObject(cloudItem.getData());
            tmpVal = jsonData.optInt(key, defValue);
        } catch (Exception e) {
            tmpVal = defValue;
            e.printStackTrace();
        }


        return tmpVal;
    }

    /**
     * Returns the first item of type CONFIG_TYPE for the section. A null or empty list raises an
     * exception, so each getter falls back to its default.
     */
    private static CloudConfigItem fetchCloudSection(String oemName) throws Exception{
        CloudConfigItem cloudItem = null;
        List<CloudConfigItem> userList = CloudConfigManager.getInstance()
                .getItems(CloudConfigAssets.CONFIG_TYPE, oemName);
        if (null != userList && userList.size() > 0) {
            cloudItem = userList.get(0);
            if (GlobalFlags.enabled) {
                Log.d(LOG_TAG, "section:"  + cloudItem.getSection()
                        + ",data:" + cloudItem.getData());
            }
        } else {
            throw new Exception("No config");
        }
        return cloudItem;
    }

    /**
     * 获取云配置内字符串值
     */
    public static String getCloudString(String oemName, String key, String defValue) {
        String tmpVal = defValue;

        try {
            CloudConfigItem cloudItem = fetchCloudSection(oemName);
            JSONObject jsonData = new JSONObject(cloudItem.getData());
            // The null fallback separates an absent key from a present one, so defValue is kept
            // only when the key is missing.
            String item = jsonData.optString(key, null);
            if (null != item) {
                tmpVal = item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpVal;
    }

    /**
     * 获取云配置内布尔值
     */
    public static boolean getCloudBoolean(String oemName, String key, boolean defValue) {
        boolean tmpVal = defValue;

        try {
            CloudConfigItem cloudItem = fetchCloudSection(oemName);
            JSONObject jsonData = new JSONObject(cloudItem.getData());
            // optBoolean returns defValue when the key is absent or its value cannot be read as a
            // boolean.
            tmpVal = jsonData.optBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpVal;
    }

    /** 立即刷新云配置 */
    public static void refreshConfig() {
        CloudConfigManager.getInstance().refresh();
    }

    /**
     * 初始化
     */
    public static void initCloudConfig(Context context, boolean enableReport, boolean enableAutoUpdate) {
        // get oem name
        oemName = DeviceUtil.getOemName(context);

        // 初始化配置器
        CloudConfigInit.init(context);
        CloudConfigInit.start(CloudConfigAssets.readCountryConfig(),
                CloudConfigAssets.MODULE_NAME, false, true);
        CloudConfigReporter.getInstance().configure(enableReport, enableAutoUpdate);
        // 注册回调接口
        CloudConfigCallback callback = new CloudConfigCallback();
        CloudConfigCallbacks.register(callback);
        // Report and refresh run only after the provider is registered, so the ids it supplies are
        // already available to these calls. finish closes the sequence.
        CloudConfigReporter.getInstance().report();
        CloudConfigManager.getInstance().refresh();
        CloudConfigInit.finish();
    }
}
