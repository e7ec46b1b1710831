/*
 * Zips each category of stored report files and uploads the archive, with at most one upload
 * thread at a time. startUpload claims the uploading flag under lock, and UploadThread clears it
 * when it finishes. The three upload keys are static fields that the thread reads.
 */
package com.cmcm.common.dump;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashUploader {
	/**
	 * Overwritten from config whenever an uploader is built, so the newest uploader's keys apply
	 * to every upload thread.
	 */
	static String crashUploadKey;
	static String minidumpUploadKey;
	static String anrUploadKey;
	Boolean uploading = false;
	final Object lock = new Object();
	private CrashConfig config = null;

	public CrashUploader(CrashConfig cc) {
		config = cc;
		crashUploadKey = this.config.getCrashUploadKey();
		minidumpUploadKey = this.config.getMinidumpUploadKey();
		anrUploadKey = this.config.getAnrUploadKey();
	}
	
	/**
	 * Maps a directory to <dir>/crash.zip; null stays null.
	 */
	private String zipPathFor(String logPath) {
    	if(logPath != null) {
    		logPath = FileUtil.ensureTrailingSeparator(logPath);
    		logPath += "crash.zip";
    	}
    	return logPath;
    }

	/**
	 * Zips the files into crash.zip in their directory and uploads it as
	 * crash___<version>___<time>.zip under uploadKey. After a successful upload, only the files
	 * beyond the newest three by name are deleted. The zip is always removed afterwards.
	 */
	final void zipAndUpload(File logFiles[], String logPath, String uploadKey) {
		if (logFiles != null && logFiles.length != 0) {
			String zipPath = zipPathFor(logPath);
			if (zipPath != null) {
                File zipFile = new File(zipPath);
                zipFile.delete();
                if(ZipUtil.zipFiles(logFiles, zipFile)) {
                	String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                	String versionName = DeviceInfo.getVersionName();
                	String fileName = "crash___" + versionName + "___" + time + ".zip";
                    if (FileUploader.uploadFile(fileName, uploadKey, zipFile))
                        CrashHandler.getInstance().deleteOldFiles(false, logFiles);
                }
                zipFile.delete();
			}
		}
	}

	/**
	 * Only one upload runs at a time. Without network the flag is cleared at once, so a later
	 * call can upload.
	 */
	public void startUpload() {
		synchronized (lock) {
			if (uploading) {
				return;
			} else {
				uploading = true;
			}
		}
		if (DeviceInfo.isNetworkAvailable()) {
			UploadThread th = new UploadThread(this);
			th.start();
		} else {
			synchronized (lock) {
				uploading = false;
			}
		}
	}

}
