/*
 * A static facade that holds the ScreenSaverSharedInterface supplied by the host app and routes
 * counters, switches and the saver type through its preference methods. setSharedInstance must run
 * first, because each preference helper here dereferences getSharedInstance(). A second
 * setSharedInstance call in the same process keeps the first instance and switches the module to
 * single-process mode. Other classes read that mode through sServiceInSeperateProcess.
 */
package com.drarivik.screensavershared.dependence;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.drarivik.screensavershared.util.MLog;

import java.util.HashMap;

public class ScreenSaverSharedDepend {
    /**
     * Read by PowerEventObserver with a default of true and reset to true on unplug.
     */
    public static final String PREF_KEY_SCREENSAVER_SHOW_AGAIN = "ss_pref_key_screensaver_show_again";

    private static final String UNLOCK_COUNT = "unlock_count";
    /**
     * Holds the enabled saver type; when it is absent, getEnabledType returns SS_STYLE_NEW.
     */
    public static final String PREF_TYPE_KEY = "screen_type";
    // 当前开启屏保类型
    public static final int SCREENSAVER_OLD = 0;
    public static final int SS_STYLE_OLD = 0;
    public static final int SS_STYLE_NEW = 1;
    public static final int SCREENSAVER2_TYPE_SMALL = 1;    // 小屏幕
    public static final int SCREENSAVER2_TYPE_BIG = 2;      // 大屏幕

    // the key the screen saver switch is stored under
    private static final String CHANGING_LOCKSCREEN = "saver_switch_state";
    private static final String LOCKER_SCREEN_BRIGHT_START_TIME = "locker_screen_bright_start_time";
    private static final String LOCKER_SCREEN_BRIGHT_END_TIME = "locker_screen_bright_end_time";
    private static final String LOCKER_SCREEN_BRIGHT_DEFAULT_START_TIME = "07:00";
    private static final String LOCKER_SCREEN_BRIGHT_DEFAULT_END_TIME = "23:00";
    private static final String CHARGE_SCREEN_MESSAGE_AUTO_LIGHT_SWITCH = "charge_screen_message_auto_light_switch";
    private static final String CHARGE_SCREEN_AUTO_LIGHT_COUNT = "charge_screen_auto_light_count";
    private static final String CHARGE_SCREEN_SHOW_COUNT = "charge_screen_show_count";
    /**
     * Set by the first setSharedInstance call in each process; null before that.
     */
    private static ScreenSaverSharedInterface sSharedInterface;

    // we may have two or more processes to initialize shared interface,
    // but we could only have ONE for each process,
    // if two processes hold ONLY ONE instance, then we are using two-process app, otherwise,
    // we are using single-process app, (NOT RECOMMENDED)
    public static boolean sServiceInSeperateProcess = true;

    /**
     * Reads the stored count (0 if absent) and writes it back plus one, so the first call stores
     * 1.
     */
    public static void addUnlockCount() {
        int unlockCount = getSharedInstance().getPrefInt(UNLOCK_COUNT, 0);
        unlockCount++;
        getSharedInstance().setPrefInt(UNLOCK_COUNT, unlockCount);
    }

    public static int getUnlockCount() {
        return getSharedInstance().getPrefInt(UNLOCK_COUNT, 0);
    }

    /**
     * Increments the stored auto-light count, starting from 0; getAutoScreenOnFlag returns that
     * count, not a boolean.
     */
    public static void setAutoScreenOnFlag() {
        int autoScreenOnCount = getSharedInstance().getPrefInt(CHARGE_SCREEN_AUTO_LIGHT_COUNT, 0);
        autoScreenOnCount ++;
        getSharedInstance().setPrefInt(CHARGE_SCREEN_AUTO_LIGHT_COUNT, autoScreenOnCount);
    }

    public static int getAutoScreenOnFlag() {
        return getSharedInstance().getPrefInt(CHARGE_SCREEN_AUTO_LIGHT_COUNT, 0);
    }

    /**
     * Delegates to setEnabledType; both write PREF_TYPE_KEY.
     */
    public static void setScreenSaverType(int type) {
        setEnabledType(type);
    }

