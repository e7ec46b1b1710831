/*
 * Performs one upload pass. It lists crash, minidump and ANR files, stops if all three lists are
 * empty, updates the throttle counters, then zips and uploads each non-empty category in turn. The
 * uploading flag is cleared in every case, including failures.
 */
package com.cmcm.common.dump;

import java.io.File;

class UploadThread extends Thread {

	final CrashUploader owner;

	UploadThread(CrashUploader crashuploader) {
		owner = crashuploader;
	}

	public void run() {
        try {
			UploadThrottle uploadThrottle = CrashHandler.getInstance().getThrottle();
			File oldCrashFiles[] = CrashHandler.getInstance().listCrashFiles(CrashHandler.getLogDir(),
					"crash_");
			File minidumpFiles[] = CrashHandler.getInstance().listCrashFiles(CrashHandler.getMinidumpDir(),
					"md_");
			File anrFiles[] = CrashHandler.getInstance().listCrashFiles(CrashHandler.getAnrDir(),
					"anr_");
			if ((oldCrashFiles == null || oldCrashFiles.length == 0)
					&& (minidumpFiles == null || minidumpFiles.length == 0)
					&& (anrFiles == null || anrFiles.length == 0))
				return;
			// Counter rule: at 3 or more, a gap of at least 24 hours resets it to 0; below 3, a
			// gap of at least 30 minutes adds one, so a count of 1 with the last pass 10 minutes
			// ago stays 1. The last time becomes now either way.
			int uploadCount = uploadThrottle.getCount();
			long lastTime = uploadThrottle.getLastTime();
			long currentTime = System.currentTimeMillis();
			if (uploadCount >= 3) {
				if (currentTime - lastTime >= 86400000L) {
					// clear upload count
					uploadThrottle.setCount(0);
				}
			} else {
				if (currentTime - lastTime >= 1800000L) {
					// increase count
					uploadThrottle.setCount(uploadCount + 1);
				}
			}

			// update time here
			uploadThrottle.setLastTime(currentTime);
			if (oldCrashFiles != null && oldCrashFiles.length != 0) {
				owner.zipAndUpload(oldCrashFiles, CrashHandler.getLogDir(), CrashUploader.crashUploadKey);
			}
			if (minidumpFiles != null && minidumpFiles.length != 0) {
				owner.zipAndUpload(minidumpFiles,
						CrashHandler.getMinidumpDir(), CrashUploader.minidumpUploadKey);
			}
			if (anrFiles != null && anrFiles.length != 0) {
				owner.zipAndUpload(anrFiles, CrashHandler.getAnrDir(), CrashUploader.anrUploadKey);
			}
		} catch (Exception e) {
		} finally {
			synchronized (owner.lock) {
				owner.uploading = false;
			}
		}
	}
}
