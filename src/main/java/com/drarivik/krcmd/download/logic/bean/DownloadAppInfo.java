package com.drarivik.krcmd.download.logic.bean;

import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.framework.file.QueueTask;
import com.drarivik.krcmd.download.logic.basic.DownloadProgressListener;
import com.drarivik.krcmd.download.util.DownloadFileUtil;
import com.drarivik.krcmd.download.util.FileSuffixType;

import java.io.File;

/**
 * The record of one download, a row of marketdownloadingapplist. DownloadModel filters and
 * updates the cached records by these field names (appid, pkname, downloadstate, ...), so they
 * are declared here and keep those names.
 */
public class DownloadAppInfo extends AppInfo implements QueueTask {
	public int id;
	private int appid;
	private String appname;
	private String downlaodurl;
	/** Bytes already in the .tem file. */
	private long startPos;
	private int progress;
	private long fileSize;
	private long allSize;
	private int isupgrade;
	private String logoUrl;
	private String pkname;
	/** -3 failed, -2 removed, -1 waiting, 0 downloading, 1 paused, 2 done, 3 installed. */
	private int downloadstate;
	public String versionName;
	public long versionCode;
	private String signatureSha1;
	private int signatureType;
	private String marketName;
	public long reqHeadLen;
	private int mMarketAppId;
	private int isUseBackupApkPath;
	private int isSend;
	private long downloadSuccessTime;
	private int tempFilePath;
	private int reportedBegin;
	private int delayFlag;
	private int requestFlow;
	private int downloadMode;
	private int fileType;
	private int serverCount = 1;
	private int specialFlag;
	public int category;
	public int installFlag = -1;
	public transient DownloadProgressListener progressListener;

	public DownloadAppInfo() {
	}

	public DownloadAppInfo(AppReportItem item) {
		appid = item.getAppId();
		appname = item.getAppName();
		pkname = item.getPackageName();
		downlaodurl = item.getDownloadUrl();
		versionCode = item.getVersionCode();
		versionName = item.getVersionName();
		fileSize = item.getFileSize();
		allSize = item.getFileSize();
		packageMode = item.packageMode;
		setPatchSize(item.getPatchSize());
		setStorageType(item.getStorageType());
		progressListener = item.getDownloadProgressListener();
	}

	public DownloadAppInfo copy() {
		DownloadAppInfo copy = (DownloadAppInfo) DbOperationQueue.deepCopy(this);
		if (copy != null) {
			copy.progressListener = progressListener;
		}
		return copy;
	}

	public DownloadAppInfo toDownloadAppInfo() {
		return this;
	}

	public void deleteTempFile() {
		String path = DownloadFileUtil.getFilePath(this, FileSuffixType.GET_TEM_SUFFIX);
		if (path != null) {
			new File(path).delete();
		}
	}

	public int getAppId() { return appid; }
	public void setAppId(int appId) { this.appid = appId; }
	public String getAppName() { return appname; }
	public void setAppName(String appName) { this.appname = appName; }
	public String getDownloadUrl() { return downlaodurl; }
	public void setDownloadUrl(String url) { this.downlaodurl = url; }
	public long getDownloadedSize() { return startPos; }
	public void setDownloadedSize(long size) { this.startPos = size; }
	public int getProgress() { return progress; }
	public void setProgress(int progress) { this.progress = progress; }
	/** The progress as a number, summed over the waiting records for the overall progress. */
	public double getProgressValue() { return progress; }
	public long getFileSize() { return fileSize; }
	public void setFileSize(long fileSize) { this.fileSize = fileSize; }
	public long getAppSize() { return allSize; }
	public void setAppSize(long size) { this.allSize = size; }
	public int getIsUpgrade() { return isupgrade; }
	public void setIsUpgrade(int isUpgrade) { this.isupgrade = isUpgrade; }
	public String getLogoUrl() { return logoUrl; }
	public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
	public String getPackageName() { return pkname; }
	public void setPackageName(String packageName) { this.pkname = packageName; }
	public int getDownloadStatus() { return downloadstate; }
	public void setDownloadStatus(int state) { this.downloadstate = state; }
	public String getVersionName() { return versionName; }
	public void setVersionName(String versionName) { this.versionName = versionName; }
	public long getVersionCode() { return versionCode; }
	public void setVersionCode(long versionCode) { this.versionCode = versionCode; }
	public String getSignature() { return signatureSha1; }
	public void setSignature(String signature) { this.signatureSha1 = signature; }
	public int getSignatureType() { return signatureType; }
	public void setSignatureType(int type) { this.signatureType = type; }
	public String getMarketName() { return marketName; }
	public void setMarketName(String marketName) { this.marketName = marketName; }
	public long getHeadLength() { return reqHeadLen; }
	public void setHeadLength(long length) { this.reqHeadLen = length; }
	public int getMarketAppId() { return mMarketAppId; }
	public void setMarketAppId(int id) { this.mMarketAppId = id; }
	public int isUseBackupApkPath() { return isUseBackupApkPath; }
	public int isSend() { return isSend; }
	public long getDownloadSuccessTime() { return downloadSuccessTime; }
	public void setDownloadSuccessTime(long time) { this.downloadSuccessTime = time; }
	public int getTempFilePath() { return tempFilePath; }
	public void setTempFilePath(int tempFilePath) { this.tempFilePath = tempFilePath; }
	public int getReportedBegin() { return reportedBegin; }
	public void setReportedBegin(int reportedBegin) { this.reportedBegin = reportedBegin; }
	public void setDelayFlag(int delayFlag) { this.delayFlag = delayFlag; }
	public void setRequestFlow(int requestFlow) { this.requestFlow = requestFlow; }
	public int getDownloadMode() { return downloadMode; }
	public int getFileType() { return fileType; }
	/** How many download servers there are besides the first; 0 keeps the first. */
	public int getServerCount() { return serverCount; }
	public int getSpecialFlag() { return specialFlag; }
	/** The file of the download is named after the app id. */
	public int getFileId() { return appid; }
	public DownloadProgressListener getDownloadProgressListener() { return progressListener; }
	public void setDownloadProgressListener(DownloadProgressListener l) { this.progressListener = l; }
}
