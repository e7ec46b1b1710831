/*
 * Creates a WeatherSettingView, initialises it with the settings data fetcher from the
 * WeatherDataManager singleton, and keeps the most recently created view.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;

import com.obsarel.weather.controler.WeatherDataManager;

public class SettingViewFactory {
    private WeatherSettingView settingView;

    public WeatherSettingView createSettingView(Context context) {
        settingView = new WeatherSettingView(context);
        settingView.init(WeatherDataManager.getInstance().getWeatherSettingDataFetcher());
        return settingView;
    }
}
