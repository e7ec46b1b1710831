package com.eltavio.standard;

import android.content.Intent;

import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.setting.SettingActivity;
import com.alterel.screensaversdk.screensaver.callback.ScreenSaverListener;
import com.cmcm.common.log.AppLog;

/**
 * Screen saver callbacks. Most only log; settings and location requests are the only actions.
 */
class ScreenSaverEventListener implements ScreenSaverListener {
    /**
     * These timestamps are set at construction and never read in this class.
     */
    private long lastEventTime;
    private long lastRefreshTime;

    final ScreenSaverApplication application;

    ScreenSaverEventListener(ScreenSaverApplication application) {
        this.application = application;
        lastEventTime = 0;
        lastRefreshTime = 0;
    }

    @Override
    public void OnActivityAttach() {
        AppLog.logDebug("ScreenSaverApplication", "OnActivityAttach");

        //请求定位
        LocationController.getInstance().requestLocation();
    }

    @Override
    public void OnCollapsing() {
        AppLog.logDebug("ScreenSaverApplication", "OnCollapsing");
    }

    @Override
    public void OnMenuSettingClicked() {
        AppLog.logDebug("ScreenSaverApplication", "OnMenuSettingClicked");
        Intent intent = new Intent(application.getApplicationContext(), SettingActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    @Override
    public void OnPlugWithScreenSaver(boolean hasOpen) {
        AppLog.logDebugFormat("ScreenSaverApplication", "OnPlugWithScreenSaver, hasOpen: %s", hasOpen);
    }

    @Override
    public void OnScreenSaverOpen() {
        AppLog.logDebug("ScreenSaverApplication", "OnScreenSaverOpen");
    }

    @Override
    public void OnScreenSaverPullWeatherStart() {
        AppLog.logDebug("ScreenSaverApplication", "OnScreenSaverPullWeatherStart");
    }

    @Override
    public void OnUIPause() {
        AppLog.logDebug("ScreenSaverApplication", "OnUIPause");
    }

    @Override
    public void OnUIResume() {
        AppLog.logDebug("ScreenSaverApplication", "OnUIResume");
    }

    @Override
    public void OnUnplug(boolean hasOpen) {
        AppLog.logDebugFormat("ScreenSaverApplication", "OnUnplug, hasOpen: %s", hasOpen);
    }
}
