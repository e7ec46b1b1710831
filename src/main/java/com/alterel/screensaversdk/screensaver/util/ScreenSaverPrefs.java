/*
 * Singleton wrapper over the "screensaver" SharedPreferences file, opened in multi-process mode,
 * with typed getters and setters for ad timing and counts, saver switches, notification options
 * and the cloud-config fetch time. Each read and write goes through getPrefs, which reopens the
 * file from the context last passed to getInstance. Each setter commits its single key through
 * PrefsEditorUtil. Two methods also reach other components: applySaverType updates the saver type
 * through ScreenSaver2Helper, and setChargeScreenMessageNotify broadcasts
 * ConfigReceiver.ACTION_ENABLE so a registered ConfigReceiver picks up the new switch. AdLimitUtil
 * keeps its daily ad count and day of month here.
 */
package com.alterel.screensaversdk.screensaver.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.notification.ConfigReceiver;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

public class ScreenSaverPrefs {
    public static final String YEARS_LIST_1 = "2013 2012 2001";
    public static final String YEARS_LIST_2 = "2007 2001";

    public static final String KEY_ACTIVITY_CARD_POS_INFO = "opt_result_activity_card_pos_info";
    public static final String KEY_NATIVE_AD_TAG = "screen_saver_native_ad_tag";
    private static final String KEY_SAVER_SWITCH_STATE_DEFAULT = "saver_switch_state_default";
    public static final String KEY_SAVER_SWITCH_STATE = "saver_switch_state";
    private static final String KEY_CHARGE_SCREEN_MESSAGE_NOTIFY_SWITCH = "charge_screen_message_notify_switch";
    private static final String KEY_LOCKER_NOTIFICATION_APPS = "locker_notification_apps";
    private static final String KEY_FIRST_SHOW_TIME = "screen_saver_first_show_time";
    private static final String KEY_NOTIFY_MSG_GUIDE_SHOW_TIME = "screen_saver_notify_msg_guide_show_time";
    private static final String KEY_FIRST_USAGE = "screen_saver_first_usage";
    private static final String KEY_ALLOW_REQUEST_NEW_AD = "screen_saver_allow_request_new_ad";
    private static final String KEY_ALLOW_GET_AD_FROM_CACHE = "screen_saver_allow_get_ad_from_cache";
    private static final String KEY_REQUEST_NEW_AD_PERIOD = "screen_saver_request_new_ad_period";
    private static final String KEY_GET_AD_FROM_CACHE_PERIOD = "screen_saver_get_ad_from_cache_period";
    private static String KEY_LAST_CLOUD_CONFIG_RETRIVE_TIME = "last_cloud_config_retrive_time";
    private static final String KEY_AD_LAST_SLIDE_DISMISS_TIME = "screen_saver_ad_last_slide_dismiss_time";
    private static final String KEY_AD_FIRST_DELAY_TIME = "screen_saver_ad_first_delay_time";
    private static final String KEY_AD_REQUEST_COUNT = "screen_saver_ad_request_count";
    private static final String KEY_ENABLE_REQUEST_NEW_AD_BY_PERIOD = "screen_saver_enable_request_new_ad_by_period";
    private static final String KEY_ENABLE_GET_AD_FROM_CACHE_BY_PERIOD = "screen_saver_enable_get_ad_from_cache_by_period";
    private static final String KEY_CHANNEL_SD_BACK_UP = "CHANNEL_SD_BACK_UP";
    private static final String KEY_LAST_GET_AD_DAY_OF_MONTH = "screen_saver_last_get_ad_day_of_month";

    private static final String KEY_FACEBOOK_CAN_SHOW_NEW = "facebookCanShowNew";

    public static final String KEY_HOME_PAGE_FIRST_NATIVE_CARD_SWITCH = "homePageFirstNativeCardSwitch";

    private static final String KEY_STATUS_ACTIVITY_FB_CARD_COUNT = "statusActivityFBCardCount";

    private static final String KEY_WEATHER_PAGE = "weatherpage";

    /**
     * TYPE_3 serves as the default for getNativeAdTag when no tag has been stored.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * Set in the constructor, while the accessors below get the preferences through getPrefs
     * instead.
     */
    public SharedPreferences prefs;

    /**
     * Replaced on every getInstance call, so the most recent caller's context decides which
     * application context getPrefs and the broadcast use.
     */
    private static Context context;
    private static ScreenSaverPrefs instance;

