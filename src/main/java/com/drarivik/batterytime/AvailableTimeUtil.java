/*
 * Estimates remaining battery time in minutes for a given charge level. getAvailableTime turns
 * per-10%-band discharge durations from BatteryLevelSharedPref into a base time. Where a band has
 * no learned duration, it falls back to a capacity that loadBatteryCapacity reads once.
 * calculateAvailableTime adds a settings-based adjustment from calcTimeBySysStatus and a stored
 * extension, clamps the sum to 0–96 hours and saves it. calcTimeBySysStatus credits minutes
 * through getComponentTime for power-saving states, subtracts brightness and volume penalties, and
 * adjustForPad scales the results on tablets. Results are cached in static fields keyed on the
 * last level, so every caller shares one state.
 */
package com.drarivik.batterytime;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AvailableTimeUtil {
    /**
     * Built lazily by getLogDir and reused afterwards.
     */
    private static String storageDir;
    /**
     * Read only while the static weights below are initialized. It is false at that point and the
     * weights are final, so they always take the second value of each conditional.
     */
    static boolean isAlternateModel = false;

    static String logFileName = "";
    /**
     * Gates the writeLog calls that append trace lines to logFileName. While logFileName is empty,
     * those calls write nothing.
     */
    public static boolean debugLogEnabled = false;
    public static final boolean debugEnabled = DebugLog.isEnabled();
    /**
     * Cached result of loadBatteryCapacity; zero means it has not been loaded yet.
     */
    private static float baseCapacity = 0;//基础电池容量
    /**
     * Level from the previous calculateAvailableTime call; -1 until it is restored from
     * preferences on the first call.
     */
    public static int lastLevel = -1;
    /**
     * Together with availableTimeInXml, caches the last getAvailableTime result and the level it
     * was computed for.
     */
    private static int lastLevelForXml = -1;
    private static int unusedLevel = -1;
    private static float currentAvailableTime = -1;
    /**
     * Settings adjustment in minutes. Any negative value, including a negative computed
     * adjustment, makes the next calculateAvailableTime call recompute it.
     */
    private static int timeBySysStatus = -1;
    private static float availableTimeInXml = -1;
    private static float unusedTime = -1;

    /**
     * Minutes gained at 100% charge when the matching feature is off; getComponentTime scales each
     * weight linearly by level.
     */
    public static final int gprsWeight = isAlternateModel ? 145 : 103; /*3g耗电权重*/
    public static final int wifiWeight = isAlternateModel ? 136 : 62; /*wifi网络权重*/
    public static final int bluetoothWeight = isAlternateModel ? 129 : 47; /*蓝牙权重*/
    public static final int autoSyncWeight = isAlternateModel ? 127 : 72; // 自动同步权重
    public static final int screenTimeoutWeight = isAlternateModel ? 132 : 62; // 屏幕休眠权重
    /**
     * Minutes attributed to full brightness (255) at 100% charge.
     */
    public static final int maxBrightness = isAlternateModel ? 155 : 156; // 最大屏幕亮度时间
    public static final int gpsWeight = isAlternateModel ? 200 : 128; // GPS时间权重
    public static final int offlineWeight = isAlternateModel ? 300 : 197; // 离线模式权重
    public static final int mediaWeight = isAlternateModel ? 50 : 0;// 媒体音量权重
    public static final int vibratorWeight = 50; //震动权重



    //加载电池容量
    static float loadBatteryCapacity(Context context) {
        // Returns the cached capacity once it is non-zero. Otherwise it reads the asset properties
        // keyed by the upper-cased, trimmed device model, using a built-in default for unknown
        // models and for any read or parse failure. On tablets the value is scaled by 16/size², so
        // an 8-inch screen gives 16/64 = 0.25 of the phone figure. Because the result is cached,
        // the scaling is applied only once.
        if (baseCapacity != 0.0f) {
            return baseCapacity;
        }

        InputStream inStream = null;
        try {
            AssetManager assets = null;
            if (context != null) {
                assets = context.getAssets();
            } else {
                // Without a context, the dependency's context supplies the assets.
                assets = KBatteryTimeDependence.getDependence().getContext().getAssets();

            }
            Properties props = new Properties();
            inStream = assets.open("battery_available.properties");
            props.load(inStream);
            String batterCap = props.getProperty(Build.MODEL.trim().toUpperCase(), "1217.68926");

            baseCapacity = Float.parseFloat(batterCap);
        } catch (Exception e) {
            baseCapacity = 1217.6892f;
        }finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException  | NullPointerException ignore) {

            }
        }
        if (KBatteryTimeDependence.getDependence().isPad()){
            float sizeIn = KBatteryTimeDependence.getDependence().getScreenSizeIn();
            if (sizeIn > 0) {
                baseCapacity = 16 / (sizeIn * sizeIn) * baseCapacity;
            }
        }
        return baseCapacity;
    }

    /**
     * Base remaining time in minutes from learned discharge history only, with the level clamped
     * to 0–100. A repeated call at the same level returns the cached value, so history changes are
     * picked up only when the level changes.
     */
    public static float getAvailableTime(Context context, int batteryLevel) {
        if (batteryLevel > 100) {
            batteryLevel = 100;
        }

        if (batteryLevel < 0) {
            batteryLevel = 0;
        }

        if (debugLogEnabled) {
            writeLog(getLogDir(), logFileName, "getAvailableTimeInXml,mLastLevelForXml:" + lastLevelForXml + ",mAvailableTimeInXml:" + availableTimeInXml);
        }

        if (lastLevelForXml == batteryLevel && availableTimeInXml > 0) {
            return availableTimeInXml;
        }
        float t;
        BatteryLevelSharedPref batteryLevelSharedPref = BatteryLevelSharedPref.getInstance(context);
        // Slot 0 holds the 0–9% band; slots 1–9 hold the bands starting at 10, 20 … 90%.
        float[] dur = new float[10];
        dur[0] = batteryLevelSharedPref.getDurationLess10(9);
        if (debugLogEnabled) {
            writeLog(getLogDir(), logFileName, "getDurationLess10:" + dur[0]);
        }
        if (debugEnabled){
            DebugLog.log("AvailableTimeUtil", "8: " + batteryLevelSharedPref.getDurationLess10(8));
        }
        for (int i = 1, j = 10; j <= 90; j = j + 10, i++) {
            dur[i] = batteryLevelSharedPref.getDuration(j, 0);
        }

        final int modeLevel = batteryLevel % 10;
        int step = batteryLevel / 10;
        // Unlearned bands default to a tenth of the capacity, and the lowest band gets half of
        // that. With the default capacity of about 1217.69, that is about 121.8 minutes per band
        // and 60.9 for the 0–9% band.
        for (int i = 0; i < dur.length; i++) {
            if (dur[i] <= 0) {
                dur[i] = loadBatteryCapacity(context) / 10;
                if (i == 0) {
                    dur[i] = dur[i] / 2;
                }
            }
            if (debugLogEnabled) {
                writeLog(getLogDir(), logFileName, "k:" + i + ",dur[k]:" + dur[i]);
            }
        }
        t = 0f;
        // Full bands below the level count whole, each raised to at least 60 minutes; the partial
        // band is added pro rata and is not floored. At level 35, step is 3 and modeLevel is 5, so
        // t = dur[0] + dur[1] + dur[2] + 0.5 × dur[3]. At level 100, step is 10 but modeLevel is
        // 0, so dur[10] is never read.
        for (int k = 0; k < step; k++) {
            /*分钟*/
            dur[k] = dur[k] < 60 ? 60 : dur[k];
            t += dur[k];
        }
        if (modeLevel != 0) {
            t += (modeLevel / 10f) * dur[step];
        }
        // 不能超过96个小时
        if (t > 96 * 60) {
            // Caps the estimate at 96 hours, which is 5760 minutes.
            t = 96 * 60;
        }
        if (t < 0) {
            t = 0;
        }
        // Stores the cache that is checked at the top of this method.
        lastLevelForXml = batteryLevel;
        availableTimeInXml = t;
        return t;
    }

    /**
     * Full estimate: base time plus the settings adjustment plus any stored extension, clamped to
     * 0–96 hours and saved together with the level. forceCalc recomputes the adjustment; otherwise
     * the value from an earlier call is reused. A null targetMode uses the live device settings,
     * while a non-null one evaluates that mode instead.
     */
    static float calculateAvailableTime(Context context, int level, boolean forceCalc, KBatteryTimeDependence.KSystemSettingStatus targetMode) {
        DebugLog.debug(debugEnabled, "AvailableTimeUtil", "null == targetMode: " + (null == targetMode));
        if (level > 100) {
            level = 100;
        }

        if (level < 0) {
            level = 0;
        }

        BatteryLevelSharedPref pref = BatteryLevelSharedPref.getInstance(context);
        // On the first call the previous level comes from preferences, so a change is detected
        // against the last saved level rather than against -1.
        if (lastLevel == -1) {
            lastLevel = pref.getLastLevel();
        }

        // Any level change discards the stored extension time, so the extension only counts while
        // the level stays the same.
        if (lastLevel != level) {
            // 重置可用时间
            pref.removeExtendTime();
        }

        float availableTimeInXml = getAvailableTime(context, level);
        DebugLog.info(debugEnabled, "AvailableTimeUtil", "mLastLevel:" + lastLevel + "batteryLevel:" + level +
                        "/availableTimeInXml:" + availableTimeInXml);

        // 重新计算时间
        if (forceCalc || timeBySysStatus < 0) {
            timeBySysStatus = calcTimeBySysStatus(context, level, targetMode);
        }
        DebugLog.debug(debugEnabled, "AvailableTimeUtil", "mTimeBySysStatus: " + timeBySysStatus);
        // For example, a base of 300, an adjustment of 45 and an extension of 10 give 355 minutes.
        float availableTime = availableTimeInXml + timeBySysStatus + pref.getExtendTime();
        if (debugLogEnabled) {
            writeLog(getLogDir(), logFileName, "availableTime:" + availableTime + "/batteryLevel:" + level + "/" +
                            "timeBySysStatus:" + timeBySysStatus + "/pref.getExtendTime:" +
                            pref.getExtendTime() + "/mLastLevel:" + lastLevel);
        }
        DebugLog.info(debugEnabled, "AvailableTimeUtil", "availableTime: " + availableTime + " batteryLevel: " + level +
                " /timeBySysStatus: " + timeBySysStatus + " /mAddTimeFromMemCln: " + pref.getExtendTime());
        // 时间不能大于96小时
        if (availableTime > 96 * 60) {
            availableTime = 96 * 60;
        }

        if (availableTime < 0) {
            availableTime = 0;
        }

        DebugLog.info(debugEnabled, "AvailableTimeUtil", "CurrentAviableTime: " + availableTime + " CurrentLevel: " + level);
        currentAvailableTime = availableTime;
        lastLevel = level;
        // A failure to save the time is ignored, and the level is still stored below.
        try {
            pref.putBatteryAvailableTime(availableTime);
        } catch (Exception e) {}
        pref.putLastLevel(level);
        return currentAvailableTime;
    }

    /**
     * Minutes credited for one component at the given level, computed as weight × level / 100,
     * truncated, floored at 1 and then scaled for tablets. For example, Wi-Fi at 50% gives 62 × 50
     * / 100 = 31. Unknown component codes give 0.
     */
    public static int getComponentTime(int component, int level, Context context) {
        int result = 0;
        switch (component) {
            case 1: { // wifi
                result = (int) ((float) wifiWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 2: { // gprs
                result = (int) ((float) gprsWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 3: { // offline
                result = (int) ((float) offlineWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 4: { // bluetooth
                result = (int) ((float) bluetoothWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 5: { // automatic sync
                result = (int) ((float) autoSyncWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 6: { // music volume
                result = (int) ((float) mediaWeight * level / 100); // 最大50分钟
                result = result > 1 ? result : 1;
            }
            break;

            case 7: { // screen brightness
                int b = KBatteryTimeDependence.getDependence().getScreenBrightness();
                int defOverheadWithoutBrightness = 77;

                // Integer division happens before the float cast. For brightness 200 at 50%, 156 ×
                // 200 / 255 = 122, and × 0.5 gives 61. The baseline of 77 gives 47, and × 0.5
                // gives 23, so the result is 38. Brightness at or below the baseline yields 1.
                int overhead = (int) ((float) (maxBrightness * b / 255) * level / 100);
                int baseOverhead = (int) ((float)(defOverheadWithoutBrightness * maxBrightness / 255) * level / 100);
                overhead = overhead > 1 ? overhead : 1;
                baseOverhead = baseOverhead > 1 ? baseOverhead : 1;
                result = overhead > baseOverhead ? (overhead - baseOverhead) : 1;
            }
            break;

            case 8: { // screen timeout
                result = (int) ((float) screenTimeoutWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 9: { // gps
                result = (int) ((float) gpsWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            case 10: { // auto brightness
                int b = KBatteryTimeDependence.getDependence().getScreenBrightness();
                // Passes the live brightness and auto-brightness state to getAutoBrightnessTime.
                result = getAutoBrightnessTime(KBatteryTimeDependence.getDependence().isAutoBrightness(), b, level);
            }
            break;

            case 11: { // vibration
                result = (int) ((float) vibratorWeight * level / 100);
                result = result > 1 ? result : 1;
            }
            break;

            default: {
                result = 0;
            }
            break;
        }
        return adjustForPad(context, result);
    }

    /**
     * Adds minutes for features that are off and subtracts brightness and ringer-volume penalties,
     * so the result can be negative. Returns 0 when no audio service is available. With a target
     * mode, every input except GPS comes from the mode; GPS state is always read live.
     */
    private static int calcTimeBySysStatus(Context context, int batteryLevel, KBatteryTimeDependence.KSystemSettingStatus targetMode) {
        int timeBySysStatus = 0;

        AudioManager audio;
        try {
            audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (NullPointerException e) {
            audio = null;
        }

        if (audio == null) {
            return 0;
        }
        ContentResolver contentResolver = context.getContentResolver();
        boolean isWifi = KBatteryTimeDependence.getDependence().isWifi();
        boolean isGpsOn = KBatteryTimeDependence.getDependence().isGpsOn();
        boolean isBluetooth = KBatteryTimeDependence.getDependence().isBluetooth();
        boolean isOffline = KBatteryTimeDependence.getDependence().isOffline();
        boolean isAutomaticSync = KBatteryTimeDependence.getDependence().isAutomaticSync();
        boolean isVibrator = KBatteryTimeDependence.getDependence().isVibrator();
        boolean isGPRS = KBatteryTimeDependence.getDependence().isGPRSAvailable();
        int destTimeout = KBatteryTimeDependence.getDependence().destScreenTimeout();
        // Brightness penalty from the live state; the mode's precomputed value replaces it when a
        // target mode is given.
        int diffBrightness = getComponentTime(10, batteryLevel, context);

        if (null == targetMode) {
            DebugLog.debug(debugEnabled, "AvailableTimeUtil", "live calculate!!!");
        } else {
            isWifi = targetMode.isWifi;
            isBluetooth = targetMode.isBluetooth;
            isOffline = targetMode.isOffline;
            isAutomaticSync = targetMode.isAutomaticSync;
            isVibrator = targetMode.isVibrator;
            isGPRS = targetMode.isGPRSAvailable;
            destTimeout = targetMode.destScreenTimeout;
            diffBrightness = targetMode.diffBrightnessTime;
            DebugLog.debug(debugEnabled, "AvailableTimeUtil", "calc for mode: " + targetMode.name);
        }

        DebugLog.debug(debugEnabled, "AvailableTimeUtil", "isWifi: " + isWifi + " isBluetooth: " + isBluetooth + " isOffline: " + isOffline +
                " isAutomaticSync: " + isAutomaticSync + " isVibrator: " + isVibrator + " isGPRS: " + isGPRS + " destTimeout: "
                + destTimeout + " diffBrightness: " + diffBrightness);

        // 飞行模式
        if (isOffline) {
            // The offline credit is added on top of the individual radio credits below, which
            // still apply when their own flags are off.
            timeBySysStatus += getComponentTime(3, batteryLevel, context);
        }
        timeBySysStatus -= diffBrightness;

        // 休眠时间
        if (destTimeout <= 60 * 1000) {
            // A timeout of one minute or less, measured in milliseconds, earns the screen-timeout
            // credit.
            timeBySysStatus += getComponentTime(8, batteryLevel, context);
        }

        if (!isGPRS) {
            timeBySysStatus += getComponentTime(2, batteryLevel, context);
        }

        // WIFI
        if (!isWifi) {
            timeBySysStatus += getComponentTime(1, batteryLevel, context);
        }
        // GPS关闭

        if (!isGpsOn) {
            timeBySysStatus += getComponentTime(9, batteryLevel, context);
        }

        // Ringer or notification volume costs up to 50 minutes and is always subtracted.
        timeBySysStatus -= getVolumeTime(audio, contentResolver, batteryLevel);
        // 蓝牙
        if (!isBluetooth) {
            timeBySysStatus += getComponentTime(4, batteryLevel, context);
        }

        // 自动同步
        if (!isAutomaticSync) {
            timeBySysStatus += getComponentTime(5, batteryLevel, context);
        }

        // 振动
        if (!isVibrator) {
            timeBySysStatus += getComponentTime(11, batteryLevel, context);
        }
        return timeBySysStatus;
    }
    /**
     * Penalty in minutes proportional to the volume share and the level. Volume 7 of 15 at 80%
     * gives 7/15 × 50 × 0.8 ≈ 18.7, truncated to 18 and then tablet-scaled. Returns 0 when the
     * maximum volume is 0, including when reading it threw.
     */
    private static int getVolumeTime(AudioManager audio, ContentResolver contentResolver, int batteryLevel) {
        int volume = 0;
        int maxVolume = 0;
        try {
            // On MIUI the notification stream is read. If the system setting
            // notifications_use_ring_volume is 0, it is set to 1 for the read and put back to 0
            // afterwards.
            if (KBatteryTimeDependence.getDependence().isMIUI()) {
                if (Settings.System.getInt(contentResolver, "notifications_use_ring_volume", 0) == 0) {
                    Settings.System.putInt(contentResolver, "notifications_use_ring_volume", 1);
                    volume = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                    maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                    Settings.System.putInt(contentResolver, "notifications_use_ring_volume", 0);
                } else {
                    volume = audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                    maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                }
            } else {
                volume = audio.getStreamVolume(AudioManager.STREAM_RING);
                maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
            }
        } catch (NullPointerException npe) {
            DebugLog.error(debugEnabled, "AvailableTimeUtil", Log.getStackTraceString(npe));
        }
        /*最大罚时50分钟*/
        if (0 == maxVolume) {
            return 0;
        } else {
            int addTime = (int) (((float) volume / maxVolume) * 50 * ((float) batteryLevel / 100));
            return adjustForPad(KBatteryTimeDependence.getDependence().getContext(), addTime);
        }
    }

    /**
     * With auto brightness off, returns the time for the given brightness. With it on, returns the
     * time for the fixed level 77 instead, plus 1 when both times are equal; both times are
     * floored at 1. At 100%, brightness 255 gives 156, while auto mode gives 47.
     */
    private static int getAutoBrightnessTime(boolean isAutoBrightness, int brightness, int levle) {
        int compareToSystemBrightness = isAutoBrightness ? 1 : 0;
        int highTime = 0;
        int lowTime = 0;
        int lowBrightness = 77;
        highTime = (int) ((float) (maxBrightness * brightness / 255) * levle / 100);
        lowTime = (int) ((float) (maxBrightness * lowBrightness / 255) * levle / 100);
        highTime = highTime > 1 ? highTime : 1;
        lowTime = lowTime > 1 ? lowTime : 1;
        return compareToSystemBrightness == 1 ?
                ((highTime - lowTime == 0) ? lowTime+1 : lowTime) :
                highTime;
    }

    /**
     * Builds <external storage>/king/ once and caches it; the trailing separator lets writeLog
     * append the file name directly.
     */
    public static String getLogDir() {
        if (TextUtils.isEmpty(storageDir)) {
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "king" + File.separator;
        }
        return storageDir;
    }

    /**
     * Appends one line to logDir + logFileName and creates the directory if needed. An empty
     * directory falls back to getLogDir. An empty file name or content, a directory that cannot be
     * created, or any write error leaves the log untouched.
     */
    public static void writeLog(String logDir, String logFileName, String content) {
        if (TextUtils.isEmpty(logDir)) {
            logDir = getLogDir();
        }
        if (TextUtils.isEmpty(logFileName)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (!ensureDirectory(logDir)) {
            return;
        }
        try {
            File writeFile = new File(logDir + logFileName);
            FileWriter fw = new FileWriter(writeFile, true);
            fw.append(content + "\n");
            fw.close();
        } catch (Exception ex) {

        }
    }

    /**
     * Returns true if the path already exists or mkdirs succeeds; an empty path gives false.
     */
    public static boolean ensureDirectory(String directory) {
        if (TextUtils.isEmpty(directory)) {
            return false;
        }

        File av_recorder_file = new File(directory);
        boolean result;
        if (av_recorder_file != null && !(av_recorder_file.exists())) {
            result = av_recorder_file.mkdirs();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Scales tablet values by 4 / screen size in inches and truncates the result, so an 8-inch
     * tablet turns 31 into 15. Non-tablets and sizes of zero or less pass through unchanged.
     */
    private static int adjustForPad(Context context, int value) {
        if (KBatteryTimeDependence.getDependence().isPad()) {
            float size = KBatteryTimeDependence.getDependence().getScreenSizeIn();
            if (size > 0) {
                value = (int) (4 / size * value);
            }
        }
        return value;
    }
}
