/*
 * Manages app downloads through a lazily created singleton built on a base queue. Download
 * requests arrive as AppReportItem objects and are matched against records fetched from the
 * database queue. They become DownloadAppInfo beans that are either appended to the base queue or
 * parked in two maps until the network allows a start. The base queue hands each bean to
 * handleItem, which runs its DownloadWorker synchronously and tracks it in currentTask,
 * currentBean and currentAppId. Network changes reach onStateChanged, which parks all queued work
 * in appIdCache or restarts the parked work. State changes are announced as app-wide broadcasts
 * carrying status and progress.
 */
package com.drarivik.krcmd.download.logic.basic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.drarivik.krcmd.download.application.DownloadSdk;
import com.drarivik.krcmd.download.application.StateListener;
import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.framework.file.BaseQueueManager;
import com.drarivik.krcmd.download.logic.bean.AppReportItem;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;
import com.drarivik.krcmd.download.util.DownloadFileUtil;
import com.drarivik.krcmd.download.util.FileSuffixType;
import com.drarivik.krcmd.download.util.NetworkUtil;
import com.drarivik.krcmd.util.LogUtil2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager extends BaseQueueManager implements StateListener {

	public final static String ACTION_DOWNLOAD_APP = "download.app.SDK.DOWNLOAD_APP";
	public final static String EXTRA_PROGRESS = "progress";
	public final static String EXTRA_ID = "id";
	public final static String EXTRA_PKNAME = "pkname";
	public final static String EXTRA_DOWNLOAD_STATUS = "download_status";
	public final static String EXTRA_CMD_RESULT = "cmd_result";
	public final static String PRIMARY_APK_URL = "http://primary.download.example/apk";
	public static final String BACKUP_APK_URL = "http://backup.download.example/apk";
	public static final String BACKUP_APK_URL_IP = "http://203.0.113.45/apk";

	public final static long PROGRESS_INTERVAL_MS = 750;

	public static final int BUFFER_SIZE = 4096;

	private static DownloadManager instance;

	static final String TAG2 = DownloadManager.class.getSimpleName();

	/**
	 * Stored records whose download status is below this value are resumed with their saved
	 * progress; records at or above it are replaced by a fresh record built from the request.
	 */
	private static final int RESUME_THRESHOLD = 2;
	private static final int SPEED_SAMPLE_COUNT = 5;
	/**
	 * 30 * 60000 = 1,800,000 ms, so permission to download on network types 1 and 2 lapses thirty
	 * minutes after it was last set.
	 */
	private static final int MOBILE_DOWNLOAD_TIMEOUT_MS = 30*60000;


	/**
	 * -1 marks "no sample yet"; computeSpeedText then starts a new sample list instead of
	 * computing a rate. This field and the sample list are static and shared by every caller.
	 */
	static long lastSampleTimeMs = -1;
	private static double lastSampleKb = 0D;
	public static DecimalFormat SPEED_FORMAT = new DecimalFormat("#.00");
	static ArrayList speedSamples = null;
	/**
	 * Raw list of DownloadStateListener objects; addListener keeps entries unique and
	 * stopAllDownloadTasks empties it.
	 */
	private ArrayList listeners = new ArrayList();
	private Dialog mobileWarningDialog;
	private boolean allowMobileDownload = false;
	/**
	 * Stamped on every call to setMobileDownloadAllowed, including calls that revoke the
	 * permission.
	 */
	private long mobileAllowedSinceMs = System.currentTimeMillis();

	
	/**
	 * App id to DownloadAppInfo for tasks parked by a network change or a failed start;
	 * suspendAllTasks hands them back to the queue and then empties the map.
	 */
	ConcurrentHashMap appIdCache = new ConcurrentHashMap(); 
	/**
	 * App id to DownloadAppInfo for tasks recorded by queueTask or enqueueDownloadsWithFlag
	 * without being started; only suspendAllTasks(true) merges them into appIdCache.
	 */
	private HashMap pendingTasks = new HashMap();
	/**
	 * Last network type seen, so that onStateChanged ignores repeated reports of the same type.
	 */
	private int networkType = 0;

	/**
	 * The worker, bean and id of the download handleItem is running; all three are reset once the
	 * worker returns, and currentAppId becomes -1.
	 */
	private DownloadWorker currentTask = null;
	DownloadResultStats reporter = null;
	private DownloadAppInfo currentBean = null;
	private int currentAppId = 0;


	/**
	 * Volatile because it is written by pause and remove calls and read by the enqueue checks,
	 * which may run on other threads; handleItem clears it when a download begins.
	 */
	private volatile boolean paused = false;

	public String speedText = "0K/s";

	private DownloadManager() {
		// Registers for network state callbacks and seeds networkType, so the first callback
		// reporting the current type is ignored.
		DownloadSdk.addListener(this);
		networkType = NetworkUtil.getNetworkType(DownloadSdk.appContext);
	}
	
	/**
	 * If the stored record has a positive id and a status below RESUME_THRESHOLD, it is kept: the
	 * item takes its progress, the record takes the item's progress listener, and status -1 is
	 * written back. A stored record at or above the threshold is replaced by a new bean with
	 * progress 0. With no stored record, a new bean is inserted instead.
	 */
	private DownloadAppInfo resolveTaskBean(AppReportItem appreportItem ,DownloadAppInfo downloadInfo){
		if (downloadInfo != null && downloadInfo.getAppId() > 0) {
			if (downloadInfo.getDownloadStatus() < RESUME_THRESHOLD ) {
				appreportItem.setProgress(downloadInfo.getProgress());
				downloadInfo.setDownloadProgressListener(appreportItem.getDownloadProgressListener());
				downloadInfo.setDownloadStatus(-1);
				DbOperationQueue.getInstance().dispatch(2, downloadInfo,
						(short) 3, 2);
			} else {
				// For package mode 4 with an empty URL, the stored URL is copied into the item
				// before the new bean is built from it.
				if (appreportItem.packageMode == 4
						&& TextUtils.isEmpty(appreportItem.getDownloadUrl())) {
					appreportItem.setDownloadUrl(downloadInfo.getDownloadUrl());
				}
				downloadInfo = new DownloadAppInfo(appreportItem);
				DbOperationQueue.getInstance().dispatch(17, downloadInfo,
						(short) 3, 2);
				appreportItem.setProgress(0);
			}
		} else {
			downloadInfo = new DownloadAppInfo(appreportItem);
			DbOperationQueue.getInstance().dispatch(1, downloadInfo,
					(short) 1, 2);
			appreportItem.setProgress(0);
		}
		return downloadInfo;
	}

	/**
	 * Groups files into buckets by file id modulo 500. For example, local path "/sdcard/dl",
	 * category "game", file id 1234, package "com.x.y", version code 7 and name "1.2" give
	 * "/sdcard/dl/game/234/com.x.y.7.1.2.apk". A negative file id yields a negative bucket.
	 */
	String buildSavePath(DownloadAppInfo bean, String localPath){
		StringBuilder builder = new StringBuilder();
		builder.append(localPath)
		.append("/")
		.append(bean.category)
		.append("/")
		.append(bean.getFileId() % 500)
		.append("/")
		.append(bean.getPackageName())
		.append(".")
		.append(bean.versionCode)
		.append(".")
		.append(bean.versionName)
		.append(".apk");
		return builder.toString();
	}

	/**
	 * Silently does nothing until the SDK has an application context; receivers tell tasks apart
	 * by the EXTRA_ID key.
	 */
	public static void sendStatusBroadcast(int appId, int downloadStatus, int progress) {
		if(DownloadSdk.appContext != null){
			LogUtil2.verbose(TAG2, "download data progress:" + progress);
			Intent intent = new Intent();
			intent.setAction(DownloadManager.ACTION_DOWNLOAD_APP);
			intent.putExtra(DownloadManager.EXTRA_PROGRESS, progress);
			intent.putExtra(DownloadManager.EXTRA_ID, appId);
			intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_STATUS, downloadStatus);
			DownloadSdk.appContext.sendBroadcast(intent);
			LogUtil2.debug("JavascriptInterface", "updateDownLoadStatus progressdata:" + progress);
		}
	}

	/**
	 * Same broadcast as sendStatusBroadcast, but identifies the task by package name under
	 * EXTRA_PKNAME instead of by id.
	 */
	public static void sendPackageStatusBroadcast(String pkName, int downloadStatus, int progress) {
		if(DownloadSdk.appContext != null){
			LogUtil2.verbose(TAG2, "download data progress:" + progress);
			Intent intent = new Intent();
			intent.setAction(DownloadManager.ACTION_DOWNLOAD_APP);
			intent.putExtra(DownloadManager.EXTRA_PROGRESS, progress);
			intent.putExtra(DownloadManager.EXTRA_PKNAME, pkName);
			intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_STATUS, downloadStatus);
			DownloadSdk.appContext.sendBroadcast(intent);
		}
	}

	void closeQuietly(InputStream inputstream, HttpURLConnection httpurlconnection, FileOutputStream fileoutputstream) {
		// A single try block covers all three steps, so an exception from an earlier close is
		// logged and the later steps are not attempted.
		try {
			if(inputstream != null)
				inputstream.close();
			if(fileoutputstream != null)
				fileoutputstream.close();
			if(httpurlconnection != null)
				httpurlconnection.disconnect();
		} catch(Exception e) {
			LogUtil2.verbose(DownloadManager.TAG2,""+e.toString());
		}
	}

	/** 从初始队列开始,开启所有下载项的下载 */
	private void startAllDownloads(Collection collection) {
		LogUtil2.info(TAG2, "startDownload all......");
		// Passes the collection to the base queue's addAll together with the application context.
		super.addAll(collection, DownloadSdk.appContext);
	}
	
	/**
	 * Returns false only when the task has no local path and the package manager throws or returns
	 * no info for the package; every other path reaches true.
	 */
	boolean shouldSkipInstalledApp(Context context, DownloadAppInfo downloadInfo) {
		String path = null;
		AppReportItem item = DownloadSdk.getInstance().getTask(downloadInfo.getPackageName());
		if(item != null){
			path = item.getLocalPath();
		}
		boolean isLocalApp = !TextUtils.isEmpty(path);

		PackageInfo pInfo;
		if (!isLocalApp) {
			try {
				pInfo = context.getPackageManager().getPackageInfo(
						downloadInfo.getPackageName(), 0);
				if (pInfo == null) {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
			path = pInfo.applicationInfo.sourceDir;
		}
		String temFile = DownloadFileUtil.getFilePath(downloadInfo,
				FileSuffixType.GET_TEM_SUFFIX);
		long fileDownloadLength = downloadInfo.getFileSize()
				- downloadInfo.getDownloadedSize();

		return true;
	}

	/**
	 * Hands the finished APK on to the system installer.
	 */
	void delegateDownload(DownloadAppInfo info) {
		String path = DownloadFileUtil.getFilePath(info, FileSuffixType.GET_APK_SUFFIX);
		// Returns without action when no APK path can be built or no context exists yet.
		if (path == null || DownloadSdk.appContext == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// Required because the activity is started from the application context rather than from
		// an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			DownloadSdk.appContext.startActivity(intent);
		} catch (Exception e) {
			// A missing installer or a launch failure is only logged, never rethrown.
			LogUtil2.verbose(TAG2, "install " + path + ": " + e);
		}
	}
	/**
	 * True when the package manager finds the package. NameNotFoundException gives false; other
	 * exceptions propagate to the caller.
	 */
	public static boolean isPackageInstalled(String packagename) {
		boolean res = false;
		try {
			PackageInfo pInfo = DownloadSdk.
					appContext.getPackageManager()
					.getPackageInfo(packagename, 0);
			res = true;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return res;
	}

	private boolean enqueueTailHelper(DownloadAppInfo bean) {
		return DownloadSdk.
				getInstance().validateTask(bean, null);
	}

	/**
	 * Synchronized on the class so concurrent first calls create only one instance; later calls
	 * return the same manager.
	 */
	public synchronized static DownloadManager removeFirst() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** 所有listener依次被通志 */
	private void notifyListeners(int i) {
		for(DownloadStateListener downloadstatelistener : (ArrayList<DownloadStateListener>) listeners) {
			if(downloadstatelistener != null)
				downloadstatelistener.onStateChanged(i);
		}
	}


	/** 从等待队列中移除应用 */
	private void removeFromQueue(int i) {
		// Removes only the first queued entry with a matching id; the verbose log runs for each
		// entry scanned before the match.
		synchronized (queue) {
			for(int j = 0; j < queue.size(); j++) {
				DownloadAppInfo downloadInfo = (DownloadAppInfo)queue.get(j);
				if(downloadInfo.getAppId() == i) {
					queue.remove(j);
					break;
				}
				LogUtil2.verbose(TAG2, "downloaded removeFrom bean is"+downloadInfo.getAppName()+"  list size-->"+queue.size());
			}
		}
	}

	/**
	 * Ids 1, 2 and 3 give 2 * 1000 = 2000 ms; any other value falls to the default and gives 1000
	 * ms.
	 */
	final int getRetryIntervalMs(int i) {
		byte byte0 = 1;
		switch(i) {
		default: break;

		case 1: 
			byte0 = 2;
			break;

		case 2: 
			byte0 = 2;
			break;

		case 3: 
			byte0 = 2;
			break;
		}
		return byte0 * 1000;
	}

	/** 从初始队列中移除所有项 */
	private void clearQueue() {
		synchronized (queue) {
			queue.clear();
		}
	}

	/**
	 * 标记为暂停,并取消当前正在下载的任务.
	 */
	private void pauseCurrentTask(){
		// The flag is set before cancelling so the enqueue checks already see the app as paused.
		// The worker is cancelled only if one exists and isCurrentTaskStopped is false.
		this.paused = true;
		if (!isCurrentTaskStopped() && currentTask != null) {
			currentTask.cancel();
		}
	}

	/**
	 * 暂停当前正在下载的任务.
	 */
	private void stopCurrentTask() {
		if (this.currentTask != null) {
			this.currentTask.pause();
		}
	}

	final boolean isPaused() {
		return paused;
	}

	/**
	 * 缓存当前所有正在下载的项目信息
	 */
	private synchronized void cacheActiveTasks() {
		// The running bean is cached as well as the queued ones, so a later suspendAllTasks
		// restarts it too.
		if(currentAppId > 0 && currentBean != null){
			appIdCache.put(currentBean.getAppId(), currentBean);
		}


		synchronized (queue) {
			DownloadAppInfo loc;
			for(Object q:queue){
				loc = (DownloadAppInfo)q;
				if (loc != null) {
					appIdCache.put(loc.getAppId(), loc);
					// Each queued task is announced with status 1 and its current progress as it
					// is parked.
					sendStatusBroadcast(loc.getAppId(), 1, loc.getProgress());
				}
			}
		}
		LogUtil2.verbose(TAG2, "appIdCache size:" + appIdCache.size() + " Download_AppId: " + currentAppId + " queryObjects size" + queue.size());
	}

	/**
	 * 重置下载列表
	 */
	private void resetDownloads() {
		// The order matters: the queue must be copied into appIdCache before clearQueue empties
		// it, and the running worker is cancelled last.
		cacheActiveTasks();
		clearQueue();
		pauseCurrentTask();
		DbOperationQueue.getInstance().dispatch(7, null,
				(short) 3, 2);
	}

	/**
	 * 获得当前总进度
	 * @return 总进度
	 */
	private double sumProgress() {
		// Adds getProgressValue of every cached bean and rounds to one decimal. For example,
		// 12.345 + 3.2 = 15.545, and Math.round(155.45) / 10 = 15.5. An empty cache gives 0.
		double d = 0D;
		if(appIdCache != null && appIdCache.size() > 0) {
			double d1 = 0D;
			DownloadAppInfo bean;
			for(Object avalue:appIdCache.values()){
				bean=(DownloadAppInfo)avalue;
				d1 = bean.getProgressValue() + d1;
			}
			d = Math.round(d1 * 10D) / 10D;
		}
		return d;
	}

	/**
	 * 计算下载速度,单位:K/s ,M/s
	 * @return 下载速度,单位:M/s或K/s
	 */
	public String computeSpeedText(double d1, double d2) {
		// Uses the smaller of the two arguments as the current amount, raised to 0.1 when it is
		// zero or negative.
		if(!(d1 >= d2)) {
			d2 = d1;
		}
		if(d2 <= 0.0D) {
			d2 = 0.10000000000000001D;
		}
		// The first call only records a baseline and reports "0K/s".
		if(lastSampleTimeMs == -1L)
		{
			speedSamples = new ArrayList();
			lastSampleTimeMs = System.currentTimeMillis();
			lastSampleKb = d2;
			speedText = "0K/s";
			return speedText;
		}
		long l = System.currentTimeMillis();
		// A sample is taken only when the amount has not shrunk and the clock has moved. For
		// example, going from 102400 to 614400 over 2 s gives (512000 / 1024) / 2 = 250.
		if(d2 >= lastSampleKb && l > lastSampleTimeMs) {
			double d3 = (d2 - lastSampleKb) / 1024D;
			double d4 = (double)(l - lastSampleTimeMs) / 1000D;
			d3 /= d4;
			// 只保留最近 5 个采样
			if(speedSamples != null && speedSamples.size() >= 5)
				speedSamples.remove(0);
			if(speedSamples != null)
				speedSamples.add(Double.valueOf(d3));
			lastSampleKb = d2;
			lastSampleTimeMs = l;
		}
		// Averages the last five samples. Below 1 shows "<1K/s"; above 1000 divides by 1000 with
		// two decimals, so 1500 gives "1.50M/s"; otherwise the integer part plus "K/s". With no
		// samples the previous text is returned unchanged.
		if(speedSamples != null && speedSamples.size() > 0) {
			d1 = 0.0D;
			Double double1;
			for(Object adouble:speedSamples){
				double1=(Double)adouble;
				d1 = double1.doubleValue() + d1;
			}
			StringBuffer stringbuilder = new StringBuffer();
			d1 /= speedSamples.size();
			if(d1 < 1.0D) {
				stringbuilder.append("<1K/s");
			} else if(d1 > 1000D) {
				stringbuilder.append(SPEED_FORMAT.format(d1 / 1000D)).append("M/s");
			} else {
				stringbuilder.append((int)d1).append("K/s");
			}
			speedText = stringbuilder.toString();
		}
		return speedText;
	}

	@Override
	public void onStateChanged(int newSatate) {
		// Type 4 parks everything. Types 1 and 2 restart parked work only while mobile download is
		// allowed and otherwise park it. Type 3 restarts parked and pending work and turns on the
		// SDK's wifi-only setting.
		if(networkType == newSatate)
			return;
		networkType = newSatate;
		if(newSatate == 4) {
			resetDownloads();
		} else if(newSatate == 1
				|| newSatate == 2) {
			LogUtil2.verbose(TAG2, "isDownloadOnMobile:" + isMobileDownloadAllowed());
			if(isMobileDownloadAllowed())
				suspendAllTasks(false);
			else
				resetDownloads();
		} else if(newSatate == 3) {
			suspendAllTasks(true);
			DownloadSdk.getInstance().setWifiOnly(true);
		}
	}

	/**注册listener(方法的回调函数)的集合(这里指的是下载)*/
	public void addListener(DownloadStateListener downloadstatelistener) {
		if(!listeners.contains(downloadstatelistener))
			listeners.add(downloadstatelistener);
	}

	/**
	 * Sets the add time in seconds. Types 0 and 4 only record the task through queueTask. Types 1
	 * and 2 enqueue only when mobile download is allowed; otherwise they show the warning dialog
	 * if one is set and record the task. Other types enqueue directly.
	 */
	public void startTaskByNetwork(AppReportItem appReaportItem, int cmdId) {
		if(appReaportItem != null && appReaportItem.getAppId() > 0) {
			long l = System.currentTimeMillis() / 1000L;
			appReaportItem.setAddTime(l);

			final int networkType = NetworkUtil.getNetworkType(DownloadSdk.appContext);
			if (networkType != 4 && networkType != 0) {
				if (networkType != 1 && networkType != 2) {
					enqueueAppTask(appReaportItem);
				} else if (isMobileDownloadAllowed()) {
					enqueueAppTask(appReaportItem);
				} else {
					if (mobileWarningDialog != null) {
						mobileWarningDialog.show();
					}
					queueTask(appReaportItem, false);
				}
			} else {
				queueTask(appReaportItem, false);
			}
		}
	}

	/**
	 * 将任务记入数据库并放入待下载缓存,不立即开始下载
	 */
	public void queueTask(AppReportItem appreportItem, boolean downloadNow) {
		if ((appreportItem != null) && (appreportItem.getAppId() > 0)) {
			synchronized (this.queue) {
				// Skips an app that is already queued, or one that is the running download and is
				// not paused.
				if (!isTaskQueued(appreportItem.getAppId()) && appreportItem.getAppId() >0 ) {
					if(appreportItem.getAppId() != currentAppId || isPaused())
					{
						DownloadAppInfo bean = (DownloadAppInfo) DbOperationQueue.getInstance()
											.dispatch(4, appreportItem.getAppId(),
														(short) 5, 2);

						if (bean != null && bean.getAppId() > 0) {
							// A stored record below status 2 keeps its progress. Otherwise, and
							// when nothing is stored, a new bean with progress 0 is written,
							// marked with delay flag 1 unless downloadNow is true. Every branch
							// sets status 1.
							if (bean.getDownloadStatus() < 2) {
								appreportItem.setProgress(bean.getProgress());
								bean.setDownloadStatus(1);
								DbOperationQueue.getInstance().dispatch(2, bean,
										(short) 3, 2);
							} else {
								bean = new DownloadAppInfo(appreportItem);
								if (!downloadNow) {
									bean.setDelayFlag(1);
								}
								bean.setDownloadStatus(1);
								DbOperationQueue.getInstance().dispatch(17, bean,
										(short) 3, 2);
								appreportItem.setProgress(0);
							}
						} else {
							bean = new DownloadAppInfo(appreportItem);
							if (!downloadNow) {
								bean.setDelayFlag(1);
							}
							bean.setDownloadStatus(1);
							DbOperationQueue.getInstance().dispatch(1, bean,
									(short) 1, 2);
							appreportItem.setProgress(0);
						}

						// The bean is only recorded here; it starts later, when
						// suspendAllTasks(true) merges pendingTasks into appIdCache.
						pendingTasks.put(bean.getAppId(),bean);
						sendStatusBroadcast(appreportItem.getAppId(), 1, appreportItem.getProgress());
					}
				}
			}
		}
	}

	/**
	 * 重新开始缓存中的下载任务.
	 * @param cacheTask true 时先将等待中的任务并入缓存
	 */
	public void suspendAllTasks(boolean cacheTask) {
		// When cacheTask is true, both maps end up holding the union, and for an id present in
		// both, the appIdCache entry wins. pendingTasks is then emptied.
		if (cacheTask) {
			pendingTasks.putAll(appIdCache);
			appIdCache.putAll(pendingTasks);
			pendingTasks.clear();
		}
		if (this.appIdCache == null || this.appIdCache.size() == 0) {
			return;
		}

		ArrayList list = new ArrayList();
		for (Object obj : this.appIdCache.values()) {
			final DownloadAppInfo bean;
			if (null != obj) {

				bean = (DownloadAppInfo) obj;
				if (bean != null) {
					list.add(bean);
					sendStatusBroadcast(bean.getAppId(), -1, bean.getProgress());
				}
			}
		}

		if (list.size() > 0) {
			DbOperationQueue.getInstance().dispatch(8, list,
					(short) 3, 2);
		}

		// Every cached bean has been announced with status -1 and written back as one batch; the
		// cache is cleared only after its values are handed to the base queue.
		startAllDownloads(appIdCache.values());
		appIdCache.clear();
	}

	public void enqueueDownloads(final ArrayList appreportItems) {
		if(appreportItems == null || appreportItems.size() == 0) {
			return;
		}
		
		int count = 0;
		// Loads all stored records once, so each request is matched by a linear scan instead of
		// one lookup per item.
		ArrayList existInfos = (ArrayList)DbOperationQueue.getInstance().dispatch(0, null,
				(short) 5, 2);
		ArrayList needRefreshInfos = new ArrayList();
		ArrayList newInfos = new ArrayList();
		ArrayList appItems = new ArrayList();
		ArrayList addedAppItems= new ArrayList();
		ArrayList saveObject = new ArrayList();
		int size = appreportItems.size();

		for(int i = 0; i < size; i++) {
			AppReportItem appreportItem = (AppReportItem)appreportItems.get(i);

			boolean flag;
			// Same eligibility rule as queueTask: not already queued, a positive id, and not the
			// running download unless paused.
			if (!this.isTaskQueued(appreportItem.getAppId()) && appreportItem.getAppId() > 0 &&
		            (appreportItem.getAppId() != this.currentAppId || this.isPaused())) {
		            flag = true;
		        } else {
		            flag = false;
		        }
			if(flag) {
				boolean flag1 = true;
				if(existInfos != null) {
					for(int j = 0; j < existInfos.size(); j++) {
						DownloadAppInfo bean = (DownloadAppInfo)existInfos.get(j);
						if(appreportItem.getAppId() == bean.getAppId()) {
							flag1 = false;
							// A stored record below status 2 is resumed and rewritten in the
							// refresh batch. A finished or failed record is replaced by a new bean
							// saved in the saveObject batch.
							if(bean.getDownloadStatus() < 2){
								needRefreshInfos.add(bean);
								bean.setDownloadStatus(-1);
								// 当前没有下载项时,第一项直接标记为开始下载
								if(!hasPendingTask() && count == 0){
										sendStatusBroadcast(bean.getAppId(), 0, bean.getProgress());
									}else{
										sendStatusBroadcast(bean.getAppId(), -1, bean.getProgress());
									}
								count++;
							} else{
					            bean = new DownloadAppInfo(appreportItem);
								saveObject.add(bean);
								addedAppItems.add(appreportItem);
								if(!hasPendingTask() && count == 0){
									sendStatusBroadcast(bean.getAppId(), 0, 0);
								}else{
									sendStatusBroadcast(bean.getAppId(), -1, 0);
								}
								count++;
							}
							appItems.add(bean);
							break;
						}
					}
				}
				// No stored record: a new bean with progress 0 and the add time in seconds is
				// inserted in one batch.
				if(flag1) {
					DownloadAppInfo bean = new DownloadAppInfo(appreportItem);

					appreportItem.setProgress(0);
					appreportItem.setAddTime(System.currentTimeMillis() / 1000);
					addedAppItems.add(appreportItem);
					newInfos.add(bean);
					appItems.add(bean);
					if(!hasPendingTask() && count == 0){
						sendStatusBroadcast(bean.getAppId(), 0, 0);
					}else{
						sendStatusBroadcast(bean.getAppId(), -1, 0);
					}
					count++;
				}
			}
		}

		addedAppItems.size();
		if(appItems.size() > 0) {
			// Tasks are handed to the queue before the database batches are dispatched.
			startAllDownloads(appItems);
		}
		if(newInfos.size() > 0) {
			DbOperationQueue.getInstance().dispatch(12, newInfos,
					(short) 1, 2);
		}
		if(needRefreshInfos.size() > 0) {
			DbOperationQueue.getInstance().dispatch(8, needRefreshInfos,
					(short) 3, 2);
		}
		if(saveObject.size() > 0){
			DbOperationQueue.getInstance().dispatch(18, saveObject,
					(short) 3, 2);
		}
	}

	/**
	 * Sorts requests like enqueueDownloads but starts nothing: every task is announced and stored
	 * with status 1 and recorded in pendingTasks. A false flag sets delay flag 1 on new beans.
	 */
	public void enqueueDownloadsWithFlag(final ArrayList appreportItems, boolean flag) {
		if(appreportItems == null || appreportItems.size() == 0) {
			return;
		}
		ArrayList<DownloadAppInfo> existInfos =  (ArrayList<DownloadAppInfo>) 
				DbOperationQueue.getInstance().dispatch(0, null, 
				(short) 5, 2);
		ArrayList needRefreshInfos = new ArrayList();
		ArrayList newInfos = new ArrayList();
		ArrayList appItems = new ArrayList();
		ArrayList addedAppItems= new ArrayList();
		ArrayList saveObject = new ArrayList();

		for(int i = 0; i < appreportItems.size(); i++) {
			AppReportItem appreportItem = (AppReportItem)appreportItems.get(i);
			boolean flag1;
            if (!this.isTaskQueued(appreportItem.getAppId()) && appreportItem.getAppId() > 0 &&
                    (appreportItem.getAppId() != this.currentAppId || this.isPaused())) {
                flag1 = true;
            } else {
                flag1 = false;
            }
			if(flag1) {
				boolean flag2 = true;
				if(existInfos != null) {
					for(int j = 0; j < existInfos.size(); j++) {
						DownloadAppInfo bean = (DownloadAppInfo)existInfos.get(j);
						if(appreportItem.getAppId() == bean.getAppId()) {
							flag2 = false;
							if(bean.getDownloadStatus() < RESUME_THRESHOLD){
								// Unlike enqueueDownloads, the refresh batch collects the request
								// items rather than the stored beans, and is dispatched with code
								// 15.
								needRefreshInfos.add(appreportItem);
								bean.setDownloadStatus(1);
								sendStatusBroadcast(bean.getAppId(), 1, bean.getProgress());
							} else{
								bean = new DownloadAppInfo(appreportItem);
								bean.setDownloadStatus(1);
								saveObject.add(bean);
								addedAppItems.add(appreportItem);
								sendStatusBroadcast(bean.getAppId(), 1, 0);
							}
							appItems.add(bean);
							break;
						}
					}
				}
				if(flag2) {
					DownloadAppInfo bean = new DownloadAppInfo(appreportItem);
					if(!flag) {
						bean.setDelayFlag(1);
					}
					bean.setDownloadStatus(1);
					appreportItem.setProgress(0);
					appreportItem.setAddTime(System.currentTimeMillis() / 1000);
					addedAppItems.add(appreportItem);
					newInfos.add(bean);
					appItems.add(bean);
					sendStatusBroadcast(bean.getAppId(), 1, bean.getProgress());
				}
			}
		}

		if(appItems.size() > 0) {
			for (Object query : appItems) {
				DownloadAppInfo queryBean = (DownloadAppInfo) query;
				if (queryBean != null && queryBean.getAppId() != 0) {
					pendingTasks.put(queryBean.getAppId(), queryBean);
				}
			}
		}
		if(newInfos.size() > 0) {
			DbOperationQueue.getInstance().dispatch(12, newInfos,
					(short) 1, 2);
		}
		if(needRefreshInfos.size() > 0) {
			DbOperationQueue.getInstance().dispatch(15, needRefreshInfos,
					(short) 3, 2);
		}
		if(saveObject.size() > 0){
			DbOperationQueue.getInstance().dispatch(18, saveObject,
					(short) 3, 2);
		}
	}

	/**
	 * Returns whether enqueueAppTask accepted the item. Unlike startTaskByNetwork, types 0 and 4,
	 * and types 1 and 2 without mobile permission, return false without recording the task
	 * anywhere.
	 */
	public boolean startDownloadTask(AppReportItem appreportItem) {
		boolean flag = false;
		long l = System.currentTimeMillis();
		if(appreportItem != null && appreportItem.getAppId() > 0) {
			appreportItem.setAddTime(System.currentTimeMillis() / 1000L);
			int type = NetworkUtil.getNetworkType(DownloadSdk.appContext);
			if(type != 4 && type != 0) {
				if(type != 1 && type != 2) {
					flag = enqueueAppTask(appreportItem);
				} else if(isMobileDownloadAllowed()) {
					flag = enqueueAppTask(appreportItem);
				}
				LogUtil2.verbose("ymymymym", "startDownloadTask:"+(System.currentTimeMillis()-l));
			}
		}
		return flag;
	}

	/**
	 * Also restarts the thirty-minute window checked by isMobileDownloadAllowed.
	 */
	public void setMobileDownloadAllowed(boolean flag) {
		allowMobileDownload = flag;
		mobileAllowedSinceMs = System.currentTimeMillis();
	}

	@Override
	public boolean handleItem(Object obj, Context context) {
		// Called by the base queue for each dequeued bean. A fresh stats reporter is created per
		// item and reported once the worker has run.
		reporter = new DownloadResultStats();

		long l = System.currentTimeMillis();
		boolean flag;
		DownloadAppInfo downloadInfo = (DownloadAppInfo)obj;
		if( downloadInfo != null && downloadInfo.getAppId() > 0) {

			notifyListeners(queue.size() + 1);

			// Without a network, the bean is parked in appIdCache with status 1 so that the next
			// suspendAllTasks hands it back to the queue.
			if(!NetworkUtil.isNetworkAvailable(DownloadSdk.appContext)) {

				appIdCache.put(downloadInfo.getAppId(), downloadInfo);
				
				downloadInfo.setDownloadStatus(1);
				sendStatusBroadcast(downloadInfo.getAppId(), 1, downloadInfo.getProgress());
				DbOperationQueue.getInstance().dispatch(2, downloadInfo,
						(short) 3, 2);
				if(reporter != null)
					reporter.setExtra(1);
				flag = false;
			}else {
				paused = false;
				currentAppId = downloadInfo.getAppId();
				
				// The task is now running, so it is dropped from both parking maps to avoid being
				// started again.
				pendingTasks.remove(currentAppId);
				appIdCache.remove(currentAppId);
				
				DownloadAppInfo bean = (DownloadAppInfo) DbOperationQueue.getInstance().dispatch(4, currentAppId,
						(short) 5, 2);

				// The worker runs on the stored record, not on the queued bean, and only when the
				// ids match and the record has a download URL.
				if (bean != null && downloadInfo.getAppId() == bean.getAppId()  && !TextUtils.isEmpty(bean.getDownloadUrl())) {

					// 不能将bean对象直接添加到任务队列中，否则返回处理进度返回的数据会有问题,因为执行doAction方法和执行返回进度更新回调的national层的线程可能不为同一个线程
					if (downloadInfo.getDownloadProgressListener() != null) {
					bean.setDownloadProgressListener(downloadInfo.getDownloadProgressListener());
					}else{
						LogUtil2.debug("JavascriptInterface", "&&&&& doAction &&&&& downloadInfo.getDownloadProgressListener() ===== null  info.getAppid():" + bean.getAppId());
					}
					currentBean = bean;

					currentTask = new DownloadWorker(this, bean);

					LogUtil2.verbose("ymymymym", "doAction:"+(System.currentTimeMillis()-l));
					final boolean doAction;
					// Runs synchronously; the current-task fields stay set for its whole duration,
					// so isCurrentTask, hasPendingTask and pause calls can reach it.
					doAction = currentTask.execute(context);
					if (reporter != null) {
						reporter.reportAndReset();
					}
					NetworkUtil.getNetworkType(context);
					currentAppId = -1;
					currentBean = null;
					reporter = null;
					currentTask = null;
					flag = doAction;
				} else {
					// No matching stored record or no URL: extra 17 is recorded and the item
					// fails.
					if(reporter != null){
						reporter.setExtra(17);
					}
					flag = false;
				}
			}
		}else{
			if (reporter != null) {
				reporter.setExtra(16);
			}
			flag = false;
		}
		return flag;
	}

	@Override
	public void onQueueFinished() {
		notifyListeners(0);
	}

	public void removeListener(DownloadStateListener downloadstatelistener) {
		if(listeners.contains(downloadstatelistener))
			listeners.remove(downloadstatelistener);
	}

	/**
	 * Clears every trace of the app: both parking maps, the running worker, the queue, old files
	 * and the stored record. It then announces status -2 and reports progress 0 to the SDK.
	 */
	public void removeAppTask(AppReportItem appreportItem, boolean flag) {
		if(appreportItem != null){
			if(3 != appreportItem.getSourceType()) {
				appreportItem.getSourceType();
			}
			
			pendingTasks.remove(Integer.valueOf(appreportItem.getAppId()));
			appIdCache.remove(Integer.valueOf(appreportItem.getAppId()));
			// The running download is cancelled and paused, and its id is reset so the enqueue
			// checks no longer treat it as running.
			if(currentAppId == appreportItem.getAppId()){
				pauseCurrentTask();
				stopCurrentTask();
				currentAppId=-1;
			}
			sendStatusBroadcast(appreportItem.getAppId(), -2, 0);
			removeFromQueue(appreportItem.getAppId());
			DownloadHelper.deleteOldFiles(appreportItem);
			DbOperationQueue.getInstance().dispatch(3, appreportItem.getAppId(),
					(short) 2, 2);
			DownloadSdk.getInstance().notifyProgress(appreportItem.getAppId(), 0);
		}
	}

	public void refreshTask(DownloadAppInfo downloadInfo, boolean flag) {
	}
	
	/**
	 * Same per-item cleanup as removeAppTask, but the stored records are deleted in one batch at
	 * the end using the whole list. The list must not be null.
	 */
	public void removeAppTasks(ArrayList applist) {
		for(int i = 0; i < applist.size() ; i++){
			final AppReportItem appreportItem = (AppReportItem)applist.get(i);
			if(appreportItem != null){
				pendingTasks.remove(Integer.valueOf(appreportItem.getAppId()));
				appIdCache.remove(Integer.valueOf(appreportItem.getAppId()));
				if(currentAppId == appreportItem.getAppId()){
					pauseCurrentTask();
					stopCurrentTask();
					currentAppId=-1;
				}
				sendStatusBroadcast(appreportItem.getAppId(), -2, 0);
				removeFromQueue(appreportItem.getAppId());
				DownloadHelper.deleteOldFiles(appreportItem);
				DownloadSdk.getInstance().notifyProgress(appreportItem.getAppId(), 0);
			}
		}
		DbOperationQueue.getInstance().dispatch(14, applist,
		(short) 2, 2);
	}

	public void removeTaskBean(DownloadAppInfo downloadInfo, boolean flag) {

		if(downloadInfo != null){
			int appId = downloadInfo.getAppId();
			// The temporary file is kept for status 2 and 3 and deleted for any other status,
			// before deleteFiles runs on the bean.
			if(3 != downloadInfo.getDownloadStatus() && 2 != downloadInfo.getDownloadStatus()) {
				downloadInfo.deleteTempFile();
			}

			pendingTasks.remove(Integer.valueOf(appId));
			appIdCache.remove(Integer.valueOf(appId));
			if(currentAppId == appId){
				pauseCurrentTask();
				stopCurrentTask();
				currentAppId=-1;
			}
			sendStatusBroadcast(downloadInfo.getAppId(), -2, 0);
			removeFromQueue(downloadInfo.getAppId());
			DbOperationQueue.getInstance().dispatch(3, appId,
					(short) 2, 2);
			DownloadHelper.deleteFiles(downloadInfo);
			DownloadSdk.getInstance().notifyProgress(appId, 0);
		}
	}

	public void removeTask(DownloadAppInfo task) {
		removeTaskBean(task, true);
	}


	/**
	 * Checks only the waiting queue; the running download is not in it, so callers also compare
	 * against currentAppId.
	 */
	public boolean isTaskQueued(int i) {
		synchronized (this.queue) {
			for (int j = 0; j < this.queue.size(); j++) {
				if (((DownloadAppInfo) this.queue.get(j)).getAppId() == i) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean enqueueAppTask(AppReportItem appreportItem) {
		boolean flag = false;
		if( appreportItem != null  && appreportItem.getAppId() > 0 ){

			synchronized (queue) {
				// Repeats the eligibility check under the queue lock so that two callers cannot
				// queue the same app twice.
				if (!isTaskQueued(appreportItem.getAppId()) && appreportItem.getAppId() > 0) {
					if(appreportItem.getAppId() != currentAppId || isPaused()){
						DownloadAppInfo downloadInfo = (DownloadAppInfo) DbOperationQueue.getInstance().dispatch(4, appreportItem.getAppId(),
								(short) 5, 2);
						downloadInfo = resolveTaskBean(appreportItem, downloadInfo);

						// Status -1 is announced when another download is active; status 0 when
						// nothing runs or this app is the current task.
						if (hasPendingTask() && !isCurrentTask(appreportItem.getAppId())) {
							sendStatusBroadcast(appreportItem.getAppId(), -1, appreportItem.getProgress());
						} else {
							sendStatusBroadcast(appreportItem.getAppId(), 0, appreportItem.getProgress());
						}
						super.enqueueTail(downloadInfo, DownloadSdk.appContext);
					}
				}
				LogUtil2.verbose(TAG2, "Downloaded add-->"+appreportItem.getAppName()+"List  size-->"+queue.size()+ "---id   "+appreportItem.getAppId());
				// Set for any valid item, including one skipped because it was already queued or
				// running.
				flag = true;
			}
		}
		return flag;

	}

	/**获得等待下载队列指定对象*/
	public DownloadAppInfo getQueuedTask(int i) {
		// Searches the waiting queue first, then falls back to the running bean.
		synchronized (queue) {
			for(int j = 0; j < queue.size(); j++) {
				DownloadAppInfo task = (DownloadAppInfo) queue.get(j);
				if(task != null && task.getAppId() == i) {
					return task;
				}
			}
			if(currentBean != null && currentAppId == i){
				return currentBean;
			}
			return null;
		}
	}



	/**
	 * 停止某个下载,包括正在运行的和等待的
	 */
	public void stopDownloadTask(AppReportItem appreportItem) {
		LogUtil2.debug(TAG2, "stopDownloadTask");
		if(appreportItem != null) {
			removeFromQueue(appreportItem.getAppId());
			if(currentAppId == appreportItem.getAppId()){
				pauseCurrentTask();
			} else{
				DbOperationQueue.getInstance().dispatch(6, appreportItem.getAppId(),
						(short) 3, 2);	
			}
			
			sendStatusBroadcast(appreportItem.getAppId(), 1, appreportItem.getProgress());
		}
	}
	
	public void stopTasksOnce(ArrayList applist){
		
		LogUtil2.info(TAG2, "stopDownloadTaskByOnetime");
		for(int i = 0; i < applist.size() ; i++){
			final AppReportItem appreportItem = (AppReportItem)applist.get(i);
			if(appreportItem != null){
				removeFromQueue(appreportItem.getAppId());
				// Unlike stopDownloadTask, this also drops parked copies. The running task gets no
				// broadcast here, and the stored records are updated in one batch.
				appIdCache.remove(appreportItem.getAppId());
				if(currentAppId == appreportItem.getAppId()){
					pauseCurrentTask();
				} else{
					sendStatusBroadcast(appreportItem.getAppId(), 1, appreportItem.getProgress());	
				}
			}	
		}
		 
		DbOperationQueue.getInstance().dispatch(15, applist,
				(short) 3, 2);	
		
	}
	
	public void removeApp(AppReportItem appreportItem) {
		removeAppTask(appreportItem, true);
	}

	public boolean isCurrentTask(int i) {
		return currentTask != null && currentTask.hasStatus(i);
	}

	public boolean hasPendingTask() {
		// True only while a worker exists that is neither paused nor finished.
		return currentTask != null && !currentTask.isPaused() && !currentTask.isFinished();
	}

	public boolean isCurrentTaskStopped() {
		return currentTask != null && currentTask.isSpecialType();
	}

	@Override
	protected void finalize() {
		// Unregisters the network callback when the manager is garbage collected.
		DownloadSdk.removeListener(this);
	}
	
	public int getWaitingCount() {
		int i = 0;
		// Counts the running download together with the queue, so three queued items give 4. It is
		// 0 whenever nothing is active, even if items are queued.
		if(hasPendingTask()) {
			i = queue.size() + 1;
		}
		return i;
	}

	public int getQueueSize() {
		return queue != null ? queue.size() : 0;
	}

	public void stopAllDownloadTasks() {
		LogUtil2.info(TAG2, "stopAllDownloadTask");
		pauseCurrentTask();
		clearQueue();
		DbOperationQueue.getInstance().dispatch(7, null,
				(short) 3, 2);
		// Listeners must be added again after this call.
		listeners.clear();
		
	}

	boolean isMobileDownloadAllowed() {
		// After the window lapses, the permission is revoked and its timestamp reset. For example,
		// if it was allowed at time t, a check at t + 1,800,001 ms returns false.
		if(allowMobileDownload && System.currentTimeMillis() - mobileAllowedSinceMs > MOBILE_DOWNLOAD_TIMEOUT_MS)
		{
			setMobileDownloadAllowed(false);
		}
		return allowMobileDownload;
	}
}
