/*
 * Runs one weather refresh pass on a WeatherMainLayout: stops the pull refresh indicator,
 * refreshes the city name, loads daily, hourly, alert and sun data into the layout's fields, then
 * calls bindCardData. A fetch that fails its check is logged and leaves the earlier field value in
 * place.
 */
package com.obsarel.weather.internal.ui;

import com.obsarel.weather.internal.logic.WeatherLogger;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

class WeatherUpdateTask implements Runnable {
    final WeatherMainLayout owner;

    WeatherUpdateTask(WeatherMainLayout owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final String tag = "WeatherMainLayout";
        WeatherLogger.logDebug(tag, "updateWeather: updating");

        this.owner.pullRefreshView.finishRefresh();
        this.owner.refreshCityName();

        WeatherDailyData[] daily = this.owner.getDailyData(10);
        // Ten days are requested but six are enough; e.g. a 5-entry array is rejected and the old
        // dailyData stays.
        if ((daily != null) && (daily.length >= 6)) {
            WeatherLogger.logDebug(tag, "SUCCEEDED: weather 10d data ready");
            this.owner.dailyData = daily;
        } else {
            WeatherLogger.logError(tag, "ERROR: no weather 10d data");
        }
        WeatherHourlyData[] hourly = this.owner.getHourlyData();
        if (hourly == null || hourly.length < 1) {
            WeatherLogger.logError(tag, "ERROR: no weather hourly data");
        } else {
            WeatherLogger.logDebug(tag, "SUCCEEDED: weather hourly data ready");
            this.owner.hourlyData = hourly;
        }
        // Alerts are stored without a check, so a null result replaces earlier alerts.
        this.owner.alertData = this.owner.getWeatherAlertDatas();

        WeatherSunPhaseTimeData sun = this.owner.getSunData();
        if (sun == null) {
            WeatherLogger.logError(tag, "ERROR: no weather sun phase data");
        } else {
            WeatherLogger.logDebug(tag, "SUCCEEDED: weather sun phase data ready");
            this.owner.sunData = sun;
        }
        this.owner.bindCardData();
    }
}
