/*
 * Receives screen-saver lifecycle callbacks from the library; ScreenSaverApplication registers it.
 * Most callbacks only log. When the screen-saver activity attaches, a location request goes out,
 * and tapping the settings menu item opens SettingActivity.
 */
package com.eltavio.standard;

import android.content.Intent;

import com.eltavio.standard.location.LocationController;
import com.eltavio.standard.setting.SettingActivity;
import com.alterel.screensaversdk.screensaver.callback.ScreenSaverListener;
import com.cmcm.common.log.CMLog;

class ScreenSaverEventListener implements ScreenSaverListener {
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
        // A fresh location is requested on each attach, and WeatherDataProvider later reads it
        // through LocationController.getLocation().
        CMLog.logDebug("ScreenSaverApplication", "OnActivityAttach");

        //请求定位
        LocationController.getInstance().requestLocation();
    }

    @Override
    public void OnCollapsing() {
        CMLog.logDebug("ScreenSaverApplication", "OnCollapsing");
    }

    @Override
    public void OnMenuSettingClicked() {
        CMLog.logDebug("ScreenSaverApplication", "OnMenuSettingClicked");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        Intent intent = new Intent(application.getApplicationContext(), SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getApplicationContext().startActivity(intent);
    }

    @Override
    public void OnPlugWithScreenSaver(boolean hasOpen) {
        CMLog.logDebugFormat("ScreenSaverApplication", "OnPlugWithScreenSaver, hasOpen: %s", hasOpen);
    }

    @Override
    public void OnScreenSaverOpen() {
        CMLog.logDebug("ScreenSaverApplication", "OnScreenSaverOpen");
    }

    @Override
    public void OnScreenSaverPullWeatherStart() {
        CMLog.logDebug("ScreenSaverApplication", "OnScreenSaverPullWeatherStart");
    }

    @Override
    public void OnUIPause() {
        CMLog.logDebug("ScreenSaverApplication", "OnUIPause");
    }

    @Override
    public void OnUIResume() {
        CMLog.logDebug("ScreenSaverApplication", "OnUIResume");
    }

    @Override
    public void OnUnplug(boolean hasOpen) {
        CMLog.logDebugFormat("ScreenSaverApplication", "OnUnplug, hasOpen: %s", hasOpen);
    }
}
