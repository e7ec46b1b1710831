/*
 * Operations on download tasks, implemented by DownloadManagerImpl. There, stored task records and
 * settings go through DbOperationQueue, task control and listener registration go through
 * DownloadManager, and pruneTask goes to DownloadHelper.deleteFiles.
 */
package com.drarivik.krcmd.download.application;

import com.drarivik.krcmd.download.anim.AnimItem;
import com.drarivik.krcmd.download.anim.AnimListener;
import com.drarivik.krcmd.download.logic.basic.DownloadStateListener;
import com.drarivik.krcmd.download.logic.bean.AppReportItem;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

public interface DownloadApi {
	public Object getAllTasks();
	public void reconcileTasks();
	public boolean hasTask(int appId);
	public void deleteTaskInfo(int appId);
	/**
	 * In DownloadManagerImpl this asks DownloadManager's queue, whereas loadTaskInfo reads the
	 * stored record through DbOperationQueue.
	 */
	public DownloadAppInfo getTaskInfo(int appId);
	public DownloadAppInfo findTaskInfo(String url);
	public void insertTaskInfo(DownloadAppInfo info);
	public void deleteTaskInfoByUrl(String url);
	public void saveSetting(String setting, short value);
	public void setDownloadEnabled(boolean enabled);
	public Object getCachedValue(String key);
	public boolean isRunning();

	public void startTask(AppReportItem item, AnimItem frame, AnimListener listener);
	public void removeTask(AppReportItem item);
	public void pauseTask(AppReportItem item);
	public void addObserver(DownloadStateListener listener);
	public void removeObserver(DownloadStateListener listener);
	public void updateTaskStatus(DownloadAppInfo info, boolean b);
	public void startDownload(String url, int size, int n);
	public void applyTaskState(int taskState, int size, int n);
	public void updateTask(AppReportItem item);
    public void enqueueTask(DownloadAppInfo info);
    public void setTaskStarted(AppReportItem item, boolean b);
	public boolean isTaskActive(int type);
	public Object loadTaskInfo(int appId);
	public void pruneTask(DownloadAppInfo info);
	public void stopAll();
	/**
	 * Implemented from DownloadManager's speedText, not from DownloadSdk's path provider.
	 */
	public String getDownloadPath();
}
