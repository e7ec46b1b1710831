/*
 * Acts as a static registry through which the host supplies the screen saver's dependencies:
 * battery usage, package lookups, a UI event listener, the card inflater, weather and a status
 * listener. Each getter returns null until its setter has been called, and the fields are plain
 * statics shared across threads without synchronization. Setting the card inflater also triggers
 * ScreenSaver2Helper setup with the shared app context and an accessibility component check on
 * older API levels. The openScreenSaver overloads forward directly to
 * ScreenSaver2Activity.startOnDefault.
 */
package com.drarivik.screensavernew.depend;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.StatusChangedListener;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavernew.business.ISSNativeAdFetcher;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.cover.recommend.CoverConfigManager;

public class ScreenSaverNewDepend {
	/**
	 * Integer codes distinguishing the old screen saver (0) from the new small (1) and new big (2)
	 * variants.
	 */
	public static final int SS_NEW_SMALL = 1;
	public static final int SS_NEW_BIG = 2;
	public static final int SS_OLD = 0;


	private static IPhoneModulesBatteryUsageDepend mPhoneModulesBatteryUsageDepend = null;
	public static IPhoneModulesBatteryUsageDepend getPhoneModulesBatteryUsageDepend() {
		return mPhoneModulesBatteryUsageDepend;
	}

	public static void setPhoneModulesBatteryUsageDepend(IPhoneModulesBatteryUsageDepend phoneModulesBatteryUsageDepend) {
		mPhoneModulesBatteryUsageDepend = phoneModulesBatteryUsageDepend;
	}
	private static IPackageManager mIPackageManager = null;

	public static IPackageManager getIPackageManager() {
		return mIPackageManager;
	}

	public static void setIPackageManager(IPackageManager iPackageManager) {
		mIPackageManager = iPackageManager;
	}

	private static IUIEventListener mUiEnentListener;

	public static IUIEventListener getUiEnventListener() {
		return mUiEnentListener;
	}

	public static void setUiEventListener(IUIEventListener uiEventListener) {
		ScreenSaverNewDepend.mUiEnentListener = uiEventListener;
	}

	/**
	 * 锁屏负一屏相关接口
	 */
	public interface IScreenSaverCardInflater {
		void openScreenSaver();
		void jumpToPicks(int source);
		void jumpToHome(int source);
		void jumpToScreenSaverSetting(int source);
		Float getBatteryAvailableTime(int source);
		boolean isShowBatteryInfoCard();
		boolean isPicksShown();
		ISSNativeAdFetcher addNativeAdCardsToList();
		void onPlugWithScreenSaver(boolean shouldShow);
		void onUnplug();
		void onUIResume(Activity activity);
		void onUIPause(Activity activity);
		void onActivityAttach(Activity activity);
		void onCollapsing();
		void startScreenSaverPullWeather();
		SSaverMenuSetting getFAQMenuSetting();
	}

	/**
	 * 负一屏中FAQ菜单的设置
	 */
	public interface SSaverMenuSetting{
		boolean isShowFAQMenu();
		String getFaqMenuText();
		void onFAQClick();
	}

	public interface IWeatherDepend {
		void initWeatherPanel();
		boolean isWeatherPaneShowEnable();
		boolean isUseFahrenheitScreenSaverNew();
		void enterWeather(int source);
		void updateWeather();
	}

	private static IScreenSaverCardInflater sScreenSaverCardInflater = null;

	/**
	 * 获取锁屏负一屏接口
	 *
	 * @return 锁屏负一屏接口
	 */
	public static IScreenSaverCardInflater getScreenSaverCardInflater() {
		return sScreenSaverCardInflater;
	}
	private static IWeatherDepend sScreenSaverWeatherDepend = null;
	public static IWeatherDepend getsScreenSaverWeatherDepend() {
		return sScreenSaverWeatherDepend;
	}

	public static void setsScreenSaverWeatherDepend(IWeatherDepend depend) {
		sScreenSaverWeatherDepend = depend;
	}

	/**
	 * 设置锁屏负一屏接口
	 *
	 * @param inflater IScreenSaverCardInflater 接口
	 */
	public static void setScreenSaverCardInflater(
			IScreenSaverCardInflater inflater) {
		// The returned helper is discarded; only the call itself matters here, and it runs before
		// the inflater is stored.
		ScreenSaver2Helper.getInstance(ScreenSaverSharedDepend.getSharedInstance().getAppContext());
		sScreenSaverCardInflater = inflater;
		// The inflater is stored before this check, so if it throws IllegalStateException the
		// inflater stays registered.
		initAccessibilityservice();
	}

	/**
	 * 从配置中获取AccessibilityService相关数据供负一屏使用
	 */
	private static final void initAccessibilityservice() {
		// The component name is only resolved below API 18; on 18 and above nothing is read or
		// checked.
		if (Build.VERSION.SDK_INT < 18) {
			// An already set component name is kept and the config is not consulted.
			if (TextUtils.isEmpty(NotificationServiceUtil.sACCESSIBILITYCOMPONENT)) {
				String comp = CoverConfigManager.getInstance().getConfig()
						.getAccessibilityServicePkg();
				if (TextUtils.isEmpty(comp)) {
					// An empty configured component is treated as a setup error rather than
					// silently ignored.
					throw new IllegalStateException(
							"your AccessibilityService component name is empty");
				} else {
					NotificationServiceUtil.sACCESSIBILITYCOMPONENT = comp;
				}
			}
		}
	}

	/**
	 * Both overloads pass the flags straight through; the second also forwards an action type.
	 */
	public static void openScreenSaver(boolean fromWatcher, boolean decLockNum){
		ScreenSaver2Activity.startOnDefault(fromWatcher, decLockNum);
	}
	public static void openScreenSaver(boolean fromWatcher, boolean decLockNum,
			int actiontype) {
		ScreenSaver2Activity.startOnDefault(fromWatcher, decLockNum, actiontype);
	}
	/**
	 * Holds a StatusChangedListener despite the field name; it is set through setCommonDepend.
	 */
	private static StatusChangedListener iCommonDepend = null;
	public static StatusChangedListener getICommonDepend() {
		return iCommonDepend;
	}
	public static void setCommonDepend(StatusChangedListener depend) {
		iCommonDepend = depend;
	}
}
