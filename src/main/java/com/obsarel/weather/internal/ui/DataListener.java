package com.obsarel.weather.internal.ui;

import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

/**
 * A card that shows weather data; any of the four sets may be null.
 */
public interface DataListener {
    /**
     * Implementations must check each argument for null, since any set may be missing.
     */
    void updateData(WeatherDailyData[] daily, WeatherAlertData[] alert, WeatherHourlyData[] hourly, WeatherSunPhaseTimeData sun);
}
