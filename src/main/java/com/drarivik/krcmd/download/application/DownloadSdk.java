/*
 * Single instance that host apps configure with provider hooks and that the download code calls
 * back into. getInstance creates it lazily. init stores the application context used to register
 * and unregister the progress receiver, touches DbOperationQueue, stops all download tasks and
 * registers the receiver; release undoes the registration. Each provider-backed method has a
 * fallback when its provider is unset: null for objects, false for checks, nothing for
 * notifications. State listeners live in a static list that StateForwarder walks.
 */
package com.drarivik.krcmd.download.application;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.drarivik.krcmd.download.broadcast.DownloadProgressReceiver;
import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.logic.basic.DownloadManager;
import com.drarivik.krcmd.download.logic.bean.AppReportItem;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

import java.util.ArrayList;

/**
 *  <BR>功能简述:对外接口
 */
public class DownloadSdk {

	/** 上下文对象 */
	public static Context appContext = null;

	/** 静态变量，单实例模式用 */
	private static DownloadSdk instance = null;

	/** 观察者 */
	private StateObserver observer = new StateForwarder(this);

	/**
	 * 获取主线程Activity
	 *
	 * @param activity Activity
	 * @return 主线程Activity
	 */
	public static Activity getRootActivity(Activity activity) {
		// Walks up getParent while the activity is a child, so one nested two levels deep returns
		// the top-level activity. A null or top-level activity comes back unchanged.
		if (activity != null && activity.isChild()) {
			return getRootActivity(activity.getParent());
		} else {
			return activity;
		}
	}

	/** 静态变量 */
	static ArrayList listeners = new ArrayList();

	public static void addListener(StateListener l) {
		// contains uses equals, so a listener equal to one already present is not added twice.
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}


	public static DownloadSdk getInstance() {
		// Checked a second time under the class lock, so only one thread creates the instance.
		if (instance == null) {
			synchronized (DownloadSdk.class) {
				if (instance == null) {
					instance = new DownloadSdk();
				}
			}
		}

		return instance;
	}

	public static void removeListener(StateListener l) {
		if (listeners.contains(l)) {
			listeners.remove(l);
		}
	}

	/** 通知广播接收器 */
	private DownloadProgressReceiver receiver = null;
	/** 注册广播接收器 */
	private void registerReceiver() {
		// 当前是没有receiver才进行接收器的注册
		if (this.receiver == null) {
			// 创建IntentFilter对象
			IntentFilter mIntentFieter = new IntentFilter();
			mIntentFieter.addAction("download.app.SDK.DOWNLOAD_APP");
			// 创建事件接收器
			this.receiver = new DownloadProgressReceiver();
			// Runs only while receiver is null, so calling init again does not register a second
			// receiver.
			appContext.registerReceiver(this.receiver, mIntentFieter);
		}
	}

	/** 取消注册广播接收器 */
	private void unregisterReceiver() {
		// An IllegalArgumentException from unregistering is ignored. receiver is cleared only
		// after a successful unregister, so a later init can register again.
		try {
			if (this.receiver != null) {
				appContext.unregisterReceiver(this.receiver);
				this.receiver = null;
			}
		} catch (IllegalArgumentException e) {
		}
	}

	public ActivityProvider activityProvider;
	private DownloadValidator taskValidator;
	private DownloadProgressListener progressListener;
	private ForegroundChecker foregroundChecker;
	private DownloadPathProvider pathProvider;

	private DownloadSdk() {}

	public StateObserver getObserver() {
		return observer;
	}

	public AppReportItem getTask(String url) {
		return activityProvider != null ? activityProvider.getTaskByUrl(url) : (AppReportItem)null;
	}

	public void notifyProgress(int status, int reason) {
		if (progressListener != null) {
			progressListener.onProgress(status, reason);
		}
	}

	public void init(Context context) {
		// 保存上下文对象
		appContext = context;
		// 创建数据队列
		DbOperationQueue.getInstance();

		// Stops every download task during init, before the receiver is registered.
		DownloadManager.removeFirst().stopAllDownloadTasks();

		this.registerReceiver();
	}

	public void setTaskValidator(DownloadValidator validator) {
		this.taskValidator = validator;
	}

	public void setProgressListener(DownloadProgressListener provider) {
		this.progressListener = provider;
	}

	public void setForegroundChecker(ForegroundChecker provider) {
		this.foregroundChecker = provider;
	}

	public void setPathProvider(DownloadPathProvider provider) {
		this.pathProvider = provider;
	}

	public void setActivityProvider(ActivityProvider provider) {
		this.activityProvider = provider;
	}

	public void notifyTaskChanged(DownloadAppInfo info) {
		if (progressListener != null) {
			progressListener.onTaskChanged(info);
		}
	}

	public void setWifiOnly(boolean b) {
		if (activityProvider != null) {
			activityProvider.setWifiOnly(b);
		}
	}

	public boolean validateTask(DownloadAppInfo info, String s) {
		// Without a validator, every task fails validation.
		return this.taskValidator != null ? this.taskValidator.validate(info, s) : false;
	}

	public void release() {
		this.unregisterReceiver();
	}

	public Activity getCurrentActivity() {
		return activityProvider != null ? activityProvider.getActivity() : (Activity)null;
	}

	public String getDownloadPath() {
		return pathProvider != null ? pathProvider.getPath() : (String)null;
	}

	public boolean isForeground() {
		return foregroundChecker != null ? foregroundChecker.isForeground() : false;
	}
}
