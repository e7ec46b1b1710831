/*
 * Keeps process-wide settings for the statistics code in static fields: an application Context, a
 * channel string, a source number and two on/off flags. It also answers device questions about
 * connectivity, screen size, the foreground task and external storage. The connectivity helpers
 * query ConnectivityManager on every call and turn a null Context, a missing service or any
 * exception into false, and getNetworkType combines them into one code. initContext should run
 * early, because getContext returns null until then and ContextTask reads it at construction.
 */
package com.drarivik.krcmd.statistics;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class DeviceStatus {
	/**
	 * Codes returned by getNetworkType; it can also return 0 when a network is active but neither
	 * mobile nor Wi-Fi reports CONNECTED.
	 */
	private static final int NETWORK_NONE = 1;
	private static final int NETWORK_MOBILE = 2;
	private static final int NETWORK_WIFI = 3;

	/**
	 * Set by initContext; later calls leave it unchanged once it is non-null.
	 */
	private static Context appContext = null;
	private static String channel = "";
	private static int source = 0;
	private static boolean enabled = true;
	/**
	 * Read and written through synchronized accessors, while enabled uses plain ones.
	 */
	private static volatile boolean available = true;
	private static volatile boolean initialized = false;

	public static synchronized boolean isAvailable() {
		return available;
	}

	public static synchronized void setAvailable(boolean avail) {
		available = avail;
	}

	/**
	 * Returns false for a null Context, so false here does not mean Wi-Fi is connected.
	 */
	public static boolean isWifiNotConnected(Context ctx) {
		return ctx != null && !isWifiConnected(ctx);
	}

	public static Context getContext() {
		return appContext;
	}

	/**
	 * Only the first non-null Context is kept; passing null while unset keeps it unset, so a later
	 * call can still set it.
	 */
	public static void initContext(Context ctx) {
		if (appContext == null) {
			appContext = ctx;
		}
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * Checks only whether the active network is available, not its type; true means some network
	 * is usable.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		if (ctx == null) {
			return false;
		}
		try {
			ConnectivityManager connect = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connect != null && connect.getActiveNetworkInfo() != null
					&& connect.getActiveNetworkInfo().isAvailable()) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isMobileNotConnected(Context ctx) {
		return ctx != null && !isMobileConnected(ctx);
	}

	/**
	 * Asks for the TYPE_MOBILE network specifically, so this can be true even when Wi-Fi is the
	 * active network.
	 */
	public static boolean isMobileConnected(Context ctx) {
		if (ctx == null) {
			return false;
		}
		try {
			ConnectivityManager manager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State state = null;
			if (manager != null) {
				NetworkInfo info = manager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (info != null) {
					state = info.getState();
				}
			}
			if (state != null
					&& android.net.NetworkInfo.State.CONNECTED == state) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Example: no active network gives 1. An active network with mobile CONNECTED gives 2, even if
	 * Wi-Fi is also connected, because mobile is tested first. Only Wi-Fi connected gives 3, and
	 * an active network of another type gives 0.
	 */
	public static int getNetworkType(Context context) {
		int nt = 0;
		if (DeviceStatus.isNetworkAvailable(context)) {
			if (DeviceStatus.isMobileConnected(context)) {
				nt = NETWORK_MOBILE;
			} else if (DeviceStatus.isWifiConnected(context)) {
				nt = NETWORK_WIFI;
			}
		} else {
			nt = NETWORK_NONE;
		}
		return nt;
	}

	public static boolean isWifiConnected(Context ctx) {
		if (ctx == null) {
			return false;
		}
		try {
			ConnectivityManager manager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager == null) {
				return false;
			}
			NetworkInfo info = manager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return info == null ? false
					: android.net.NetworkInfo.State.CONNECTED == info.getState();
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * ctx must not be null; the width is in pixels of the default display.
	 */
	public static int getScreenWidth(Context ctx) {
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * Reads the top activity of the most recent task only. Returns null when the task list is
	 * null or empty.
	 */
	public static ComponentName getTopActivity(Context context) {
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rti = mActivityManager
				.getRunningTasks(1);
		ComponentName componentInfo = null;
		if (rti != null && !rti.isEmpty()) {
			componentInfo = rti.get(0).topActivity;
		}
		return componentInfo;
	}

	/**
	 * Same steps as getScreenWidth, returning heightPixels instead.
	 */
	public static int getScreenHeight(Context ctx) {
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public static void setEnabled(boolean enable) {
		enabled = enable;
	}

	/**
	 * Compares the state string with MEDIA_MOUNTED only, so a read-only mount counts as not
	 * mounted.
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Only the first non-empty value sticks: setChannel("a") followed by setChannel("b") leaves
	 * "a".
	 */
	public static void setChannel(String c) {
		if (TextUtils.isEmpty(channel)) {
			channel = c;
		}
	}

	public static String getChannel() {
		return channel;
	}

	public static void setSource(int s) {
		source = s;
	}

	public static int getSource() {
		return source;
	}
}
