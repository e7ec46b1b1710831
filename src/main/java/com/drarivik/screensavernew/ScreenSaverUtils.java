/*
 * Static helpers for the screen saver: resolving activities and packages, formatting temperatures,
 * logging, deciding whether a home screen or given package is in front, and gating features on
 * cloud config. Foreground checks flow from isHomeOrLockerTop or isAnyAppOnTop into isTopApp.
 * isTopApp uses usage stats first and otherwise scans running processes through isForeground,
 * which reads /proc and getMemTotal. File logging shares the static logEnabled and logger fields:
 * initAdLog sets them and logToFile reads them, so file output begins only after initAdLog has
 * run. Instances are also plain holders of a package name, importance and OOM score.
 */
package com.drarivik.screensavernew;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.OverScroller;

import com.alterel.activitymanagerhelper.ActivityManagerHelper;
import com.alterel.activitymanagerhelper.RunningAppProcessInfo;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.mutual.StateBroadcaster;
import com.drarivik.screensavershared.util.SystemUtils;
import com.drarivik.screensavershared.util.UsageStatsHelper;
import com.talvelor.adswitch.LogWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenSaverUtils {
    /**
     * These instance fields are independent of every static helper here and are read and written
     * only through the getters and setters below.
     */
    private String pkgName;
    private int    importance;
    private int    oomScore;

    public ScreenSaverUtils() {
        importance = 0;
        oomScore = 0;
    }

    /**
     * Returns 0 on API levels below 14, where the current-velocity query is not called; otherwise
     * returns the scroller's current velocity.
     */
    public static float getScrollerVelocity(OverScroller scroller) {
        float velocity = 0;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion >= 14) {
            velocity = scroller.getCurrVelocity();
        }
        return velocity;

    }

    /**
     * Reads the public firstInstallTime field of PackageInfo by reflection; any reflection failure
     * is printed and leaves the result at 0, so callers cannot tell a failure from a zero time.
     */
    public static long getFirstInstallTime(PackageInfo packageInfo) {
        long firstInstallTime = 0;
        try {
            Class<?> clazz = packageInfo.getClass();
            Field field = clazz.getField("firstInstallTime");
            field.setAccessible(true);
            firstInstallTime = field.getLong(packageInfo);
        } catch (SecurityException e) {

            e.printStackTrace();

        } catch (NoSuchFieldException e) {

            e.printStackTrace();

        } catch (IllegalArgumentException e) {

            e.printStackTrace();

        } catch (IllegalAccessException e) {

            e.printStackTrace();

        }
        return firstInstallTime;
    }

    /**
     * Resolves the default handler for the intent. When the platform returns its chooser,
     * com.android.internal.app.ResolverActivity, because there is no single default, it falls back
     * to the first match from queryIntentActivities. It returns null when nothing matches or the
     * query throws. Being static synchronized, calls serialize on the class lock, which
     * getCallButtonActivity also holds.
     */
    public synchronized static ActivityInfo resolveActivityInfo(Context context, Intent intent) {
        ActivityInfo activityInfo = null;
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            activityInfo = resolveInfo.activityInfo;
        }
        if (resolveInfo != null
                && !activityInfo.name.equals("com.android.internal.app.ResolverActivity"))
            return activityInfo;
        else {
            try {
                List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(
                        intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (!resolves.isEmpty()) {
                    return resolves.get(0).activityInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Uses Fahrenheit when the cover config asks for it, converting with F = C × 1.8 + 32 and
     * truncating toward zero: 21 gives 69.8, shown as 69. With hasSign false the unit letter is
     * dropped and only the degree sign remains.
     */
    public static String formatTemperature(int temperature, boolean hasSign) {
        String value;
        if (com.talvelor.cover.recommend.CoverConfigManager.getInstance().getConfig().isTempF()) {
            int temperature_F = (int) (temperature * 1.8 + 32);
            value = hasSign ? temperature_F + "°F" : temperature_F + "°";
        } else {
            value = hasSign ? temperature + "°C" : temperature + "°";
        }
        return value;
    }

    /**
     * Set by initAdLog; logToFile writes to the file logger only while this flag is true and
     * logger is non-null.
     */
    private static boolean logEnabled = false;
    private static LogWriter logger;

    // send a broadcast to report a notification event
    public static void sendNotificationEvent(Context context, int id, String tag, String pkg) {
        // Implicit broadcast: no package is set, unlike sendBatteryStateBroadcast, so it is not
        // limited to this app.
        Intent intent = new Intent("com.alterel.service.NotificationListener");
        intent.putExtra("id", id);
        intent.putExtra("tag", tag);
        intent.putExtra("pkg", pkg);
        context.sendBroadcast(intent);
    }

    /**
     * Prefixes the caller's simple class name in brackets, e.g. "[ Foo ]  text"; a null clsObj
     * leaves the content unchanged.
     */
    private static String buildLogMessage(Object clsObj, String content) {
        String msg = clsObj != null ? "[ " + clsObj.getClass().getSimpleName() + " ]  " : "";
        return msg + content;
    }

    public static void logDebug(Object clsObj, String tag, String content) {
        String msg = buildLogMessage(clsObj, content);
        Log.d(tag, msg);
    }

    /**
     * Always logs under the fixed tag "kmp"; the caller's tag becomes the start of the message
     * instead.
     */
    public static void logVerbose(String tag, String msg) {
        Log.v("kmp", tag + "  " + msg);
    }

    /**
     * Always writes to logcat through logDebug, and also to the file logger once initAdLog has
     * enabled it.
     */
    public static void logToFile(Object clsObj, String tag, String content) {
        logDebug(clsObj, tag, content);
        if (logEnabled && null != logger) {
            String msg = buildLogMessage(clsObj, content);
            logger.log(msg);
        }
    }

    /**
     * Collapses the notification shade by reflection: API 16 and below call collapse, later
     * versions call collapsePanels. Any exception is printed and ignored.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            Method collapse;
            int currentVersion = Build.VERSION.SDK_INT;

            if (currentVersion <= 16) {
                collapse = statusbarManager.getMethod("collapse");
                collapse.invoke(statusBarService);
            } else {
                collapse = statusbarManager.getMethod("collapsePanels");
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false for a null context, an empty name or any lookup failure, so only a successful
     * getPackageInfo counts as installed.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e1) {
            packageInfo = null;
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return (packageInfo != null);
    }

    /**
     * Collects the package of every activity that answers a HOME intent. The list is mutable and
     * not deduplicated. On failure it returns whatever was gathered so far, possibly nothing.
     */
    private static List getHomeAppPackages(Context context) {
        List packages = new ArrayList<String>();
        PackageManager pm = null;
        try {
            pm = context.getPackageManager();

            Intent setupIntent = new Intent(Intent.ACTION_MAIN);
            setupIntent.addCategory(Intent.CATEGORY_HOME);
            final List<ResolveInfo> list = pm.queryIntentActivities(setupIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : list) {
                packages.add(info.activityInfo.packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packages;
    }

    /**
     * Checks whether any package in pkgs is in front. When usage access is available and granted,
     * the last foreground activity within the past hour (3600000 ms) decides on its own. Only when
     * that yields no package does it scan running processes, collecting those whose package list
     * overlaps pkgs and returning true at the first one isForeground accepts. A null context or
     * list gives false.
     */
    public static boolean isTopApp(Context context, List pkgs) {
        boolean result = false;
        if (context != null && pkgs != null) {
            // try usage-stats first
            String topActPkg = null;
            if (UsageStatsHelper.isUsageAccessAvailable(context)
                    && UsageStatsHelper.hasUsageStatsPermission()) {
                long now = System.currentTimeMillis();
                ComponentName topAct = UsageStatsHelper.getLastForegroundActivity(now - 1000 * 3600,
                        now);
                if (topAct != null) topActPkg = topAct.getPackageName();
            }
            if (TextUtils.isEmpty(topActPkg)) {
                ActivityManagerHelper amh = new ActivityManagerHelper();
                List<RunningAppProcessInfo> processes = amh.getRunningAppProcesses(context);
                List<RunningAppProcessInfo> candidates = new ArrayList<>();
                for (RunningAppProcessInfo process : processes) {
                    if (process.pkgList == null) {
                        continue;
                    }
                    // A process that holds several listed packages is added once per match; the
                    // duplicates only repeat the same foreground check.
                    for (String pkg : process.pkgList) {
                        if (pkgs.contains(pkg)) {
                            candidates.add(process);
                        }
                    }
                }
                for (RunningAppProcessInfo process : candidates) {
                    if (isForeground(process)) {
                        Log.d("TopAppUtils", process.processName + ":TRUE");
                        return true;
                    } else {
                        Log.d("TopAppUtils", process.processName + ":FALSE");
                    }
                }
                result = false;
            } else result = pkgs.contains(topActPkg);
        }
        return result;
    }

    /**
     * Adds a fixed locker package to the home-screen packages before checking; this relies on
     * getHomeAppPackages returning a mutable list.
     */
    public static boolean isHomeOrLockerTop(Context context, boolean containsLiveBg) {
        List pkgs = getHomeAppPackages(context);
        pkgs.add("com.cmcm.locker");
        return isTopApp(context, pkgs);
    }

    /**
     * Copies the names into a list; calling with no names always gives false, because neither the
     * usage-stats path nor the process scan can match.
     */
    public static boolean isAnyAppOnTop(Context context, String... pkg) {
        List pkgList = new ArrayList(Arrays.asList(pkg));
        return isTopApp(context, pkgList);
    }

    /**
     * On API 21 and later a process counts as foreground only when its OOM adjustment resolves to
     * 0. Below that, it counts only when its importance field equals 100. A null process is never
     * foreground.
     */
    public static boolean isForeground(RunningAppProcessInfo processInfo) {
        if (processInfo == null) {
            return false;
        }
        boolean strict = Build.VERSION.SDK_INT >= 21;
        if (strict) {
            // Integer.MAX_VALUE marks an adjustment that could not be read from
            // /proc/<pid>/oom_score_adj; empty or unreadable content keeps that mark.
            int adj = Integer.MAX_VALUE;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(
                        new FileReader("/proc/" + processInfo.pid + "/oom_score_adj"));
                String adjStr = reader.readLine();
                adj = !TextUtils.isEmpty(adjStr) ? Integer.valueOf(adjStr) : Integer.MAX_VALUE;
            } catch (Exception ex) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Fallback when oom_score_adj is unreadable: estimate from oom_score and the 24th
            // space-separated field of /proc/<pid>/stat, again using MAX_VALUE for anything
            // unreadable.
            if (adj == Integer.MAX_VALUE) {
                int oomScore = Integer.MAX_VALUE;
                int costTime = Integer.MAX_VALUE;
                try {
                    reader = new BufferedReader(
                            new FileReader("/proc/" + processInfo.pid + "/oom_score"));
                    String scoreStr = reader.readLine();
                    oomScore = !TextUtils.isEmpty(scoreStr) ? Integer.valueOf(scoreStr)
                            : Integer.MAX_VALUE;
                    reader.close();
                    reader = new BufferedReader(
                            new FileReader("/proc/" + processInfo.pid + "/stat"));
                    scoreStr = reader.readLine();
                    reader.close();
                    String[] sts = scoreStr.split(" ");
                    // Requires more than 24 fields and a leading digit, so that index 23 exists
                    // and parses; otherwise the estimate is skipped.
                    if (sts.length > 24 && !sts[23].isEmpty()
                            && Character.isDigit(sts[23].charAt(0))) {
                        costTime = Integer.valueOf(sts[23]);
                    } else {
                        costTime = Integer.MAX_VALUE;
                    }
                } catch (Exception ignored) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Uses a quarter of the meminfo total as divisor and treats the process as
                // foreground (adj 0) when oomScore minus costTime*1000/divisor lies strictly
                // between -20 and 20. Example: a total of 4,000,000 gives 1,000,000; oomScore 15
                // and costTime 5000 give 15 - 5 = 10, so adj becomes 0, while oomScore 500 gives
                // 495 and stays non-foreground.
                if (oomScore != Integer.MAX_VALUE && costTime != Integer.MAX_VALUE) {
                    int memTotal = (int) getMemTotal() / 4;
                    // A zero total, returned when meminfo cannot be read, skips the estimate and
                    // leaves the process non-foreground.
                    if (memTotal > 0) {
                        int theValue = oomScore - costTime * 1000 / memTotal;
                        if (theValue > -20 && theValue < 20) {
                            adj = 0;
                        }
                    }
                }
            }
            return adj == 0;
        } else {
            return processInfo.importance == 100;
        }
    }

    /**
     * Parses the second whitespace-separated token of the first line of /proc/meminfo, e.g.
     * "MemTotal:  3884000 kB" gives 3884000. An IOException yields 0.
     */
    public static long getMemTotal() {
        long mTotal;
        String path = "/proc/meminfo";
        String firstLine;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 8192);
            firstLine = br.readLine().split("\\s+")[1];
            br.close();
            mTotal = Integer.valueOf(firstLine).intValue();
        } catch (IOException e) {
            mTotal = 0;
        }
        return mTotal;
    }

    /**
     * True for null or zero length; unlike isBlank, whitespace-only text such as " " is not empty.
     */
    public static boolean isEmptyText(CharSequence text) {
        boolean b = false;
        if (text == null || text.length() == 0) {
            b = true;
        }
        return b;
    }

    /**
     * Returns true unless a non-empty cloud value for section and key names specific SIM operator
     * prefixes. A missing section, key or value matches, and so does the word all in any case.
     * Otherwise the value is split on commas and each trimmed entry is compared case-insensitively
     * with the trimmed prefix, e.g. "abc, xyz" matches prefix "XYZ". A null prefix matches
     * nothing.
     */
    public static boolean isCloudConfigMatched(String section, String key, boolean checkLocalCode) {
        boolean isLocalCodeMatched = true;

        if (TextUtils.isEmpty(section)) {
            return isLocalCodeMatched;
        }

        if (TextUtils.isEmpty(key)) {
            return isLocalCodeMatched;
        }

        String cloudCfgContent = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgStringValue(section, key, null);
        if (TextUtils.isEmpty(cloudCfgContent)) {
            return isLocalCodeMatched;
        }

        String trimedContent = cloudCfgContent.trim();
        if ("all".equalsIgnoreCase(trimedContent)) {
            return isLocalCodeMatched;
        }

        isLocalCodeMatched = false;
        String[] dataArray = cloudCfgContent.split(",");
        if (dataArray != null && dataArray.length > 0) {
            String simOperatorPrefix = SystemUtils.getSimOperatorPrefix(PlatformEnvManager.getInstance().getApplicationContext());
            for (String data : dataArray) {
                if (null != data && null != simOperatorPrefix) {
                    if (data.trim().equalsIgnoreCase(simOperatorPrefix.trim())) {
                        isLocalCodeMatched = true;
                        break;
                    }
                }
            }
        }

        return isLocalCodeMatched;
    }

    /**
     * True when the lock_pattern_autolock system setting is non-zero; a missing setting or any
     * exception gives false.
     */
    private static boolean isPatternAutoLock(Context context) {
        boolean isPatternAutoLock = false;
        try {
            if (Settings.System.getInt(context.getContentResolver(),
                    "lock_pattern_autolock") != 0) {
                isPatternAutoLock = true;
            }
        } catch (Settings.SettingNotFoundException e2) {
        } catch (SecurityException e3) {
        } catch (Exception e4) {
        }
        return isPatternAutoLock;
    }

    /**
     * Maps the lockscreen.password_type secure setting to a local type code, starting from 7.
     * Pattern auto-lock short-circuits to 2. Unlisted values fall back to the keyguard: 1 if input
     * is restricted, otherwise 7. Any exception returns the type reached so far, normally 7.
     */
    public static int getLockPasswordType(Context context) {
        int type = 7;
        try {
            if (isPatternAutoLock(context)) {
                return 2;
            }
            // The setting is read as a long and cast to int for the switch; an absent setting
            // reads as 0 and takes the default branch.
            long id = Settings.Secure.getLong(context.getContentResolver(),
                    "lockscreen.password_type", 0);
            switch ((int) id) {
                case 262144:
                case 327680:
                case 393216:
                    type = 5;
                    break;
                case 32768:
                    type = 4;
                    break;
                case 65536:
                case 36864:
                    type = 2;
                    break;
                case 131072:
                    type = 3;
                    break;
                case 397312:
                    type = 6;
                    break;
                default:
                    KeyguardManager mKeyguardManager = (KeyguardManager)
                            context.getSystemService(Context.KEYGUARD_SERVICE);
                    boolean keyguardActive = mKeyguardManager.inKeyguardRestrictedInputMode();
                    if (keyguardActive) {
                        type = 1;
                    }
                    break;
            }

        } catch (Exception e) {
        }
        return type;
    }

    /**
     * Returns the lowercase hex MD5 of the text's bytes in the platform default charset, or null
     * if hashing fails, including for null text. Each byte becomes two digits, high nibble first:
     * 0x3a gives "3a", so a 16-byte digest gives 32 characters.
     */
    public static String md5Hex(String text) {
        String hex = null;
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(text.getBytes());
        } catch (Exception e) {
            return hex;
        }
        byte[] digest = md5.digest();
        if (digest != null) {
            int length = digest.length;
            StringBuilder builder = new StringBuilder(length << 1);
            for (int i = 0; i < length; i++) {
                builder.append("0123456789abcdef".charAt((digest[i] & 0xf0) >>> 4));
                builder.append("0123456789abcdef".charAt(digest[i] & 0xf));
            }
            hex = builder.toString();
        }
        return hex;
    }

    /**
     * Install time of this app via getFirstInstallTime; 0 when the package lookup or the
     * reflective read fails.
     */
    public static long getAppInstallTime(Context context) {
        PackageManager pm = context.getPackageManager();
        long installTime = 0l;
        try {
            PackageInfo info;
            String pkgName = context.getPackageName();
            info = pm.getPackageInfo(pkgName, 0);
            installTime = getFirstInstallTime(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return installTime;
    }

    /**
     * Code points above 0xFFFF produce a two-char surrogate pair; invalid code points make
     * Character.toChars throw.
     */
    public static String codePointToString(int codePoint) {
        char[] chars = Character.toChars(codePoint);
        return String.copyValueOf(chars);
    }

    /**
     * Milliseconds modulo 10000, so ids fall in 0..9999 and repeat every 10 s; a clock ending in
     * ...12345 ms gives 2345.
     */
    public static int getTimeBasedId() {
        return Math.abs((int) (System.currentTimeMillis() % 10_000));
    }

    /**
     * Resolves the call-button handler. Calling the synchronized resolveActivityInfo from here is
     * fine, because both lock the same class and the lock is reentrant.
     */
    public static synchronized ActivityInfo getCallButtonActivity(Context context) {
        return resolveActivityInfo(context, new Intent(Intent.ACTION_CALL_BUTTON));
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setOomScore(int oomScore) {
        this.oomScore = oomScore;
    }

    public int getOomScore() {
        return oomScore;
    }

    /**
     * Treats whitespace-only strings as blank, e.g. "  " gives true where isEmptyText gives false.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The broadcast is limited to this app's package and carries the internal switch-change
     * command and the new enabled state under StateBroadcaster's extra keys.
     */
    public static void sendBatteryStateBroadcast(Context context, boolean isEnabled) {
        Intent batteryStateChangeIntent = new Intent();
        batteryStateChangeIntent.setAction("com.charingsaver.state.action");
        batteryStateChangeIntent.setPackage(context.getPackageName());
        batteryStateChangeIntent.putExtra(StateBroadcaster.commandType,
                StateBroadcaster.commandTypeInternal);
        batteryStateChangeIntent.putExtra(StateBroadcaster.internalCmdType,
                StateBroadcaster.internalSwitchChange);
        batteryStateChangeIntent.putExtra(StateBroadcaster.internalSwitchChanged, isEnabled);
        context.sendBroadcast(batteryStateChangeIntent);
    }

    /**
     * @return if enable return true, else false
     */
    public static boolean isCloudFeatureEnabled(String section, String key, boolean isDefaultOpen) {
        // An empty section or key gives false. A cloud value of -1, the default passed to the
        // lookup, gives isDefaultOpen, and 0 gives false. Any other value goes to
        // checkBatteryLevel as the threshold.
        boolean isEnable = false;

        if (TextUtils.isEmpty(section)) {
            return isEnable;
        }

        if (TextUtils.isEmpty(key)) {
            return isEnable;
        }

        int batterLeval = ScreenSaverSharedDepend.getSharedInstance().getCloudCfgIntValue(section, key, -1);

        if (batterLeval == -1) {
            return isDefaultOpen;
        }

        if (batterLeval == 0) {
            return isEnable;

        } else {
            isEnable = checkBatteryLevel(batterLeval, isEnable);
            return isEnable;
        }
    }

    // Decides by the last hex digit of the Android ID whether this device falls within the configured value.
    private static boolean checkBatteryLevel(int batterLeval,
                                             boolean isEnable) {
        // The last hex digit d (0..15) is bucketed into point = round(d*10/16), 0..9, and the
        // feature is enabled when point*100 <= 9*value. With value 50 the limit is 450, so points
        // 0..4 pass: d = 7 gives 4.375 → 4, enabled, while d = 8 gives 5 → 500, disabled. A value
        // of 100 or more enables every device.
        if (batterLeval <= 0) {
            return false;
        }

        int point = -1;
        String androidID;
        String moodStr = null;

        Context context = PlatformEnvManager.getInstance().getApplicationContext();
        androidID = SystemUtils.getAndroidId(context);
        if (!TextUtils.isEmpty(androidID)) {
            try {
                moodStr = androidID.substring(androidID.length() - 1);
                point = Math.round(Integer.parseInt(moodStr, 16) * 10 / 16F);
            } catch (Exception e) {
            }
        }

        // A missing Android ID leaves moodStr null, and a non-hex last character leaves point at
        // -1; both return the incoming isEnable, which isCloudFeatureEnabled passes as false.
        if (null != moodStr) {
            if (point >= 0 && point <= 9) {
                int mood = point * 100;
                if (mood >= 0 && mood <= 9 * batterLeval) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }
            }
        }

        return isEnable;
    }

    /**
     * Turns file logging on only when an ADLog_bd_world entry already exists at the top of
     * external storage and an app context is available. Any running logger is stopped and dropped
     * first, so a rerun does not leave two writers. When the entry is gone, logEnabled becomes
     * false and logger stays null.
     */
    public static void initAdLog() {
        if (ScreenSaverSharedDepend.getSharedInstance().getAppContext() != null) {
            File sdCard = Environment.getExternalStorageDirectory().getAbsoluteFile();
            if (sdCard != null) {
                String sdCardTopDir = sdCard.getAbsolutePath();
                if (logger != null) {
                    logger.stop();
                    logger = null;
                }
                sdCardTopDir += "/ADLog_bd_world";
                File logFile = new File(sdCardTopDir);
                boolean isFound = logFile.exists();
                logEnabled = isFound;
                if (isFound) {
                    logger = new LogWriter();
                    logger.start(sdCardTopDir);
                }
            }
        }
    }
}
