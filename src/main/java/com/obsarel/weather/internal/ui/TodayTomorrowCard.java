/*
 * Shows today's and tomorrow's weather icon, description and low / high temperature range, taken
 * from the first two daily entries. onViewCreated looks up the six text views and sets the custom
 * font on both icon views, whose text comes from SDKIconUtils.getIcon. updateData then fills them.
 * When fewer than two daily entries arrive, neither day is updated. Today's icon can depend on the
 * first hourly entry and the sun phase; tomorrow's uses only its own weather type.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.utils.SDKIconUtils;

/**
 * 今天、明天气温卡片
 */
public final class TodayTomorrowCard extends DataCard {

    private StyleTextView todayIconView = null;
    private StyleTextView tomorrowIconView = null;

    private StyleTextView todayDescView = null;
    private StyleTextView tomorrowDescView = null;

    private StyleTextView todayContentView = null;
    private StyleTextView tomorrowContentView = null;

    private final Context context;

    public TodayTomorrowCard(Context context) {
        this.context = context;
    }

    @Override
    protected final void onViewCreated(View view) {

        // Views that are missing from the layout stay null, and updateData then skips that day.
        todayIconView = (StyleTextView) view
                .findViewById(R.id.obsarel_weather_card_today_tomorrow_iconview_1);
        if (todayIconView != null) {
            todayIconView
                    .setTypeface("fonts/obsarel_weather_font_custom.ttf");
        }

        tomorrowIconView = (StyleTextView) view
                .findViewById(R.id.obsarel_weather_card_today_tomorrow_iconview_2);
        if (tomorrowIconView != null) {
            tomorrowIconView
                    .setTypeface("fonts/obsarel_weather_font_custom.ttf");
        }

        todayDescView = (StyleTextView) view
                .findViewById(R.id.obsarel_weather_card_today_tomorrow_icon_description_1);
        tomorrowDescView = (StyleTextView) view
                .findViewById(R.id.obsarel_weather_card_today_tomorrow_icon_description_2);

        todayContentView = (StyleTextView) view
                .findViewById(R.id.obsarel_weather_card_today_tomorrow_small_content_1);
        tomorrowContentView = (StyleTextView) view
                .findViewById(R.id.obsarel_weather_card_today_tomorrow_small_content_2);
    }

    @Override
    public final void updateData(WeatherDailyData[] dailyData,
                           WeatherAlertData[] alertData, WeatherHourlyData[] hourlyData,
                           WeatherSunPhaseTimeData sunPhaseData) {

        WeatherDailyData todayData = null;
        WeatherDailyData tomorrowData = null;
        // Both days need at least two entries; a single entry leaves today unchanged as well.
        if (dailyData != null && dailyData.length > 1) {

            todayData = dailyData[0];
            tomorrowData = dailyData[1];
        }

        // Returns before touching any view when no context was given.
        if (context == null) {
            return;
        }
        // today
        if (todayData != null) {
            // All three views of a day must exist, or that whole day is skipped.
            if (todayContentView != null
                    && todayIconView != null
                    && todayDescView != null) {

                int tempLow = todayData.getTemperatureLow();
                int tempHigh = todayData.getTemperatureHigh();
                KWeatherType weatherToday = todayData.getWeatherTypeToday();

                String lowTempText = WeatherDisplayUtils.formatTemperature(tempLow);
                String highTempText = WeatherDisplayUtils.formatTemperatureWithUnit(tempHigh, false);

                // With no weather type, the icon and description keep their previous text, but the
                // temperature range still updates.
                if (weatherToday != null) {

                    String iconText;

                    // With hourly data and a sun phase, the icon comes from the first hourly entry
                    // and the sun phase; otherwise it is the type's plain icon.
                    if (hourlyData != null && hourlyData.length > 0 && sunPhaseData != null) {

                        WeatherHourlyData todayFirstHourData = hourlyData[0];
                        int weatherIconIndex = weatherToday
                                .getWeatherIcon(todayFirstHourData, sunPhaseData);
                        iconText = SDKIconUtils.getIcon(weatherIconIndex);
                    } else {
                        int weatherIcon = weatherToday.getWeatherIcon();
                        iconText = SDKIconUtils.getIcon(weatherIcon);
                    }

                    todayIconView.setText(iconText);

                    todayDescView.setText(weatherToday.getWeatherDesc());
                }

                // Low and high are joined by " / "; only the high is formatted through
                // formatTemperatureWithUnit.
                todayContentView.setText(lowTempText + " / "
                        + highTempText);
            }
        }

        // tomorrow
        if (tomorrowData != null) {

            if (tomorrowContentView != null
                    && tomorrowIconView != null
                    && tomorrowDescView != null) {

                int tempLow = tomorrowData.getTemperatureLow();
                int tempHigh = tomorrowData.getTemperatureHigh();
                // Unlike today, tomorrow's type comes from getWeatherTypeNow, and its icon from
                // getWeatherIcon(false), with no hourly or sun-phase input.
                KWeatherType weatherTomorrow = tomorrowData.getWeatherTypeNow();

                String lowTempText = WeatherDisplayUtils.formatTemperature(tempLow);
                String highTempText = WeatherDisplayUtils.formatTemperatureWithUnit(tempHigh, false);

                if (weatherTomorrow != null) {

                    int weatherIcon = weatherTomorrow
                            .getWeatherIcon(false);
                    String iconText = SDKIconUtils.getIcon(weatherIcon);

                    tomorrowIconView.setText(iconText);

                    tomorrowDescView.setText(weatherTomorrow.getWeatherDesc());
                }

                tomorrowContentView.setText(lowTempText + " / "
                        + highTempText);
            }
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, View parent) {
        // Inflated with no root, so it is not attached here and parent is unused.
        View v = inflater.inflate(R.layout.obsarel_weather_card_today_tomorrow,
                null);

        return v;
    }
}
