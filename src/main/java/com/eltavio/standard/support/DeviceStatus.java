/*
 * Static helpers that read device and system state. They cover system settings (screen timeout,
 * brightness, airplane mode, auto-brightness, GPS), battery level and plug type from the sticky
 * battery broadcast, memory from /proc/meminfo and ActivityManager, Wi-Fi, Bluetooth, sync and
 * mobile data, plus the process name, screen diagonal and version code. Many helpers catch
 * failures and return a fallback value instead of throwing. The process name, diagonal and version
 * code sit in static fields and are reused only after a successful first computation. The battery
 * and plug helpers take their context from the shared dependency rather than from the caller.
 */
package com.eltavio.standard.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.cmcm.common.log.CMLog;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 设备和系统状态工具类，示例: 获取各种设置状态、判断设备状态、获取硬件信息等
 */
public class DeviceStatus {

    private static final String LOG_TAG = DeviceStatus.class.getSimpleName();

    /**
     * Cached diagonal in inches. Zero means not yet computed, so getScreenDiagonal recomputes
     * until it stores a nonzero value.
     */
    private static double screenDiagonal = 0;
    /**
     * Cached result of getProcessName. A null result is stored too, but the null check makes the
     * next call query again.
     */
    private static String cachedProcessName;
    /**
     * -1 marks the version code as not yet read. A failed lookup leaves it at -1.
     */
    private static int versionCode = -1;

    /**
     * Brings raw levels above 100 back into range; values of 100 or less pass unchanged. While
     * plugged in (plug type nonzero), 101 to 109 is clamped to 100. Otherwise the value is divided
     * by 10 until it is at most 100. For example, 105 plugged gives 100, 105 unplugged gives 10,
     * 850 gives 85, and 10000 gives 1000 and then 100.
     */
    private static int normalizeBatteryLevel(int batteryLevel, int chargePlug) {
        if (batteryLevel > 100) {
            if (chargePlug != 0 && batteryLevel < 110) {
                batteryLevel = 100;
            } else {
                batteryLevel = batteryLevel / 10;
                while (batteryLevel > 100) {
                    batteryLevel = batteryLevel / 10;
                }
            }
        }
        return batteryLevel;
    }

    /**
     * ********************************************************************************************************************************************************************************
     * <p/>
     * getter getter getter getter getter getter getter getter getter getter getter getter getter getter getter
     * <p/>
     * ********************************************************************************************************************************************************************************
     */

    /**
     * 获取自动休眠时间(ms毫秒)
     */
    public static int getScreenOffTimeout(ContentResolver resolver, int timeout) {
        // The caller's timeout is returned only when the setting is absent. Otherwise the system
        // value, in milliseconds, is returned.
        int defaultTimeout = timeout;
        try {
            int settingTimeout = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
            return settingTimeout;
        } catch (Settings.SettingNotFoundException e) {
            return defaultTimeout;
        }
    }

    /**
     * 获取手机系统声音模式(振动/响铃)
     */
    public static int getRingerMode(AudioManager audioManager) {
        // If the call throws, 0 is returned, which equals AudioManager.RINGER_MODE_SILENT, so a
        // failure reads as silent mode.
        int mode = 0;
        try {
            mode = audioManager.getRingerMode();
        } catch (Exception ignored) {
        }
        return mode;
    }

    /**
     * 取总内存
     */
    public static long getTotalMemory() {
        long totalRam = 0;
        try {
            // The first line of /proc/meminfo has the form "MemTotal: n kB". Splitting on
            // whitespace puts the number at index 1, so the result is in kilobytes. On an
            // IOException, 0 is returned.
            FileReader fstream = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(fstream, 8192);
            String memInfo = localBufferedReader.readLine();
            String arrayOfString[] = memInfo.split("\\s+");
            totalRam = Integer.valueOf(arrayOfString[1]);
            localBufferedReader.close();
        } catch (IOException e) {
        }
        return totalRam;
    }

    /**
     * A thin wrapper over Activity.findViewById. It returns null when the id is not in the current
     * content view.
     */
    public static View findView(Activity activity, int viewId) {
        return activity.findViewById(viewId);
    }

    /**
     * Synchronized so that concurrent first calls fill the cache once. It scans the running
     * processes for the entry whose pid matches this process; if several match, the last one wins.
     * It returns null when context is null, when the scan throws SecurityException, or when no
     * entry matches.
     */
    public synchronized static String getProcessName(Context context) {
        if (cachedProcessName != null) {
            return cachedProcessName;
        }

        String currentProcName = null;
        if (context != null) {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            try {
                for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                    if (processInfo.pid == pid) {
                        currentProcName = processInfo.processName;
                    }
                }
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        }
        cachedProcessName = currentProcName;
        return currentProcName;
    }

    /**
     * 飞行模式是否开启
     *
     * @return true 开启，false 不开启
     */
    public static boolean isAirplaneModeOn(ContentResolver resolver) {
        int isAirplaneMode = 0;
        try {
            isAirplaneMode = Settings.System.getInt(
                    resolver, Settings.System.AIRPLANE_MODE_ON);
        } catch (Settings.SettingNotFoundException e) {

        } catch (NullPointerException npe) {

        }
        // Only the value 1 counts as on. A missing setting or a NullPointerException leaves 0,
        // which gives false.
        return (isAirplaneMode == 1) ? true : false;
    }

