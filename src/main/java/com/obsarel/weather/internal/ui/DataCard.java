/*
 * Base for cards that take weather data: LinearLayoutForListView.updateCards passes daily, alert,
 * hourly and sun data to updateData, which does nothing here unless a subclass overrides it.
 */
package com.obsarel.weather.internal.ui;

import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

public abstract class DataCard extends BaseCard implements DataListener {
    @Override
    public void updateData(WeatherDailyData[] daily,WeatherAlertData[] alert, WeatherHourlyData[] hourly, WeatherSunPhaseTimeData sun) {}
}
