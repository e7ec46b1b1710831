/*
 * Bridges the screen saver UI library's callbacks into this SDK and an optional
 * ScreenSaverListener. Resume and pause keep a shown flag that plug and unplug events pass on.
 * Opening records the first show time, applies cloud config and broadcasts a daily active report.
 * Collapsing schedules an image cache clear and may end the process when its memory use is high.
 * Card and navigation hooks return fixed values or do nothing.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.alterel.screensaversdk.cloudconfig.CloudConfigApplier;
import com.alterel.screensaversdk.cloudconfig.CloudConfigHelper;
import com.alterel.screensaversdk.report.DailyReportReceiver;
import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.ad.AdFetcher;
import com.alterel.screensaversdk.screensaver.callback.ScreenSaverListener;
import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.drarivik.screensavernew.business.ISSNativeAdFetcher;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;

public class ScreenSaverNewDependImpl implements ScreenSaverNewDepend.IScreenSaverCardInflater {
	public static final String TAG = "ScreenSaverNew";
	private Context context;
	/**
	 * True between onUIResume and onUIPause and false before any resume; onPlugWithScreenSaver and
	 * onUnplug hand this value to the listener.
	 */
	private boolean screenSaverShown = false;
	/**
	 * Optional; every callback below checks it for null, so events that arrive before setListener
	 * are dropped, not queued.
	 */
	private ScreenSaverListener listener;
	/**
	 * 设置listener.<br/>
	 *
	 * @param listener
	 *            listener
	 */
	public void setListener(ScreenSaverListener listener) {
		this.listener = listener;
	}

	public ScreenSaverNewDependImpl(Context context) {
		this.context = context;
	}

	/**
	 * 内存阈值
	 */
	private static final float MEMORY_THRESHOLD = 0.66f;

	/**
	 * Initializes cloud config first, then applies it through initDailyReport, which calls
	 * CloudConfigApplier.applyConfig.
	 */
	private void initCloudConfig(Context context) {
		CloudConfigHelper.initCloudConfig(context, true, true);
		initDailyReport(context);
	}

	/**
	 * Compares this process's total PSS with the per-app memory class and returns true once the
	 * ratio reaches MEMORY_THRESHOLD.
	 */
	private boolean isMemoryOverThreshold() {
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memInfo);

		// 获取当前进程消耗的内存
		int myPid = android.os.Process.myPid();
		int usedMemInKB = 0;
		// getTotalPss is in kilobytes while getMemoryClass is in megabytes, hence the
		// multiplication by 1000 below.
		usedMemInKB = activityManager.getProcessMemoryInfo(new int[] { myPid })[0]
				.getTotalPss();

		// 当前进程内存占应用内存上限的比例
		float usedRatio = usedMemInKB
				/ (activityManager.getMemoryClass() * 1000.0f);
		// Example: a memory class of 128 gives a 128000 KB limit; a PSS of 90000 KB gives a ratio
		// of about 0.70, which meets 0.66 and returns true, while 80000 KB gives 0.625 and returns
		// false.
		if (usedRatio >= MEMORY_THRESHOLD) {
			return true;
		} else {
			return false;
		}
	}

	private void initDailyReport(Context context) {
		CloudConfigApplier.applyConfig(context);
	}

	/**
	 * The battery card, picks, FAQ menu, battery time and navigation hooks below return false or
	 * null or do nothing, so those features stay off.
	 */
	@Override
	public boolean isShowBatteryInfoCard() {
		return false;
	}

	@Override
	public boolean isPicksShown() {
		return false;
	}

	@Override
	public ScreenSaverNewDepend.SSaverMenuSetting getFAQMenuSetting() {
		return null;
	}

	/**
	 * Get remaining time
	 * */
	@Override
	public Float getBatteryAvailableTime(int showScene) {
		return null;
	}

	@Override
	public void jumpToPicks(int showScene) {
	}

	@Override
	public void jumpToScreenSaverSetting(int lastState) {
	}

	@Override
	public void jumpToHome(int lastPostion) {
	}

	/**
	 * Register Activity-Window ui-visible-event messages
	 * */
	@Override
	public void onUIPause(Activity activity) {
		screenSaverShown = false;
		if (listener != null) {
			listener.OnUIPause();
		}

	}

	/**
	 * The cover fragment is attached to the screensaver activity.
	 * */
	@Override
	public void onActivityAttach(Activity activity) {
		if (listener != null) {
			listener.OnActivityAttach();
		}
	}

	/**
	 * Register Activity-Window ui-visible-event messages
	 * */
	@Override
	public void onUIResume(Activity activity) {
		screenSaverShown = true;

		if (listener != null) {
			listener.OnUIResume();
		}
	}

	/**
	 *
	 * 充电资讯
	 *
	 */
	@Override
	public ISSNativeAdFetcher addNativeAdCardsToList() {
		// Builds a new AdFetcher on every call; this class keeps none.
		return new AdFetcher();
	}

	@Override
	public void onPlugWithScreenSaver(boolean lockScreen) {
		// Only the logging depends on GlobalFlags.enabled; the listener call below runs either
		// way.
		if (GlobalFlags.enabled)
			Log.d(TAG, "onPlugWithScreenSaver screensaver show:"
					+ screenSaverShown);

		if (listener != null) {
			listener.OnPlugWithScreenSaver(screenSaverShown);
		}

	}

	/**
	 *
	 * 充电器已拔出
	 *
	 */
	@Override
	public void onUnplug() {
		if (listener != null) {
			listener.OnUnplug(screenSaverShown);
		}

	}

	/**
	 *
	 * 在关闭屏保的1000ms以后，再执行延迟任务。
	 */
	@Override
	public void onCollapsing() {
		// A Handler built this way binds to the calling thread's Looper, so onCollapsing must run
		// on a thread that has one; the runnable clears the image cache after 1000 ms.
		Handler inHandler = new Handler();
		inHandler.postDelayed(new DelayedTaskRunnable(this), 1000 * 1);

		/*
		 * 屏保每次关闭后都检查本进程内存占用，如果超过阈值则杀死屏保进程
		 */
		if (isMemoryOverThreshold()) {
			// Killing the process ends it at once, so in this case neither the delayed cache clear
			// nor the listener call below takes place.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		if (listener != null) {
			listener.OnCollapsing();
		}
	}

	@Override
	public void openScreenSaver() {
		// -1 means no first show time is stored yet, so only the first opening records the current
		// time.
		if(ScreenSaverConfigManager.getInstance(context).getFirstShowTime() == -1){
			ScreenSaverConfigManager.getInstance(context).setFirstShowTime(System.currentTimeMillis());
		}
		// Uses ScreenSaverHelper's context, not the one passed to the constructor.
		initCloudConfig(ScreenSaverHelper.getContext());

		// Send daily active report broadcast
		Intent i = new Intent(context, DailyReportReceiver.class);
		// The intent names DailyReportReceiver as its component, so the broadcast goes only to
		// that receiver in this app.
		i.setAction("com.cm.kinfoc.action_DAILY_ACTIVE_REPORT_ACTION");
		context.sendBroadcast(i);

		if (listener != null) {
			listener.OnScreenSaverOpen();
		}

	}



	@Override
	public void startScreenSaverPullWeather() {
		if (listener != null) {
			listener.OnScreenSaverPullWeatherStart();
		}
	}
}
