/*
 * Receives weather-screen button and pull-to-refresh events from the screen-saver library and logs
 * each with the city number it carries. No handler changes state or starts an action.
 * ScreenSaverApplication registers it through setWeatherUIListener.
 */
package com.eltavio.standard;

import com.alterel.screensaversdk.screensaver.callback.WeatherUIListener;
import com.cmcm.common.log.CMLog;

class WeatherUiEventListener implements WeatherUIListener {
    final ScreenSaverApplication application;

    WeatherUiEventListener(ScreenSaverApplication application) {
        this.application = application;
    }

    @Override
    public void OnBackButtonClicked(int cityNum) {
        CMLog.logDebug("ScreenSaverApplication", "OnBackButtonClicked:" + cityNum);
    }

    @Override
    public void OnCityChangeButtonClicked(int cityNum) {
        CMLog.logDebug("ScreenSaverApplication", "OnCityChangeButtonClicked:" + cityNum);
    }

    @Override
    public void OnPullDownRefreshed(int cityNum) {
        CMLog.logDebug("ScreenSaverApplication", "OnPullDownRefreshed:" + cityNum);
    }

    @Override
    public void OnSettingButtonClicked(int cityNum) {
        CMLog.logDebug("ScreenSaverApplication", "OnSettingButtonClicked:" + cityNum);
    }
}
