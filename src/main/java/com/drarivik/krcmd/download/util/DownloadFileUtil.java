package com.drarivik.krcmd.download.util;

import android.text.TextUtils;

import com.drarivik.krcmd.download.application.DownloadSdk;
import com.drarivik.krcmd.download.logic.basic.StorageLocator;
import com.drarivik.krcmd.download.logic.bean.AppInfo;

/**
 * Where downloads are kept: the host's path (DownloadSdk.setPathProvider), else downloadFolder on
 * the SD card. A download is "<package with '_'>_<app id>_<version code>" + ".tem" or ".apk", the
 * name DownloadHelper.deleteFiles removes.
 */
public class DownloadFileUtil {
	public static final String downloadFolder = "/krcmd/download";

	public static String getDownloadDir() {
		String path = DownloadSdk.getInstance().getDownloadPath();
		if (TextUtils.isEmpty(path)) {
			path = StorageLocator.getStorageDir(StorageLocator.STORAGE_SDCARD).getPath() + downloadFolder;
		}
		return path;
	}

	/**
	 * Null when the app has no package name.
	 */
	public static String getFilePath(AppInfo appInfo, int suffixType) {
		String packageName = appInfo.getPackageName();
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		String suffix = ".tem";
		if (suffixType == FileSuffixType.GET_APK_SUFFIX
				|| (suffixType == FileSuffixType.GET_SUFFIX_BY_DOWNLOAD_PROGRESS
						&& appInfo.getFileSize() > 0 && appInfo.getDownloadedSize() >= appInfo.getFileSize())) {
			suffix = ".apk";
		}
		return getDownloadDir() + "/" + packageName.replace('.', '_') + "_" + appInfo.getAppId()
				+ "_" + appInfo.getVersionCode() + suffix;
	}
}
