package com.eltavio.standard;

import com.alterel.screensaversdk.screensaver.callback.WeatherUIListener;
import com.cmcm.common.log.AppLog;

/**
 * Weather UI callbacks. Each one only logs the city index it receives.
 */
class WeatherUiEventListener implements WeatherUIListener {
    final ScreenSaverApplication application;

    WeatherUiEventListener(ScreenSaverApplication application) {
        this.application = application;
    }

    @Override
    public void OnBackButtonClicked(int cityNum) {
        AppLog.logDebug("ScreenSaverApplication", "OnBackButtonClicked:" + cityNum);
    }

    @Override
    public void OnCityChangeButtonClicked(int cityNum) {
        AppLog.logDebug("ScreenSaverApplication", "OnCityChangeButtonClicked:" + cityNum);
    }

    @Override
    public void OnPullDownRefreshed(int cityNum) {
        AppLog.logDebug("ScreenSaverApplication", "OnPullDownRefreshed:" + cityNum);
    }

    @Override
    public void OnSettingButtonClicked(int cityNum) {
        AppLog.logDebug("ScreenSaverApplication", "OnSettingButtonClicked:" + cityNum);
    }
}