    /**
     * 获取当前电量格数
     */
    public static int getBatteryLevel() {
        // 50 is returned when there is no sticky battery intent or when anything throws.
        int defVel = 50;
        Context context = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
        try {
            // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
            // without keeping a registration.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int vel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, defVel);
                // The plug type comes from a second query of the same broadcast. It decides how
                // levels above 100 are normalized.
                int chargePlug = getPlugType();
                CMLog.logDebug(LOG_TAG, "jdoe 当前电量：" + vel);
                return normalizeBatteryLevel(vel, chargePlug);
            }
        } catch (Exception ignored) {
        }
        return defVel;
    }

    /**
     * 屏幕亮度
     */
    public static int getScreenBrightness(ContentResolver resolver) {
        // The system brightness value normally runs from 0 to 255. Any failure falls through to
        // the fallback.
        try {
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            // do nothing
        }
        return 77; // 77 ~ 30%
    }

    /**
     * 获取可用内存/KB
     */
    public static long getAvailableMemory(Context ctx) {
        ActivityManager.MemoryInfo mi = getMemoryInfo2(ctx);

        // availMem is in bytes, so dividing by 1024 gives kilobytes. If getMemoryInfo2 failed, the
        // object it returns is unfilled.
        return mi.availMem / 1024;
    }

    /**
     * Always returns a MemoryInfo object, even when the ActivityManager call fails, so callers
     * never receive null.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo2(Context ctx) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        try {
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(ctx.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mi;
    }

    /**
     * 充电接插方式
     */
    public static int getPlugType() {
        // Returns BatteryManager.EXTRA_PLUGGED from the sticky battery broadcast. 0 means running
        // on battery, and 0 is also the result when the context or intent is missing or the call
        // throws.
        int vel = 0;
        Context appContext = ScreenSaverSharedDepend.getSharedInstance().getAppContext();
        try {
            if (null != appContext) {
                Intent batteryIntent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryIntent != null) {
                    vel = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                }
            } else {
                CMLog.logError(LOG_TAG, "context == null !");
            }
        } catch (Exception ignored) {
        }
        return vel;
    }

    /**
     * 是否自动亮度
     */
    public static boolean isAutoBrightness(ContentResolver resolver) {
        // Only SCREEN_BRIGHTNESS_MODE_AUTOMATIC counts as automatic. A missing setting gives
        // false.
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System
                    .getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * ********************************************************************************************************************************************************************************
     * <p/>
     * tester tester tester tester tester tester tester tester tester tester tester tester tester tester tester
     * <p/>
     * ********************************************************************************************************************************************************************************
     */

    /**
     * wifi是否可用，包括：打开、有连接
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        boolean flag = false;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wifiManager.getConnectionInfo();
            // A connection is inferred from a nonzero IP address in the current Wi-Fi info, and
            // Wi-Fi must also be switched on. Any Throwable gives false.
            int ipAddress = wi == null ? 0 : wi.getIpAddress(); // 是否连接WIFI
            if (wifiManager.isWifiEnabled() && ipAddress != 0) {
                flag = true;
            }
        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * ********************************************************************************************************************************************************************************
     * <p/>
     * system system system system system system system system system system system system system system system
     * <p/>
     * ********************************************************************************************************************************************************************************
     */

    /**
     * 是否有蓝牙可用
     */
    public static boolean hasBluetooth() {
        // True whenever the platform reports a default adapter, whether or not Bluetooth is
        // switched on.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null;
    }

    /**
     * 判断GPS是否打开
     */
    public static boolean isGpsEnabled(Context context) {
        // LOCATION_PROVIDERS_ALLOWED is a comma-separated provider list. GPS counts as enabled
        // when the list contains "gps".
        String str = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return str != null && str.contains("gps");
    }

    /**
     * ********************************************************************************************************************************************************************************
     * <p/>
     * other other other other other other other other other other other other other other other
     * <p/>
     * ********************************************************************************************************************************************************************************
     */

    public static double getScreenDiagonal(Context ctx) {
        // Uses densityDpi for both axes. For example, 1080 by 1920 pixels at 480 dpi gives 2.25 by
        // 4.0 inches, and a diagonal of the square root of 21.0625, about 4.59. With no window
        // manager or display, 0 is returned and the next call retries.
        if (0 != screenDiagonal) {
            return screenDiagonal;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            Display dis = wm.getDefaultDisplay();
            if (null != dis) {
                dis.getMetrics(dm);
                int pixelWidth = dm.widthPixels;
                int pixelHeight = dm.heightPixels;
                int pixelDensity = dm.densityDpi;
                float widthInch = ((float) pixelWidth) / pixelDensity;
                float heightInch = ((float) pixelHeight) / pixelDensity;
                screenDiagonal = Math.sqrt(widthInch * widthInch + heightInch * heightInch);
            }
        }
        return screenDiagonal;
    }

    /**
     * 是否开启蓝牙
     */
    public static boolean isBluetoothOn() {
        // Only STATE_ON counts; the turning-on and turning-off states give false.
        boolean result = false;
        try {
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                result = bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static boolean isAutoSyncEnabled() {
        boolean isEnabled = false;
        try {
            // Any RuntimeException from the sync framework gives false.
            isEnabled = ContentResolver.getMasterSyncAutomatically();
        } catch (RuntimeException ignored) {
        }
        return isEnabled;
    }

    public static boolean isMobileDataEnabled(Context context) {
        boolean result;
        try {
            // getMobileDataEnabled is looked up by reflection at runtime. If the method is missing
            // or the call fails, the result is false.
            Method method = ConnectivityManager.class.getMethod("getMobileDataEnabled");
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            result = (Boolean) method.invoke(connectivityManager);
        } catch (Exception ignored) {
            result = false;
        }

        return result;
    }

    /**
     * Reads the package's versionCode once and caches it. When the package lookup fails, -1 is
     * returned and the next call tries again.
     */
    public static int getVersionCode(Context context) {
        if (versionCode == -1) {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return versionCode;
    }
}
