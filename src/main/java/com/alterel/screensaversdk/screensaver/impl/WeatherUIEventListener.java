/*
 * Handles weather panel UI events by forwarding each fromStateId to WeatherUiCallbackHub. The
 * setting-back event instead only shows a short toast. A pull-down refresh first asks the
 * manager's fetchers for new data, then notifies the hub.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.widget.Toast;

import com.alterel.screensaversdk.screensaver.callback.WeatherUiCallbackHub;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.talvelor.chargereport.SharedIntHolder;

class WeatherUIEventListener implements IUIEventListener {

    final WeatherManager weatherManager;

    WeatherUIEventListener(WeatherManager weatherManager) {
        this.weatherManager = weatherManager;
    }

    @Override
    public void onBackButtonClicked(int fromStateId) {
        // The shared state is written before the hub is notified; no other event here changes it.
        SharedIntHolder.setState(6);
        WeatherUiCallbackHub.getInstance().notifyBackClicked(fromStateId);
    }

    @Override
    public void onCityChangeButtonClicked(int fromStateId) {
        WeatherUiCallbackHub.getInstance().notifyCityChangeClicked(fromStateId);
    }

    @Override
    public void onSettingButtonClicked(int fromStateId) {
        WeatherUiCallbackHub.getInstance().notifySettingClicked(fromStateId);
    }

    @Override
    public void onSettingBackButtonClicked(int fromStateId) {
        Toast.makeText(weatherManager.context, "Setting back button clicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPullDownRefreshed(int fromStateId) {
        // Each fetcher is checked because it stays null until WeatherManager.init2 runs;
        // requestNewDatas does nothing in LocationDataFetcherImpl.
        if (null != weatherManager.weatherDataFetcher) {
            weatherManager.weatherDataFetcher.requestWeather(true);
        }

        if (null != weatherManager.locationFetcher) {
            weatherManager.locationFetcher.requestNewDatas();
        }

        WeatherUiCallbackHub.getInstance().notifyPullDownRefreshed(fromStateId);
    }
}
