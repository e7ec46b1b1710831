/*
 * Static helpers that the recommendation code uses to decide whether to show content and how to
 * open it. They cover package presence and versions, device facts (memory, storage, battery,
 * screen, telephony, locale) and intents that open files, URLs, store links and apps. Several
 * gates keep state in PrefsManager. yyyyMMdd date stamps written by tryRecordDaily or
 * saveInstallDay are read back through DateUtil.daysSinceDate by isCounterZero, isCounterAtLeast
 * and isDailyQuotaLeft, while millisecond stamps under key + "_pro_times" link recordProTime to
 * isProTimeExpired. Package checks go through getPackageInfo2, which turns any failure into null.
 */
package com.drarivik.krcmd.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.drarivik.krcmd.quickconfig.SceneRcmdConfigMgr;
import com.drarivik.krcmd.sharedprefs.PrefsManager;
import com.drarivik.krcmd.statistics.DeviceStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class RecommendBaseUtils {
	/**
	 * Log tag; only recordClose uses it.
	 */
	private static final String TAG = "RecommendBaseHelper";
	/**
	 * Empty means "not cached yet"; getAndroidId fills it once with a non-empty value and then
	 * returns it on every call.
	 */
	private static String cachedAndroidId = "";
	/**
	 * Guards the second emptiness check in getAndroidId so concurrent first calls read the setting
	 * only once.
	 */
	private static Object androidIdLock = new Object();

	/**
	 * 判断以下任一应用是否已安装
	 */
	public static boolean isMguardInstalled(Context context) {
		String mguardInter_pkgName = "com.alterel.mguard_cn";
		String mguardOversea_pkgName = "com.alterel.mguard";
		String mguardPadInter_pkgName = "com.alterel.mguard_cn.pad.hd";
		String mguardPadOversea_pkgName = "com.alterel.mguard.pad.hd";
		// Checks the four packages in order and stops at the first one found, so later packages
		// are queried only when earlier ones are absent.
		boolean mguard_isInter = isPackageInstalled(context,
				mguardInter_pkgName);
		if (mguard_isInter) {
			return true;
		}
		boolean mguard_isOversea = isPackageInstalled(context,
				mguardOversea_pkgName);
		if (mguard_isOversea) {
			return true;
		}

		boolean mguard_isInner = isPackageInstalled(context,
				mguardPadInter_pkgName);
		if (mguard_isInner) {
			return true;
		}
		if (isPackageInstalled(context, mguardPadOversea_pkgName)) {
			return true;
		}
		return false;

	}

	public static boolean isGooglePlayPreinstalled(Context context) {
		boolean result = false;
		PackageInfo info;
		// The other package is looked up only when com.android.vending is present; a missing
		// package makes getPackageInfo2 return null, so the result stays false.
		if (isPackageInstalled(context, "com.android.vending")) {
			info = getPackageInfo2(context, "com.google.android.gsf");
			// Requires the lowest bit of applicationInfo.flags to be set, not merely that the
			// package exists.
			if ((null != info)
					&& (1 == (1 & (info.applicationInfo.flags)))) {
				result = true;
			}
		}

		return result;
	}

	public static boolean isGooglePlayUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return url.startsWith("https://play.google.com")
				|| url.startsWith("http://play.google.com")
				|| url.startsWith("market:");
	}

	public static boolean isNotZeroCount(String key) {
		// True when nothing is stored under key as well, because isCounterZero returns false for
		// an empty value.
		return !isCounterZero(key);
	}

	public static void saveInstallDay() {
		// Write-once: the first call stores today's date and every later call leaves it as is.
		String sDay = PrefsManager.getInstance().getString("app_install_day", "");
		if (TextUtils.isEmpty(sDay)) {
			sDay = DateUtil.formatNow("yyyyMMdd");
			PrefsManager.getInstance().putString("app_install_day", sDay);
		}
	}

	/**
	 * Yields the same answer as getPackageInfo2(...) != null; the catch only matters if that call
	 * throws something it does not catch itself.
	 */
	public static boolean isPackageInstalled(Context context, String pkgName) {
		boolean result = false;
		try {
			PackageInfo info = getPackageInfo2(context, pkgName);
			if (null != info) {
				result = true;
			}
		} catch (Exception ex) {
			result = false;
		}
		return result;
	}

	/**
	 * Returns null for a null context or name and for any lookup exception, so callers need only a
	 * null check.
	 */
	public static PackageInfo getPackageInfo2(Context context, String pkgName) {
		if (context == null || pkgName == null) {
			return null;
		}
		PackageInfo result = null;
		try {
			result = context.getPackageManager().getPackageInfo(pkgName,
					PackageManager.GET_GIDS);
		} catch (Exception ex) {
			result = null;
		}
		return result;
	}

	/**
	 * Inverse of isPackageInstalled: true for a null context or name, because getPackageInfo2
	 * returns null for those.
	 */
	public static boolean isPackageMissing(Context context, String pkgName) {
		boolean result = false;
		try {
			PackageInfo info = getPackageInfo2(context, pkgName);
			if (null == info) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception ex) {
			result = true;
		}
		return result;
	}

	public static boolean isNonZeroCounter(String key) {
		return !isCounterZero(key);
	}

	/**
	 * Both flags default to true, so a point shows as enabled unless the "quickrcmd" section
	 * explicitly disables it or the global "enable" key is false.
	 */
	public static boolean isQuickRecommendEnabled(String point) {
		boolean globalEnabled = SceneRcmdConfigMgr.getInstance().getBoolean(
				"quickrcmd", "enable", true);
		boolean pointEnabled = SceneRcmdConfigMgr.getInstance().getBoolean(
				"quickrcmd", point, true);
		return globalEnabled && pointEnabled;
	}

	public static boolean hasLatestApkSize() {
		// Zero or an absent key means no size has been recorded yet.
		long all = PrefsManager.getInstance().getLong("lastest_all_apk_size",
				0L);
		return all > 0;
	}

	/**
	 * The stored value is a ';'-joined list such as "a;b;c"; an empty or absent value matches
	 * nothing, so the result is true.
	 */
	public static boolean isNotInStoredList(String key, String value) {
		String originalRaw = PrefsManager.getInstance().getString(key, "");
		if (!originalRaw.equals("")) {
			String[] stored = originalRaw.split(";");
			for (String str : stored) {
				if (str.equals(value)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Appends without a duplicate check; use isNotInStoredList first to keep entries unique. For
	 * example, stored "a" plus value "b" becomes "a;b", and an empty store becomes just "b".
	 */
	public static void appendToStoredList(String key, String value) {
		String originalRaw = PrefsManager.getInstance().getString(key, "");
		if (!originalRaw.equals("")) {
			value = originalRaw + ";" + value;
		}

		PrefsManager.getInstance().putString(key, value);
	}

	/**
	 * Compares with value.equals, so null elements in the list are tolerated; a null list gives
	 * false.
	 */
	public static boolean containsString(ArrayList list, String value) {
		boolean found = false;
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				if (value.equals(list.get(i))) {
					return true;
				}
			}
		}
		return found;
	}

	/**
	 * Opposite of containsString, returning true for a null list.
	 */
	public static boolean notContainsString(ArrayList list, String value) {
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				if (value.equals(list.get(i))) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean isQuotaAvailable(String key, int quota) {
		return isDailyQuotaLeft(key, quota);
	}

	/**
	 * key holds the yyyyMMdd date of the last show. There is quota left when at least quota - 1
	 * days have passed, or when nothing is stored. With quota 3, a date two days back gives 2 >=
	 * 2, so true; a date one day back gives false.
	 */
	public static boolean isDailyQuotaLeft(String key, int quota) {
		String date = PrefsManager.getInstance().getString(key, "");
		boolean isLeft;
		if (TextUtils.isEmpty(date)) {
			isLeft = true;
		} else {
			int day = DateUtil.daysSinceDate(date, -1);
			isLeft = quota - 1 <= day;
		}
		return isLeft;
	}

	/**
	 * 根据百分之几的可能性角频
	 */
	public static boolean isWithinProbability(int i) {
		// nextInt(100) returns 0..99, so the result is true for i of those 100 values. For
		// example, i = 30 passes on draws 0..29; i <= 0 never passes and i >= 100 always does.
		Random sRandom = new Random();
		boolean tofre = i > sRandom.nextInt(100);
		return tofre;

	}

	/**
	 * Counts closes under key. Every second close resets the count to 0 and stamps today under
	 * countKey. Sequence: 0 becomes 1 and is stored; 1 becomes 2, is reset to 0, the date is
	 * recorded, and 0 is stored.
	 */
	public static void recordClose(String key, String countKey) {
		int count = PrefsManager.getInstance().getInt(key, 0);
		count++;
		if (count >= 2) {
			count = 0;
			RecommendBaseUtils.tryRecordDaily(countKey);
		}
		RecommendLogger.logWithTag(TAG, "close times:" + count);
		PrefsManager.getInstance().putInt(key, count);
	}

	/**
	 * Stores the current epoch milliseconds under key + "_pro_times" for isProTimeExpired; an
	 * empty or null key writes nothing.
	 */
	public static void recordProTime(String key) {
		if (!TextUtils.isEmpty(key)) {
			long now = System.currentTimeMillis();
			key += "_pro_times";
			PrefsManager.getInstance().putLong(key, now);
		}
	}

	/**
	 * deadLine is in hours. An empty key gives false; a non-positive deadLine or no stored stamp
	 * gives true. Otherwise the stamp must be older than deadLine hours: with deadLine 24 and a
	 * stamp 25 hours old, the difference exceeds 86,400,000 ms, so true.
	 */
	public static boolean isProTimeExpired(String key, int deadLine) {
		boolean expired = false;
		if (!TextUtils.isEmpty(key)) {
			if (deadLine <= 0) {
				expired = true;
			} else {
				key += "_pro_times";
				long lastProTime = PrefsManager.getInstance().getLong(key, 0L);
				if (lastProTime <= 0) {
					expired = true;
				} else {
					long diff = System.currentTimeMillis() - lastProTime;
					int msInHour = 60 * 60 * 1000;
					// The cast to long keeps deadLine * 3,600,000 from overflowing int for large
					// deadLine values.
					if (diff > (long) deadLine * msInHour) {
						expired = true;
					}
				}
			}
		}

		return expired;
	}

	public static boolean canShowToday(String key, int quota) {
		return isDailyQuotaLeft(key, quota);
	}

	/**
	 * Returns PrefsManager.putString's result, or false for an empty or null key without writing.
	 */
	public static boolean tryRecordDaily(String key) {
		boolean result = false;
		if (TextUtils.isEmpty(key)) {
		} else {
			String day = DateUtil.formatNow("yyyyMMdd");
			result = PrefsManager.getInstance().putString(key, day);
		}
		return result;
	}

	public static boolean isCurrentHourInRange(int rangeBegin, int rangeEnd) {
		SimpleDateFormat fe = new SimpleDateFormat("HH");
		String hour = fe.format(new Date());
		// Half-open range on the local 24-hour clock: (9, 18) matches 09:00 through 17:59. A range
		// whose begin is not below its end, such as (22, 6), matches no hour.
		return (Integer.parseInt(hour) >= rangeBegin && Integer.parseInt(hour) < rangeEnd);
	}

	/*
	 * 从/proc/meminfo中读取内存总大小，单位为byte。
	 * 
	 * @return 返回获取到的内存大小，单位为byte。
	 */
	public static long getTotalMemoryFromProc() {
		long totalSize = 0;
		try {
			// The first line of /proc/meminfo is expected to split into three tokens, label,
			// number and unit, such as "MemTotal: 2048000 kB"; the number is taken as kilobytes.
			FileReader localFileReader = new FileReader("/proc/meminfo");
			BufferedReader localBufferedReader = new BufferedReader(
					localFileReader, 8192);
			String[] strbuf = localBufferedReader.readLine().split("\\s+");
			if (strbuf.length == 3) {
				// Multiplying by 1024 gives bytes. Any other token count, or any exception while
				// reading or parsing, leaves the result at 0.
				totalSize = Long.valueOf(strbuf[1]).longValue() * 1024;
			}
			localBufferedReader.close();
		} catch (Exception localIOException) {

		}
		return totalSize;
	}

	/**
	 * @return 单位为byte。
	 */
	@SuppressLint("NewApi")
	public static long getTotalMemory(Context context) {
		long result = 0l;

		// From JELLY_BEAN on, MemoryInfo.totalMem gives the total directly; older releases fall
		// back to parsing /proc/meminfo.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			result = mi.totalMem;
		} else {
			result = getTotalMemoryFromProc();
		}

		return result;
	}

	public static long getAvailableMemory(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}

	public static int getAvailableMemoryPercent(Context context) {
		long fh;
		long tot;
		fh = getTotalMemory(context);
		tot = getAvailableMemory(context);

		// A zero total (possible from the /proc fallback) returns -1 instead of dividing by zero.
		if (0L == fh) {
			return -1;
		} else {
			// Available share of total, truncated: 512 MB free of 2048 MB gives 25.
			return (int) ((tot * 100) / fh);
		}
	}

	/**
	 * Uses decimal units despite the 1024 threshold. Examples: 1,234,567 becomes 1234 and then
	 * 1.234, printed as "1MB"; 5000 becomes 500 and then 5.0, printed as "5KB"; 300 gives 0.3,
	 * printed as "0KB"; 10 or less is "0KB".
	 */
	public static String formatSize(double size) {
		if (size > 1000000) {
			return String.format("%.0fMB",
					(((int) (size / 1000.0) / 1000.0f)));
		} else if (size > 1024.0) {
			return String.format("%.0fKB", ((int) ((size) / 10.0) / 100.0f));
		} else if (size > 10.0) {
			return String.format("%.0fKB", (size) / 1000.0);
		} else {
			return "0KB";
		}
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns 0 when external storage is not mounted, so callers see a zero size rather than an
	 * exception.
	 */
	public static long getExternalTotalSize() {
		long size = 0l;
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			// blockSize is a long, so the product is computed in long and avoids int overflow on
			// large volumes.
			size = blockSize * totalBlocks;
		}
		return size;
	}

	public static long getExternalAvailableSize() {
		long size = 0l;
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			size = blockSize * availableBlocks;
		}
		return size;
	}

	public static long getTotalDataSize() {
		File dataDir = Environment.getDataDirectory();
		StatFs stat = new StatFs(dataDir.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return blockSize * totalBlocks;
	}

	public static long getAvailableDataSize() {
		File dataDir = Environment.getDataDirectory();
		StatFs stat = new StatFs(dataDir.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return blockSize * availableBlocks;
	}

	/**
	 * Returns the available share of external storage, not the used share: 8 GB free of 32 GB
	 * gives 25. A zero total or zero free space both give 0.
	 */
	public static int getExternalUsedPercent() {
		long fh = getExternalTotalSize();
		long tot = getExternalAvailableSize();
		return ((0L == fh) || (0L == tot)) ? 0 : (int) ((tot * 100) / fh);
	}

	public static int getBatteryPercent() {
		// Passing a null receiver returns the current sticky battery broadcast without registering
		// anything.
		Intent batteryIntent = DeviceStatus.getContext().registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = batteryIntent
				.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		// A missing extra (-1) or zero scale returns -1. Otherwise, for example, level 45 with
		// scale 50 gives 90.
		if (level < 0 || scale <= 0) {
			return -1;
		}
		return (level * 100) / scale;
	}

	public static int getDataFreePercent() {
		long fh = getTotalDataSize();
		long tot = getAvailableDataSize();
		// Free share of the data partition, truncated; a zero total gives 0.
		return (0L == fh) ? 0 : (int) ((tot * 100) / fh);
	}

	// 数据分区剩余百分比不为0且不超过给定值
	public static boolean isDataFreePercentAtMost(int percent) {
		int freePercent = getDataFreePercent();
		// A result of 0 is treated as unknown and never matches, including when the partition is
		// truly full.
		return freePercent != 0 && freePercent <= percent;
	}

	public static int getOwnVersionCode(Context context) {
		// -1 signals that the app's own version could not be read, while getVersionCode uses 0 for
		// the same case.
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception se) {
		}
		return versionCode;
	}

	public static String getOwnVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception se) {
		}
		return versionName;
	}

	public static int getVersionCode(Context context, String packageName) {
		// 0 when the package is not installed or the lookup fails.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					packageName, 0).versionCode;
		} catch (Exception se) {
		}
		return versionCode;
	}

	public static String getVersionName(Context context, String packageName) {
		// "" when the lookup fails; it may still be null if the package declares no version name.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					packageName, 0).versionName;
		} catch (Exception se) {
		}
		return versionName;
	}

	public static boolean openFile(File file, Context context) {
		if (file == null || !file.exists()) {
			return false;
		}
		// NEW_TASK lets this start from a non-Activity context. Only ActivityNotFoundException is
		// turned into false; other exceptions from startActivity reach the caller.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), StorageUtil.getMimeType(file));
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			return false;
		}
		return true;
	}

	public static boolean hasMemoryAtLeast(Context context, int mbytes) {
		long ram_mbytes;
		// Integer division by 1048576 truncates: a total of 1,073,741,823 bytes gives 1023, which
		// fails a check for 1024.
		ram_mbytes = getTotalMemory(context) / 0x100000L;
		return ram_mbytes >= mbytes;
	}

	public static String getScreenResolution(Context context) {
		String ret = "Unknown";
		try {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// Formatted as height*width, such as "1920*1080"; any failure leaves "Unknown".
			ret = String.valueOf(screenHeight) + "*"
					+ String.valueOf(screenWidth);
		} catch (Exception e) {
		}
		return ret;
	}

	public static boolean isProcessRunning(Context context,
			String targetProcess) {
		boolean result = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> runningProcessList = activityManager
					.getRunningAppProcesses();
			if (runningProcessList != null) {
				Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningProcessList
						.iterator();
				while (iterator.hasNext()) {
					ActivityManager.RunningAppProcessInfo runningProcess = iterator
							.next();
					// Exact name match ignoring case, so "com.example" does not match
					// "com.example:remote".
					if ((null != runningProcess)
							&& runningProcess.processName
									.equalsIgnoreCase(targetProcess)) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	public static boolean isProcessRunningContaining(Context context,
			String targetProcess) {
		boolean result = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> runningProcessList = activityManager
					.getRunningAppProcesses();
			if (runningProcessList != null) {
				Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningProcessList
						.iterator();
				while (iterator.hasNext()) {
					ActivityManager.RunningAppProcessInfo runningProcess = iterator
							.next();
					// Case-sensitive substring match, so a target of "com.example" matches both
					// "com.example" and "com.example:remote".
					if ((null != runningProcess)
							&& (-1 != runningProcess.processName
									.indexOf(targetProcess))) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * key中记录的日期距今是否为0天，未记录时返回false
	 */
	public static boolean isCounterZero(String key) {
		boolean result = false;
		String value = PrefsManager.getInstance().getString(key, "");
		if (!TextUtils.isEmpty(value)) {
			int day = DateUtil.daysSinceDate(value, -1);
			// Zero days means the stored date is today, assuming DateUtil.daysSinceDate counts
			// whole days since the date.
			result = day == 0;
		}
		return result;
	}

	/**
	 * Scans from the end; an empty string returns true. Character.isDigit also accepts non-ASCII
	 * Unicode digits.
	 */
	public static boolean isAllDigits(String src) {
		int length = src.length();
		while (--length >= 0) {
			if (!Character.isDigit(src.charAt(length))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isSdkBelow(int sdk_int) {
		return Build.VERSION.SDK_INT < sdk_int;
	}

	public static boolean isSdkAtLeast(int sdk_int) {
		return Build.VERSION.SDK_INT >= sdk_int;
	}

	/**
	 * Same test as isSdkAtLeast.
	 */
	public static boolean isSdkVersionAtLeast(int versionCode) {
		return Build.VERSION.SDK_INT >= versionCode;
	}

	/**
	 * Unlike isDailyQuotaLeft, an absent date yields false here, so nothing passes until a date
	 * has been recorded.
	 */
	public static boolean isCounterAtLeast(String key, int counter) {
		String value = PrefsManager.getInstance().getString(key, "");
		if (!TextUtils.isEmpty(value)) {
			int day = DateUtil.daysSinceDate(value, -1);
			return counter <= day;
		} else {
			return false;
		}
	}

	public static boolean isCounterAtZero(final String key) {
		return isCounterZero(key);
	}

	public static boolean isCounterNotSetToZero(final String key) {
		// Like isNotZeroCount and isNonZeroCounter, this is true when nothing is stored under key.
		return !(isCounterZero(key));
	}

	public static boolean isCounterNotZeroFlag(final String key) {
		return !(isCounterZero(key));
	}

	public static void openInBrowser(Context context, String url) {
		if (!TextUtils.isEmpty(url)) {
			Intent regIntent = new Intent(Intent.ACTION_VIEW);
			regIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			regIntent.setData(Uri.parse(url));
			// When the stock browser package is present, the intent is pinned to its activity;
			// otherwise the system picks a handler. Failures to start are swallowed.
			if (isPackageInstalled(context, "com.android.browser")) {
				regIntent.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
			}
			try {
				context.startActivity(regIntent);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * SDK 15及以下：无法打开 webviewCache.db 时返回true，其余情况返回false
	 */
	public static final boolean isWebViewCacheDbBroken(Context c) {
		// Only runs on API 15 and below; newer releases always get false without touching the
		// database.
		if (Build.VERSION.SDK_INT <= 15) {
			SQLiteDatabase checker = null;
			try {
				// Opening with mode 0 also creates the file if absent. A null result or any
				// exception falls through to return true, and finally closes a handle that is
				// still open.
				checker = c.openOrCreateDatabase("webviewCache.db", 0, null);
				if (checker != null) {
					checker.close();
					checker = null;
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (checker != null) {
					checker.close();
				}
			}
			return true;
		}
		return false;
	}

	public static String getNetworkCountryIso2(Context context) {
		if (context == null) {
			return null;
		}

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// No null check on tm, so a device without the telephony service would throw here.
		return tm.getNetworkCountryIso();
	}

	public static String getSimOperator2(Context context) {
		if (context == null) {
			return null;
		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperator();
	}

	public static String getMcc(Context context) {
		String mcc = "";
		if (context == null) {
			return mcc;
		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		if (operator != null) {
			// The MCC is the first three characters of the SIM operator string, so "12345" gives
			// "123"; a shorter string gives "".
			if (operator.length() >= 3) {
				mcc = operator.substring(0, 3);
			}
		}
		return mcc;
	}

	/**
	 * 获取运营商
	 */
	public static String getMnc(Context context) {
		if (context == null) {
			return null;
		}
		String mnc = "";
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		if (operator != null) {
			// Takes characters 3 and 4 only, so "12345" gives "45" and any third MNC digit is
			// dropped. A null context returns null, while a short operator string returns "".
			if (operator.length() >= 5) {
				mnc = operator.substring(3, 5);
			}
		}
		return mnc;
	}

	/**
	 * 当前语言的地区编号，参考Locale中toString描述
	 */
	public static String getLocaleString(Context context) {
		return context.getResources().getConfiguration().locale.toString();
	}

	public static String getLocaleCountry(Context context) {
		return context.getResources().getConfiguration().locale.getCountry();
	}

	public static String getDeviceId2(Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String id = tm.getDeviceId();
		// An empty or null ID is replaced with "0" so callers always get a non-empty string.
		if (TextUtils.isEmpty(id)) {
			id = "0";
		}

		return id;
	}

	public static String getAndroidId(Context context) {
		// Double-checked: the lock is taken only while nothing is cached. An empty or failed read
		// leaves the cache empty, so the next call tries again.
		if (TextUtils.isEmpty(cachedAndroidId)) {
			synchronized (androidIdLock) {
				if (TextUtils.isEmpty(cachedAndroidId)) {
					String value = null;
					try {
						value = Settings.System.getString(
								context.getContentResolver(),
								Settings.System.ANDROID_ID);
						if (!TextUtils.isEmpty(value)) {
							cachedAndroidId = value;
						}
					} catch (Exception ex) {
						value = null;
					}
				}
			}
		}
		return cachedAndroidId;
	}

	public static boolean isLargeScreen(Context context) {
		if (context == null) {
			return false;
		}
		// Masks out the size bits, so both LARGE and XLARGE layouts count as large.
		int screenLayoutSize = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static final boolean isBatteryOutOfRange(int max, int min) {
		// A max of 0 means "no upper bound given" and becomes 100. A max not above min disables
		// the check and returns false.
		if (0 == max) {
			max = 100;
		}
		if (max <= min) {
			return false;
		}
		int batteryLevel = getBatteryPercent();
		RecommendLogger.logMessage("current battry is " + batteryLevel + " max is "
				+ max + " min is" + min);
		// With max 0 and min 20, a battery at 15 gives true. If the battery cannot be read, -1
		// counts as below any non-negative min.
		if (batteryLevel > max || batteryLevel < min) {
			return true;
		}
		return false;
	}

	public static boolean isBrowserInstalled(Context context) {
		String lischaBrowserPkgName = "com.drarivik.browser";
		String lischaBrowserFastPkgName = "com.drarivik.browser_fast";
		String ksmobileInterCbPkgName = "com.ksmobile.cb";
		// Returns true on the first of the three packages found, checked in order.
		boolean forLischaBrowser = isPackageInstalled(context,
				lischaBrowserPkgName);
		if (forLischaBrowser) {
			return true;
		}

		boolean forLischaBrowserFast = isPackageInstalled(context,
				lischaBrowserFastPkgName);
		if (forLischaBrowserFast) {
			return true;
		}

		boolean forksmobileInterCb = isPackageInstalled(context,
				ksmobileInterCbPkgName);
		if (forksmobileInterCb) {
			return true;
		}

		return false;
	}

	public static void openMarketUrl(Context context, String url) {
		if (isGooglePlayUrl(url)) {
			Intent regIntent = new Intent(Intent.ACTION_VIEW);
			regIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Store links go to the store app when it is installed, pinned with setPackage;
			// otherwise they open in the stock browser if present, or in any handler.
			if (isPackageInstalled(context, "com.android.vending")) {
				regIntent.setPackage("com.android.vending");
				regIntent.setData(Uri.parse(url));
			} else {
				regIntent.setData(Uri.parse(url));
				if (isPackageInstalled(context, "com.android.browser")) {
					regIntent.setClassName("com.android.browser",
							"com.android.browser.BrowserActivity");
				}
			}
			try {
				context.startActivity(regIntent);
			} catch (Exception e) {
			}
		} else if (isPackageInstalled(context, "com.android.vending")) {
			// 其他链接交由 UrlResolver 处理
			UrlResolver resolver = new UrlResolver();
			resolver.setCallback(new UrlResolveCallback(context));
			resolver.start(url);
		} else {
			// Reached when the URL is not a store link and the store app is absent; opens like
			// openInBrowser.
			Intent regIntent = new Intent(Intent.ACTION_VIEW);
			regIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			regIntent.setData(Uri.parse(url));
			if (isPackageInstalled(context, "com.android.browser")) {
				regIntent.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
			}
			try {
				context.startActivity(regIntent);
			} catch (Exception e) {
			}
		}
	}

	public static void launchApp(Context context, String packageName) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
			Intent localIntent = new Intent("android.intent.action.MAIN", null);
			localIntent.addCategory("android.intent.category.LAUNCHER");
			localIntent.setPackage(pi.packageName);
			// iterator().next() throws when the package has no launcher activity; the catch
			// swallows that, as it does an unknown package, so nothing is launched.
			ResolveInfo resolveinfo = packageManager.queryIntentActivities(
					localIntent, 0).iterator().next();
			if (resolveinfo != null) {
				String packageName2 = resolveinfo.activityInfo.packageName;
				String className = resolveinfo.activityInfo.name;
				Intent intent = new Intent("android.intent.action.MAIN");
				intent.addFlags(0x10000000);
				intent.addCategory("android.intent.category.LAUNCHER");
				// Launches by explicit component, taking the package and class from the resolved
				// launcher entry.
				ComponentName cn = new ComponentName(packageName2, className);
				intent.setComponent(cn);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
