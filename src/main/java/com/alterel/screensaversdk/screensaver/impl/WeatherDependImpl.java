/*
 * Connects the screen saver's weather hooks to WeatherManager. The pane shows only when a cloud
 * setting enables it. initWeatherPanel runs the manager's full setup and registers a UI listener,
 * and updateWeather asks the data fetcher for new weather.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.alterel.screensaversdk.cloudconfig.CloudConfigHelper;
import com.alterel.screensaversdk.screensaver.ScreenSaverHelper;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;

public class WeatherDependImpl implements ScreenSaverNewDepend.IWeatherDepend {

    final WeatherManager weatherManager;

    public WeatherDependImpl(WeatherManager weatherManager) {
        this.weatherManager = weatherManager;
    }

    @Override
    public boolean isWeatherPaneShowEnable() {
        // The pane shows only when turn_on_weather_enterance equals exactly 1; the default 0 or
        // any other value hides it.
        int isShowWeatherEnterance = CloudConfigHelper.getCloudInt(CloudConfigHelper.oemName,
                "turn_on_weather_enterance", 0);
        return isShowWeatherEnterance == 1;
    }

    @Override
    public void initWeatherPanel() {
        WeatherManager.getInstance(ScreenSaverHelper.getContext()).init2();
        ScreenSaverNewDepend.setUiEventListener(new WeatherUIEventListener(weatherManager));
    }

    @Override
    public boolean isUseFahrenheitScreenSaverNew() {
        return false;
    }

    @Override
    public void enterWeather(int fromStateId) {

    }

    @Override
    public void updateWeather(){
        // The fetcher stays null until init2 has run, so an update before initWeatherPanel is
        // skipped.
        if (null != weatherManager.weatherDataFetcher) {
            weatherManager.weatherDataFetcher.requestWeather(false);
        }
    }
}
