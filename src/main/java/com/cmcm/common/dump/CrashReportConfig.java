/*
 * Default CrashConfig base for Android apps: allows every report, adds no extra info, is never in
 * debug mode, takes the version name from DeviceInfo, and puts dumps in the storage crash
 * directory or, when that is null, the app files directory.
 */
package com.cmcm.common.dump;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  用于crash配置的默认实现
 * （只可用在android app中）
 *
 */
public abstract class CrashReportConfig implements CrashConfig {

	private SharedPreferences prefs = null;

	private Context context;

	public CrashReportConfig(Context context) {
        this.context = context;
    }
	
	/**
	 * 上报是否允许，默认没处理，都返回true
	 */
	@Override
	public boolean isReportAllowed(Context context, String dumpFilePath,
			String dumpReasonFilePath) {
		return true;
	}
	
	/**
	 * crash文件的父路径，取不到时使用 filesDir 的绝对路径
	 */
	@Override
	public String getDumpDirectory() {
		String crashDir = StorageUtils.getCrashDirectory(context);
		return (null != crashDir) ? crashDir : DeviceInfo.getContext().getFilesDir().getAbsolutePath();
	}

	/**
	 * 获取应用版本号
	 */
	@Override
	public String getAppVersion() {
		return DeviceInfo.getVersionName();
	}

	@Override
	public String getExtraInfo() {
		return "";
	}
	
	/**
	 * 是否是调试模式
	 */
	@Override
	public boolean isDebugMode() {
		return false;
	}

	@Override
	public SharedPreferences getSharedPreferences2() {
		// Created on the first call and then cached; MODE_MULTI_PROCESS asks the platform to
		// recheck the file for changes made by other processes.
		if (null == prefs) {
			prefs = DeviceInfo.getContext().getSharedPreferences("com.cmcm.crash",
					Context.MODE_MULTI_PROCESS);
		}
		return prefs;
	}
}
