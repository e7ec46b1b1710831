/*
 * A card showing one of three advice panels, chosen by the style given at construction, fed from
 * today's daily data and the first hourly entry. onViewCreated hides the view and passes it the
 * context and style, in that order, so it can fill its fixed labels. updateData makes the view
 * visible and hands it the extracted values. onShow switches the view's texts to marquee scrolling
 * and onResume switches them back to end truncation.
 */
package com.obsarel.weather.internal.ui.lifeindex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.DataCard;

public final class LifeIndexCard extends DataCard {

    private int style;
    private WeatherLifeIndexCardView cardView4;
    private final Context context;

    public LifeIndexCard(Context context, int style) {
        this.style = style;
        this.context = context;
    }

    @Override
    protected final View createView(LayoutInflater paramLayoutInflater, View paramView) {
        View view = paramLayoutInflater.inflate(R.layout.obsarel_weather_card_weather_life_index,
                null);
        return view;
    }

    @Override
    protected final void onViewCreated(View paramView) {
        // The card starts hidden and appears only once updateData runs.
        paramView.setVisibility(View.GONE);
        this.cardView4 = ((WeatherLifeIndexCardView) paramView);
        // The context must be set before the style, because setStyle skips its label and icon
        // setup while the view's context is null.
        this.cardView4.setContext(this.context);
        this.cardView4.setStyle(this.style);
    }

    @Override
    public void onShow() {
        this.cardView4.marqueeEllipsis();
    }

    @Override
    public void updateData(WeatherDailyData[] paramArrayOfWeatherDailyData,
            WeatherAlertData[] paramArrayOfWeatherAlertData, WeatherHourlyData[] paramArrayOfWeatherHourlyData,
            WeatherSunPhaseTimeData paramWeatherSunPhaseTimeData) {
        this.cardView4.setVisibility(View.VISIBLE);

        WeatherDailyData localWeatherDailyData = null;
        // -100 marks a value that could not be read, since no daily data arrived. The same marker
        // is passed to the view.
        int weatherCode = -100;
        int temperature = -100;
        int humidity = -100;
        String kphBeaufort = null;
        float vkm = -100;
        int currentTemp = -100;
        int lowTemp = -100;
        int wd = -100;
        float pmb = -100;
        if ((paramArrayOfWeatherDailyData != null) && (paramArrayOfWeatherDailyData.length > 0)) {
            localWeatherDailyData = paramArrayOfWeatherDailyData[0];
            // Only the first of today's weather codes is used.
            weatherCode = localWeatherDailyData.getWeatherCodesToday()[0];
            temperature = localWeatherDailyData.getTemperatureHigh();
            humidity = localWeatherDailyData.getRelativeHumidity();
            kphBeaufort = localWeatherDailyData.getKph();
            vkm = localWeatherDailyData.getVkm();
            currentTemp = localWeatherDailyData.getTemperatureNow();
            lowTemp = localWeatherDailyData.getTemperatureLow();
            wd = localWeatherDailyData.getWd();
            pmb = localWeatherDailyData.getP_mb();
        }

        int uvi = -100;
        if ((paramArrayOfWeatherHourlyData != null) && (paramArrayOfWeatherHourlyData.length > 0)) {
            // The UV index comes from the first hourly entry only.
            uvi = paramArrayOfWeatherHourlyData[0].getUVI();
        }

        this.cardView4.updateValues(weatherCode, temperature, humidity, kphBeaufort, vkm, currentTemp, lowTemp, wd,
                pmb, uvi);
    }

    @Override
    public void onResume() {
        this.cardView4.endEllipsis();
    }
}