    private ScreenSaverPrefs(Context context) {
        // With MODE_MULTI_PROCESS, each getSharedPreferences call reloads the file if another
        // process has changed it.
        prefs = context.getApplicationContext().getSharedPreferences("screensaver", Context.MODE_MULTI_PROCESS);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; cxt must be non-null
     * because both the constructor and getPrefs dereference it.
     */
    public static synchronized ScreenSaverPrefs getInstance(Context cxt) {
        if (instance == null) {
            instance = new ScreenSaverPrefs(cxt);
        }
        // This runs on every call, not only the first, so a later caller's context replaces the
        // earlier one.
        context = cxt;

        return instance;
    }

    public static boolean isSdkAtLeast14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * The preferences are fetched again on each access, so in multi-process mode reads and writes
     * pick up changes made by other processes.
     */
    private SharedPreferences getPrefs() {
        return context.getApplicationContext().getSharedPreferences("screensaver", Context.MODE_MULTI_PROCESS);
    }

    public String getString(String key, String defVal) {
        return getPrefs().getString(key, defVal);
    }

    public int getInt(String key, int defVal) {
        return getPrefs().getInt(key, defVal);
    }

    public long getLong(String key, long defVal) {
        return getPrefs().getLong(key, defVal);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return getPrefs().getBoolean(key, defVal);
    }

    public String getFacebookCanShowNew(String defValue) {
        return getString(KEY_FACEBOOK_CAN_SHOW_NEW, defValue);
    }

    public void setFacebookCanShowNew(String in) {
        setString(KEY_FACEBOOK_CAN_SHOW_NEW, in);
    }

    public String getWeatherPage(String defValue) {
        return getString(KEY_WEATHER_PAGE, defValue);
    }

    public void setWeatherPage(String in) {
        setString(KEY_WEATHER_PAGE, in);
    }

    /**
     * Returns -1 when no first-show time has been stored.
     */
    public long getFirstShowTime() {
        return getLong(KEY_FIRST_SHOW_TIME, -1L);
    }

    public void setFirstShowTime(long in) {
        setLong(KEY_FIRST_SHOW_TIME, in);
    }

    /**
     * Returns -1 when the guide show time has never been stored.
     */
    public long getNotifyMsgGuideShowTime() {
        return getLong(KEY_NOTIFY_MSG_GUIDE_SHOW_TIME, -1L);
    }

    public void setNotifyMsgGuideShowTime(long in) {
        setLong(KEY_NOTIFY_MSG_GUIDE_SHOW_TIME, in);
    }

    public long getRequestNewAdPeriod() {
        // The default period is two days in milliseconds: 2*24*60*60*1000 = 172800000.
        return getLong(KEY_REQUEST_NEW_AD_PERIOD, 2 * 24 * 60 * 60 * 1000L);
    }

    public void setRequestNewAdPeriod(long in) {
        setLong(KEY_REQUEST_NEW_AD_PERIOD, in);
    }

    public long getGetAdFromCachePeriod() {
        // Uses the same two-day default of 172800000 ms as the new-ad period.
        return getLong(KEY_GET_AD_FROM_CACHE_PERIOD, 2 * 24 * 60 * 60 * 1000L);
    }

    public void setGetAdFromCachePeriod(long in) {
        setLong(KEY_GET_AD_FROM_CACHE_PERIOD, in);
    }

    /**
     * Returns -1 when no dismiss time has been recorded.
     */
    public long getAdLastSlideDismissTime() {
        return getLong(KEY_AD_LAST_SLIDE_DISMISS_TIME, -1L);
    }

    public void setAdLastSlideDismissTime(long in) {
        setLong(KEY_AD_LAST_SLIDE_DISMISS_TIME, in);
    }

    /**
     * Returns -1 when no first delay has been stored.
     */
    public long getAdFirstDelayTime() {
        return getLong(KEY_AD_FIRST_DELAY_TIME, -1L);
    }

    public void setAdFirstDelayTime(long in) {
        setLong(KEY_AD_FIRST_DELAY_TIME, in);
    }

    /**
     * Returns 0 when unset; AdLimitUtil clamps negative values to 0.
     */
    public int getAdRequestCount() {
        return getInt(KEY_AD_REQUEST_COUNT, 0);
    }

    public void setAdRequestCount(int in) {
        setInt(KEY_AD_REQUEST_COUNT, in);
    }

    public void setLastGetAdDayOfMonth(int in) {
        setInt(KEY_LAST_GET_AD_DAY_OF_MONTH, in);
    }

    /**
     * The default of -1 never equals a real day of month (1 to 31), so AdLimitUtil resets the
     * count the first time it runs.
     */
    public int getLastGetAdDayOfMonth() {
        return getInt(KEY_LAST_GET_AD_DAY_OF_MONTH, -1);
    }

    public int getNativeAdTag() {
        // Returns TYPE_3 (3) when no tag has been stored.
        return getInt(KEY_NATIVE_AD_TAG, TYPE_3);
    }

    public void setNativeAdTag(int in) {
        setInt(KEY_NATIVE_AD_TAG, in);
    }

    public boolean isSaverSwitchStateDefault() {
        return getBoolean(KEY_SAVER_SWITCH_STATE_DEFAULT, true);
    }

    public void setSaverSwitchStateDefault(boolean in) {
        setBoolean(KEY_SAVER_SWITCH_STATE_DEFAULT, in);
    }

    /**
     * Falls back to the stored default state, which is itself true when unset, so the switch reads
     * as on until something is written.
     */
    public boolean isSaverSwitchOn() {
        return getBoolean(KEY_SAVER_SWITCH_STATE, isSaverSwitchStateDefault());
    }

    public void setSaverSwitchState(boolean on) {
        setBoolean(KEY_SAVER_SWITCH_STATE, on);
    }

    /**
     * When neither a tab nor the screen saver is running, the type becomes the shared enabled type
     * and the temporary type. While either one runs, only the temporary type changes and the
     * enabled type keeps its old value.
     */
    public void applySaverType(int type) {
        ScreenSaver2Helper helper = ScreenSaver2Helper.getInstance(ScreenSaverHelper.getContext());
        boolean saverRunning = helper.isTabRunning() || helper.isScreenSaverRunning();
        if (!saverRunning) {
            ScreenSaverSharedDepend.setEnabledType(type);
            helper.setTempSaverType(type);
        } else {
            helper.setTempSaverType(type);
        }
    }

    public boolean isChargeScreenMessageNotifyOn() {
        return getBoolean(KEY_CHARGE_SCREEN_MESSAGE_NOTIFY_SWITCH, true);
    }

    /**
     * Stores the switch first, then broadcasts ACTION_ENABLE with the same value, which a
     * registered ConfigReceiver copies into NotificationSettings.messageNotifyOn.
     */
    public void setChargeScreenMessageNotify(boolean on) {
        setBoolean(KEY_CHARGE_SCREEN_MESSAGE_NOTIFY_SWITCH, on);
        Intent intent = new Intent();
        intent.setAction(ConfigReceiver.ACTION_ENABLE);
        intent.putExtra(ConfigReceiver.EXTRA_CFG_SAVER, on);
        // Sent through the application context of the context last given to getInstance.
        context.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Returns an empty string when no app list has been stored.
     */
    public String getLockerNotificationApps() {
        return getString(KEY_LOCKER_NOTIFICATION_APPS, "");
    }

    public void setLockerNotificationApps(String apps) {
        setString(KEY_LOCKER_NOTIFICATION_APPS, apps);
    }

    /**
     * Reads true until setFirstUsage stores false.
     */
    public boolean isFirstUsage() {
        return getBoolean(KEY_FIRST_USAGE, true);
    }

    public void setFirstUsage(boolean firstUsage) {
        setBoolean(KEY_FIRST_USAGE, firstUsage);
    }

    public boolean isAllowRequestNewAd() {
        return getBoolean(KEY_ALLOW_REQUEST_NEW_AD, true);
    }

    public void setAllowRequestNewAd(boolean isAllow) {
        setBoolean(KEY_ALLOW_REQUEST_NEW_AD, isAllow);
    }

    public boolean isAllowGetAdFromCache() {
        return getBoolean(KEY_ALLOW_GET_AD_FROM_CACHE, true);
    }

    public void setAllowGetAdFromCache(boolean isAllow) {
        setBoolean(KEY_ALLOW_GET_AD_FROM_CACHE, isAllow);
    }

    /**
     * Always returns true and reads no preference.
     */
    public boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Both period switches default to true when unset.
     */
    public boolean isEnableRequestNewAdByPeriod() {
        return getBoolean(KEY_ENABLE_REQUEST_NEW_AD_BY_PERIOD, true);
    }

    public void setEnableRequestNewAdByPeriod(boolean enable) {
        setBoolean(KEY_ENABLE_REQUEST_NEW_AD_BY_PERIOD, enable);
    }

    public boolean isEnableGetAdFromCacheByPeriod() {
        return getBoolean(KEY_ENABLE_GET_AD_FROM_CACHE_BY_PERIOD, true);
    }

    public void setEnableGetAdFromCacheByPeriod(boolean enable) {
        setBoolean(KEY_ENABLE_GET_AD_FROM_CACHE_BY_PERIOD, enable);
    }

    /**
     * Each setter opens its own editor, writes one key and commits it through PrefsEditorUtil, so
     * no batching happens across calls.
     */
    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        PrefsEditorUtil.commit(editor);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value);
        PrefsEditorUtil.commit(editor);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        PrefsEditorUtil.commit(editor);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        PrefsEditorUtil.commit(editor);
    }

    public void setLastCloudConfigRetrieveTime(long timestamp) {
        setLong(KEY_LAST_CLOUD_CONFIG_RETRIVE_TIME, timestamp);
    }

    /**
     * Returns 0 when the cloud config has never been retrieved.
     */
    public long getLastCloudConfigRetrieveTime() {
        return getLong(KEY_LAST_CLOUD_CONFIG_RETRIVE_TIME, 0L);
    }

    public String getChannelSdBackUp() {
        return getString(KEY_CHANNEL_SD_BACK_UP, "");
    }

    public void setChannelSdBackUp(String value) {
        // Null or empty values are ignored, so this setter never overwrites an earlier backup with
        // an empty one.
        if(!TextUtils.isEmpty(value)) {
            setString(KEY_CHANNEL_SD_BACK_UP, value);
        }
    }

    public void setStatusActivityFbCardCount(int value) {
        setInt(KEY_STATUS_ACTIVITY_FB_CARD_COUNT, value);
    }

    public void setHomePageFirstNativeCardSwitch(String str){
        setString(KEY_HOME_PAGE_FIRST_NATIVE_CARD_SWITCH, str);
    }
}
