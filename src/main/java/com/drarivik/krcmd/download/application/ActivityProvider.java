/*
 * Host hooks that DownloadSdk uses for the current activity, tasks by URL and Wi-Fi-only mode.
 */
package com.drarivik.krcmd.download.application;

import android.app.Activity;

import com.drarivik.krcmd.download.logic.bean.AppReportItem;

public interface ActivityProvider {
	Activity getActivity();
	AppReportItem getTaskByUrl(String url);
	void setWifiOnly(boolean b);
}
