/*
 * Maps DownloadApi onto the download engine and keeps no state of its own. Stored records and
 * settings go through DbOperationQueue.dispatch with an operation code and an argument; the reads
 * pass 5 as the third argument and use the result, while the writes pass 2 or 3 and ignore it.
 * Task control and listener calls go to the object returned by DownloadManager.removeFirst().
 * reconcileTasks uses both paths, comparing each stored record with the host's current task for
 * its URL.
 */
package com.drarivik.krcmd.download.application;

import com.drarivik.krcmd.download.anim.AnimItem;
import com.drarivik.krcmd.download.anim.AnimListener;
import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.logic.basic.DownloadHelper;
import com.drarivik.krcmd.download.logic.basic.DownloadManager;
import com.drarivik.krcmd.download.logic.basic.DownloadStateListener;
import com.drarivik.krcmd.download.logic.bean.AppReportItem;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

import java.util.ArrayList;

public class DownloadManagerImpl implements DownloadApi {
	/** 48小时 */
	private static long EXPIRE_SECONDS = 48 * 60 * 60;

	public Object getCachedValue(String key) {
		Object returnVal = DbOperationQueue.getInstance().dispatch(21, key, (short) 5, 2);
		return returnVal;
	}

	public void applyTaskState(int taskState, int size, int n) {
		DownloadManager.sendStatusBroadcast(taskState, size, n);

	}

	public void addObserver(DownloadStateListener listener) {
		DownloadManager.removeFirst().addListener(listener);

	}

	public void removeTask(AppReportItem item) {
		DownloadManager.removeFirst().removeApp(item);

	}

	public void setTaskStarted(AppReportItem item, boolean b) {
		DownloadManager.removeFirst().queueTask(item, b);

	}

	public void startTask(AppReportItem item, AnimItem animframe,
			AnimListener listener) {
		DownloadManager.removeFirst().startDownloadTask(item);

	}

	public void startDownload(String url, int size, int n) {
		DownloadManager.sendPackageStatusBroadcast(url, size, n);

	}

	public void pruneTask(DownloadAppInfo task) {
		DownloadHelper.deleteFiles(task);

	}

	public void updateTaskStatus(DownloadAppInfo taskinfo, boolean type) {
		DownloadManager.removeFirst().removeTaskBean(taskinfo, type);

	}

	public void saveSetting(String setting, short value) {
		DbOperationQueue.getInstance().dispatch(19, setting, (short) 3, 2);

	}

	public void setDownloadEnabled(boolean enabled) {
		DownloadManager.removeFirst().setMobileDownloadAllowed(enabled);

	}

	public boolean isRunning() {
		return DownloadManager.removeFirst().isCurrentTaskStopped();
	}

	public boolean isTaskActive(int type) {
		return DownloadManager.removeFirst().isTaskQueued(type);
	}

	public void stopAll() {
		DownloadManager.removeFirst().stopAllDownloadTasks();

	}

	public void deleteTaskInfoByUrl(String url) {
		DbOperationQueue.getInstance().dispatch(11, url, (short) 3, 2);

	}

	public void pauseTask(AppReportItem apkInfo) {
		DownloadManager.removeFirst().stopDownloadTask(apkInfo);

	}

	public void insertTaskInfo(DownloadAppInfo info) {
		DbOperationQueue.getInstance().dispatch(17, info, (short) 3, 2);

	}

	public void removeObserver(DownloadStateListener listener) {
		DownloadManager.removeFirst().removeListener(listener);
	}

	public boolean hasTask(int appId) {
		return DownloadManager.removeFirst().isCurrentTask(appId);
	}

	public void reconcileTasks() {
		// This is the same read as getAllTasks. Any result other than an ArrayList, null included,
		// ends the pass with no changes.
		Object object = DbOperationQueue.getInstance().dispatch(0, null, (short) 5, 2);

		ArrayList infoList;
		if (object instanceof ArrayList) {
			infoList = (ArrayList) object;
		} else {
			infoList = null;
		}

		// 空处理
		if (infoList == null) {
			return;
		}

		// 遍历
		for (DownloadAppInfo info : (ArrayList<DownloadAppInfo>) infoList) {
			if (info != null) {
				// The host's current task for this URL, or null when DownloadSdk has no
				// ActivityProvider.
				AppReportItem item = DownloadSdk.getInstance()
						.getTask(info.getDownloadUrl());

				// When no host task matches, the stored record is deleted by id, as deleteTaskInfo
				// does, but only if its status is already 3 or its installFlag is not -1;
				// otherwise it is kept.
				if (item == null || item.getPackageName() == null) {
					if (info.getDownloadStatus() == 3 || info.installFlag != -1) {
						DbOperationQueue.getInstance().dispatch(3,
								Integer.valueOf(info.id), (short) 2, 2);
					}
				} else {
					// packagename一致
					if (item.getPackageName().equals(info.getPackageName())) {

						// Same package: the record is marked 3 when the host's versionCode is
						// higher, or when it is equal and the stored versionName is null or not
						// above the host's by String.compareTo. E.g. both at code 5 with stored
						// "1.2" and host "1.3" gives a negative compare, so the record is marked;
						// a host code of 4 leaves it alone. Records already at 3 are not
						// rewritten.
						if (item.getVersionCode() >= info.versionCode
								&& (item.getVersionCode() != info.versionCode
										|| info.versionName == null
										|| info.versionName.compareTo(item.getVersionName()) <= 0)
								&& info.getDownloadStatus() != 3) {
							info.setDownloadStatus(3);
							// Written back the same way insertTaskInfo stores a record.
							DbOperationQueue.getInstance().dispatch(17, info, (short) 3, 2);
						}
					} else {
						// Different package: only a strictly higher host versionCode marks the
						// record; version names are not compared.
						if (info.versionCode < item.getVersionCode()
								&& info.getDownloadStatus() != 3) {
							info.setDownloadStatus(3);
							DbOperationQueue.getInstance().dispatch(17, info, (short) 3, 2);
						}
					}
				}
			}
		}
	}

	public DownloadAppInfo findTaskInfo(String url) {

		// A null result is returned as null; the cast only checks results that are not null.
		DownloadAppInfo info = (DownloadAppInfo) DbOperationQueue
				.getInstance().dispatch(10, url, (short) 5, 2);

		return info;
	}

	public void updateTask(AppReportItem item) {
		// Makes the same DownloadManager call as pauseTask.
		DownloadManager.removeFirst().stopDownloadTask(item);
	}

	public void enqueueTask(DownloadAppInfo info) {
		DownloadManager.removeFirst().removeTask(info);

	}

	public DownloadAppInfo getTaskInfo(int appId) {
		return DownloadManager.removeFirst().getQueuedTask(appId);
	}

	public Object getAllTasks() {

		Object object = DbOperationQueue.getInstance().dispatch(0, null, (short) 5, 2);

		return object;
	}

	public Object loadTaskInfo(int appId) {
		// 根据指定条件，查找APk信息
		DownloadAppInfo info = (DownloadAppInfo) DbOperationQueue
				.getInstance().dispatch(4, Integer.valueOf(appId), (short) 5, 2);

		return info;
	}

	public String getDownloadPath() {
		return DownloadManager.removeFirst().speedText;
	}

	public void deleteTaskInfo(int appId) {

		DbOperationQueue.getInstance().dispatch(3, Integer.valueOf(appId), (short) 2, 2);

	}
}
