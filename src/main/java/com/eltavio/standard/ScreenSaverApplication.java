/*
 * Sets up shared services in every process the app starts and connects the screen-saver library to
 * this app's callbacks. onCreate starts logging, preferences, crash handling and reporting, and
 * loads a native location library. It then registers the screen-saver, weather-UI, battery-usage
 * and weather-data hooks. On first use or after a version change it turns the screen saver on and
 * stores the new version code. Last, it branches on the process name, and only the ':worker'
 * process initializes LocationController.
 */
package com.eltavio.standard;

import android.app.Application;
import android.util.Log;

import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.support.DeviceStatus;
import com.eltavio.standard.support.NativeLibLoader;
import com.eltavio.standard.support.PreferencesManager;
import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.alterel.screensaversdk.screensaver.WeatherSDKHelper;
import com.alterel.screensaversdk.screensaver.callback.ScreenSaverListener;
import com.alterel.screensaversdk.screensaver.callback.WeatherUIListener;
import com.alterel.screensaversdk.screensaver.util.IWeatherSDKHelperImpl;
import com.cmcm.common.agent.ReportAgent;
import com.cmcm.common.dump.CrashHandler;
import com.cmcm.common.log.CMLog;

public class ScreenSaverApplication extends Application {
    /**
     * These helpers are built during construction, before onCreate runs, and each keeps a
     * reference back to this application.
     */
    private ScreenSaverListener screenSaverListener = new ScreenSaverEventListener(this);
    private WeatherUIListener weatherUiListener = new WeatherUiEventListener(this);
    private IWeatherSDKHelperImpl weatherHelperImpl = new WeatherDataProvider(this);

    @Override
    public void onCreate() {
        super.onCreate();
        CMLog.initDebug(this, false);

        // PreferencesManager is initialized here, ahead of the getInstance() calls in the version
        // check below.
        PreferencesManager.init(this);
        CrashHandler.init(this, new CrashConfig(this));
        ReportAgent.start(new ApplicationDepend(this));

        // The native library is loaded in every process, before the process-name branch.
        new NativeLibLoader(this, "locSDK6a", "liblocSDK6a.so").loadLib();

        ScreenSaverHelper.setDebug(false);
        ScreenSaverHelper screenSaverHelper = ScreenSaverHelper.getInst(this);
        screenSaverHelper.init();

        screenSaverHelper.setScreenSaverListener(this.screenSaverListener);
        screenSaverHelper.setWeatherUIListener(this.weatherUiListener);
        screenSaverHelper.setPhoneModulesBatteryUsageDepend(new BatteryUsageEstimator(this));


        //第一次 + 升级 打开锁屏
        int versionCode = DeviceStatus.getVersionCode(getApplicationContext());
        // The stored code is overwritten right after, so this runs once per install or update; an
        // update turns the screen saver back on even if it had been switched off.
        if(PreferencesManager.getInstance().getOldVersionCode() == -1 || PreferencesManager.getInstance().getOldVersionCode() != versionCode) {
            CMLog.logDebug("ScreenSaverApplication", "isFirstUse or update");

            ScreenSaverConfigManager configMgr = ScreenSaverConfigManager.getInstance(this);
            configMgr.setScreenSaverEnabled(true);

            //记录
            PreferencesManager.getInstance().setOldVersionCode(versionCode);
        }

        WeatherSDKHelper.getInst().setWeatherHelperImpl(weatherHelperImpl);

        String processName = DeviceStatus.getProcessName(getApplicationContext());
        Log.d("Boot", "Application onCreate: " + processName + " " + versionCode);
        CMLog.logWarn("ScreenSaverApplication", "Application onCreate: " + processName);
        // Startup stops with an exception on a null process name, because the branches below call
        // equals on it.
        if(processName == null) {
            throw  new NullPointerException("Serious Error: processName == null");
        }

        // The main process matches the bare package name and only logs here. Any name other than
        // the package or ':worker' falls through with no extra setup.
        if (processName.equals(getPackageName())) {
            // 运行在主进程

            CMLog.logDebug("ScreenSaverApplication", "主进程启动 loadLib");

        }
        else if(processName.equals(getPackageName() + ":worker")) {
            // 运行在worker进程

            CMLog.logDebug("ScreenSaverApplication", "worker启动 ");

            LocationController.init(getApplicationContext());

            int batteryLevel = DeviceStatus.getBatteryLevel();
            CMLog.logDebug("ScreenSaverApplication", "lgy level " + batteryLevel);

        }
    }
}
