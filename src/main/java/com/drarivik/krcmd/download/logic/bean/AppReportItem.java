package com.drarivik.krcmd.download.logic.bean;

import com.drarivik.krcmd.download.logic.basic.DownloadProgressListener;

/**
 * An app the host asks to download (DownloadApi.startTask and the others).
 */
public class AppReportItem extends AppInfo {
	private int appId;
	private String appName;
	private String packageName;
	private String downloadUrl;
	private long versionCode;
	private String versionName;
	private long fileSize;
	/** A file of the app already on the device, if any. */
	private String localPath;
	private int sourceType;
	private int progress;
	private long addTime;
	private transient DownloadProgressListener downloadProgressListener;

	public AppReportItem(int appId, String appName, String packageName, String downloadUrl) {
		this.appId = appId;
		this.appName = appName;
		this.packageName = packageName;
		this.downloadUrl = downloadUrl;
	}

	public int getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public long getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public long getFileSize() {
		return fileSize;
	}

	public long getDownloadedSize() {
		return 0;
	}

	public String getLocalPath() {
		return localPath;
	}

	public int getSourceType() {
		return sourceType;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public DownloadProgressListener getDownloadProgressListener() {
		return downloadProgressListener;
	}

	public void setDownloadProgressListener(DownloadProgressListener listener) {
		this.downloadProgressListener = listener;
	}

	public DownloadAppInfo toDownloadAppInfo() {
		return new DownloadAppInfo(this);
	}
}
