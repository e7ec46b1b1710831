/*
 * Holds the application Context in a static field and derives device and app facts from it,
 * caching most of them in further static fields after the first successful lookup. setContext must
 * be called before any method that goes through getContext; most of them catch the resulting
 * failure and return a fallback, but getNetworkType calls getSystemService outside its try and
 * would throw. Preferences are read and written in one multi-process SharedPreferences file, and
 * getChannel chains a preference read, an asset read and a write-back.
 */
package com.cmcm.common.dump;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class DeviceInfo {

	/**
	 * Set only by setContext; every lookup in this class reads it through getContext.
	 */
	private static Context appContext = null;
	private static String androidId = null;
	private static String versionCode = null;
	private static String versionName = null;
	private static String processName = null;
	private static String channel = null;
	private static String extraInfo = null;

	public static Context getContext() {
		return appContext;
	}

	public static String getPreference(final String name, final String defValue) {
		try {
			return getContext().getSharedPreferences("com.cm.base.util", Context.MODE_MULTI_PROCESS)
					.getString(name, defValue);
		} catch (Exception e) {
		}
		// Reached only when the lookup throws, for example when no Context is set, so a failure
		// yields an empty string rather than defValue.
		return "";
	}

	public static void setContext(Context context) {
		appContext = context;
	}

	public static boolean isPackageInstalled(final Context context, String pkg) {
		boolean ret = false;
		if(context != null && pkg != null){
			try {
				// Success of this lookup is the whole test; a missing package throws, and that is
				// reported as not installed.
				context.getPackageManager().getPackageInfo(
						pkg, PackageManager.GET_GIDS);
				ret = true;
			} catch (Exception e) {
				ret = false;
			}
		}else{
			ret = false;
		}
		return ret;
	}

	public static synchronized String getAndroidId() {
		// Cached after the first call, including the empty string set on failure, so a failed
		// lookup is not retried; synchronized keeps concurrent first calls from racing on the
		// field.
		if (null == androidId) {
			try {
				androidId = Settings.System.getString(getContext()
						.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
				androidId = "";
			}
		}
		return androidId;
	}

	public static void putPreference(Context context, final String name, final String value) {
		try {
			// A null context falls back to the stored application Context; apply updates the
			// in-memory values at once and writes to disk in the background.
			Context ctx = (context == null ? getContext() : context);
			SharedPreferences preferences = ctx.getSharedPreferences("com.cm.base.util",
					Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(name,value);
			editor.apply();
		} catch (Exception e) {
		}
	}

	/**
	 * @return the type of the active network, or -1 when there is none
	 */
	public static int getNetworkType() {
		ConnectivityManager connectivity = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			try {
				NetworkInfo activeNetInfo = connectivity
						.getActiveNetworkInfo();
				// With no active network this returns -1, the same value isNetworkAvailable treats
				// as offline.
				if (activeNetInfo == null)
					return -1;

				return activeNetInfo.getType();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return -1;
	}

	public static boolean isNetworkAvailable() {
		return getNetworkType() != -1;
	}
	
	public static String getVersionName() {
		if (null == versionName) {
			loadPackageInfo();
		}
		
		return versionName;
	}

	public static String getVersionDisplay() {
		if (null == versionName) {
			loadPackageInfo();
		}
		
		// Example: versionName 1.2 and versionCode 34 give "1.2(34)"; if the package lookup
		// failed, both parts print as null.
		return versionName + "(" + versionCode + ")";
	}

	public static String getProcessName() {
		
		if (null == processName) {
			try {
				int pid = android.os.Process.myPid();
				ActivityManager manager = (ActivityManager) getContext()
						.getSystemService(Context.ACTIVITY_SERVICE);
				List< RunningAppProcessInfo> procList = manager.getRunningAppProcesses();
				
				if(procList != null) {
					// The loop does not stop at the first match, so the last entry with this pid
					// wins; if none matches, processName stays null and the scan runs again on the
					// next call.
					for (RunningAppProcessInfo ps : procList) {
						if(ps.pid == pid){
							processName = ps.processName;
						}  
					}
				}
				
				
			} catch(Exception ex) {
			}
		}
		
		return processName;
	}

	public static String getChannel() {
		if (channel == null) {
			// The preference is tried first, then the asset named cn, whose value is stored back
			// so later reads skip the asset; an asset that cannot be read leaves channel null, so
			// the whole chain runs again on the next call.
			String tmpChannel = getPreference("cn", "");

			if (TextUtils.isEmpty(tmpChannel)) {
				tmpChannel = FileUtil.readAsset(getContext(), "cn");

                if(!TextUtils.isEmpty(tmpChannel))
                    putPreference(getContext(),"cn", tmpChannel);
			}
			channel = tmpChannel;
		}
		return channel;
	}

	private static void loadPackageInfo() {
		PackageInfo pinfo;
		try {
			pinfo = getContext().getPackageManager().getPackageInfo(
					getContext().getPackageName(), 0);
			// versionCode is kept as text so getVersionDisplay can concatenate it; on
			// NameNotFoundException both fields keep their earlier values.
			versionCode = Integer.toString(pinfo.versionCode);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

}