    public static void setEnabledType(int type) {
        getSharedInstance().setPrefInt(PREF_TYPE_KEY, type);
    }

    public static int getEnabledType() {
        // Returns 1 (SS_STYLE_NEW) when nothing has been stored.
        return getSharedInstance().getPrefInt(PREF_TYPE_KEY, SS_STYLE_NEW);
    }

    public static boolean getScreenSaverEnabled() {
        // Stored switch, off by default; it is separate from the interface's isScreenSaverEnabled,
        // which ChargingSaverStateHolder reads.
        return getSharedInstance().getPrefBoolean(CHANGING_LOCKSCREEN, false);
    }

    public static boolean isAutoScreenOn() {
        // Defaults to true when the switch has never been written.
        return getSharedInstance().getPrefBoolean(CHARGE_SCREEN_MESSAGE_AUTO_LIGHT_SWITCH, true);
    }

    /**
     * Adds count to the stored total instead of replacing it: a stored 3 plus a count of 2 leaves
     * 5, and a negative count lowers the total.
     */
    public static void setScreenShowCount(int count) {
        int preCount = getSharedInstance().getPrefInt(CHARGE_SCREEN_SHOW_COUNT, 0);
        preCount = preCount+count;
        getSharedInstance().setPrefInt(CHARGE_SCREEN_SHOW_COUNT, preCount);
    }

    public static int getScreenShowCount() {
        return getSharedInstance().getPrefInt(CHARGE_SCREEN_SHOW_COUNT, 0);
    }

    public static ScreenSaverSharedInterface getSharedInstance() {
        return sSharedInterface;
    }

    /**
     * The first call wins. A repeat call in the same process logs a message, keeps the earlier
     * instance and sets sServiceInSeperateProcess to false, so PowerEventObserver stops sending
     * trigger broadcasts. The process id is logged on every call.
     */
    public static void setSharedInstance(ScreenSaverSharedInterface sharedInstance) {
        if (sSharedInterface == null)
            sSharedInterface = sharedInstance;
        else {
            MLog.d("ScreenSaverSharedDepend", "initialized in the same process more than once, regarded as single-process app");
            sServiceInSeperateProcess = false;
        }

        MLog.d("ScreenSaverSharedDepend","shared instance initialized in process: "+ android.os.Process.myPid());
    }

    /**
     * Callbacks the host app supplies for preferences, cloud config values, reporting, context and
     * saver state; this module reaches each of them through getSharedInstance().
     */
    public interface ScreenSaverSharedInterface {
        boolean isInsideMainApp();

        boolean isCurrentProcessForScreenSaverWork();

        boolean isUnlockWhenDischarge();
        boolean isShowOncePerChargeEnabled();

        Context getAppContext();

        boolean IS_CN_VERSION();

        void fireEvent(Object event);

        String getSelfPackageName();

        String getDefaultScreenSaverConfigRule();

        boolean isInternalLogOpen();

        boolean isAllowAccessNetwork();

        void report(String tableName, HashMap params, boolean online);

        void offlineReportPoint(String tableName, HashMap params);
        void onlineReportPoint(String tableName, HashMap params);

        void setPrefBoolean(String key, boolean data);
        boolean getPrefBoolean(String key, boolean defaultValue);

        String getPrefString(String key, String defaultValue);
        void setPrefString(String key, String data);

        void setPrefInt(String key, int data);
        int getPrefInt(String key, int defaultValue);

        void setPrefLong(String key, long data);

        long getPrefLong(String key, long defaultValue);

        boolean getCloudCfgBooleanValue(String section, String key, boolean defaultValue);
        int getCloudCfgIntValue(String section, String key, int defaultValue);
        String getCloudCfgStringValue(String section, String key, String defaultValue);

        String getVersionName(Context context);

        boolean isNewInstall();

        public ImageLoader.ImageCache getImageCache();

        public boolean onPreShowScreenSaver(int trigger);
        public boolean isScreenSaverEnabled();
    }
}
