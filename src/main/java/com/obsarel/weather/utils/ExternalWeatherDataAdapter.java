/*
 * Implements the weather data fetcher on top of the WeatherManager singleton and an injected data
 * adapter. Init installs the adapter and starts an update. Every data getter then reads from
 * WeatherManager, and only the city name comes from the adapter directly. Because the adapter is
 * handed to WeatherManager only in Init, Init has to run before the getters for WeatherManager to
 * serve this adapter's data.
 */
package com.obsarel.weather.utils;

import com.obsarel.weather.internal.datafetcher.IWeatherDataAdapter;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.logic.WeatherManager;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

public class ExternalWeatherDataAdapter implements IWeatherDataFetcher {

    private IWeatherDataAdapter adapter;

    public ExternalWeatherDataAdapter(IWeatherDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean Init(boolean async) {
        // Set before updateWeather, so the update started on the next line already runs through
        // this adapter. Init returns true whatever the update does.
        WeatherManager.getInstance().setDataAdapter(adapter);
        WeatherManager.getInstance().updateWeather(async);
        return true;
    }

    @Override
    public String getCityName() {
        // A null adapter yields an empty name instead of an exception.
        return adapter != null ? adapter.getCityName(1) : "";
    }

    @Override
    public WeatherAlertData[] getWeatherAlertData() {
        return WeatherManager.getInstance().getAlerts();
    }

    @Override
    public WeatherHourlyData[] getWeatherHourlyData(int cnt) {
        return WeatherManager.getInstance().getHourlyData(cnt);
    }

    @Override
    public WeatherDailyData[] getWeatherSevenDaysData(int cnt) {
        return WeatherManager.getInstance().getDailyData(cnt);
    }

    @Override
    public WeatherSunPhaseTimeData getWeatherSunPhaseTimeData() {
        return WeatherManager.getInstance().getSunPhaseData();
    }

    /**
     * forceFetch is not read; every call runs the same update. GeoUtils is notified only when
     * updateWeather returns true.
     */
    @Override
    public boolean requestWeather(boolean forceFetch) {
        boolean res = WeatherManager.getInstance().updateWeather();
        if (res) {
            GeoUtils.onWeatherRequested();
        }
        return res;
    }

}
