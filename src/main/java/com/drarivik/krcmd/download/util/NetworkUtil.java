package com.drarivik.krcmd.download.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.drarivik.krcmd.download.logic.basic.DownloadManager;

/**
 * Network type as the download code reads it: 0 unknown, 1 slow mobile (2G), 2 other mobile,
 * 3 Wi-Fi, 4 none.
 */
public class NetworkUtil {
	public static final int TYPE_UNKNOWN = 0;
	public static final int TYPE_MOBILE_SLOW = 1;
	public static final int TYPE_MOBILE = 2;
	public static final int TYPE_WIFI = 3;
	public static final int TYPE_NONE = 4;

	public static int getNetworkType(Context context) {
		if (context == null) {
			return TYPE_UNKNOWN;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		if (info == null || !info.isConnected()) {
			return TYPE_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return TYPE_WIFI;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return TYPE_MOBILE_SLOW;
		default:
			return TYPE_MOBILE;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		int type = getNetworkType(context);
		return type != TYPE_NONE && type != TYPE_UNKNOWN;
	}

	/**
	 * Read buffer of a download: four times BUFFER_SIZE on Wi-Fi, BUFFER_SIZE otherwise.
	 */
	public static int getBufferSize(Context context) {
		return getNetworkType(context) == TYPE_WIFI ? 4 * DownloadManager.BUFFER_SIZE : DownloadManager.BUFFER_SIZE;
	}
}
