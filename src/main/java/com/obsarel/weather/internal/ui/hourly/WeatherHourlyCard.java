/*
 * A weather card that turns today's data, hourly forecasts and sunrise/sunset times into an array
 * of 28 hourly items for a WeatherHourlyCardView. updateData takes the first daily entry and
 * builds the items. It then binds them and shows the card, or hides the card when the data is
 * short or no view has been cached yet. onViewCreated caches that view. onResume and onPause call
 * into it without a null check, so they need onViewCreated to have run first.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.logic.WeatherLogger;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.DataCard;
import com.obsarel.weather.internal.ui.WeatherDisplayUtils;
import com.obsarel.weather.utils.SDKIconUtils;

import java.util.Calendar;

public final class WeatherHourlyCard extends DataCard {

    private WeatherHourlyCardView cardView3 = null;
    private Context context = null;

    public WeatherHourlyCard(Context context) {
        this.context = context;
    }

    @Override
    protected final View createView(LayoutInflater paramLayoutInflater, View paramView) {
        View view = paramLayoutInflater.inflate(R.layout.obsarel_weather_card_weather_hour, null);
        return view;
    }

    /**
     * Returns null unless the context and all three inputs are present and the hourly array has
     * more than 24 entries, so indexes 0 through 24 can be read. Null inputs are logged one by
     * one, but a short hourly array returns null with no log.
     */
    private HourlyItem[] buildHourlyItems(WeatherDailyData paramWeatherDailyData, WeatherHourlyData[] paramArrayOfWeatherHourlyData,
            WeatherSunPhaseTimeData paramWeatherSunPhaseTimeData) {
        HourlyItem[] arrayOfHourlyItem = null;

        if ((context == null) || (paramWeatherDailyData == null) || (paramArrayOfWeatherHourlyData == null) ||
                (paramArrayOfWeatherHourlyData.length <= 24) || (paramWeatherSunPhaseTimeData == null)) {
            if (paramWeatherDailyData == null) {
                WeatherLogger.logDebug("WeatherHourlyCard", "No weather data: today");
            }
            if (paramArrayOfWeatherHourlyData == null) {
                WeatherLogger.logDebug("WeatherHourlyCard", "No weather data: hourly");
            }
            if (paramWeatherSunPhaseTimeData == null) {
                WeatherLogger.logDebug("WeatherHourlyCard", "No weather data: sunPhase");
            }
            return null;
        }
        // Slot 0 is "now", up to 25 hourly items follow, and at most one sunrise and one sunset
        // item are inserted: 1 + 25 + 2 = 28. Null hours are skipped, so trailing slots stay null.
        arrayOfHourlyItem = new HourlyItem[28];
        // i and j record whether the sunrise and sunset items are already in, so each is added at
        // most once even if that hour appears twice in the forecast.
        boolean i = false;
        boolean j = false;
        String str1 = paramWeatherSunPhaseTimeData.getSr();
        String str2 = paramWeatherSunPhaseTimeData.getSs();
        // m and n are the sunrise and sunset hours. They pick the day or night icon variant for
        // each hour and mark after which hour the sun items go.
        int m = WeatherDisplayUtils.parseHour(str1);
        int n = WeatherDisplayUtils.parseHour(str2);

        WeatherHourlyData firstHour = paramArrayOfWeatherHourlyData[0];
        int i2 = paramWeatherDailyData.getTemperatureNow();
        KWeatherType localKWeatherType = paramWeatherDailyData.getWeatherTypeNow();
        String now_icon = null;
        if (localKWeatherType != null) {
            // The "now" icon uses the hour of the first forecast entry when there is one,
            // otherwise the device's current hour of day.
            if (firstHour == null) {
                Calendar localCalendar = Calendar.getInstance();
                now_icon = SDKIconUtils.getIcon(localKWeatherType.getWeatherIcon(localCalendar
                        .get(Calendar.HOUR_OF_DAY), m, n));
            } else {
                now_icon = SDKIconUtils.getIcon(localKWeatherType.getWeatherIcon(
                        paramArrayOfWeatherHourlyData[0].getH(), m, n));
            }
        }

        String str3 = WeatherDisplayUtils.formatTemperatureWithUnit(i2, false);
        arrayOfHourlyItem[0] = new HourlyItem(context.getResources().getString(R.string.obsarel_weather_24_hour_now),
                now_icon, str3);
        int i3 = 1;

        // i4 walks the input, and i3 is the next free output slot, which can run ahead of i4 once
        // sun items are inserted.
        for (int i4 = 0; i4 < 25; i4++) {
            if (paramArrayOfWeatherHourlyData[i4] == null) {
                continue;
            }
            int i5 = paramArrayOfWeatherHourlyData[i4].getH();

            String icon;
            String title = WeatherDisplayUtils.formatHourLabel(i5);

            int[] arrayOfInt = paramArrayOfWeatherHourlyData[i4].getWC();

            // Only the first weather code of an hour picks its icon.
            KWeatherType localKWeatherType2 = KWeatherType.getWeatherType(arrayOfInt[0]);
            int i6 = localKWeatherType2.getWeatherIcon(i5, m, n);
            icon = SDKIconUtils.getIcon(i6);

            int i7 = i3 + 1;
            arrayOfHourlyItem[i3] = new HourlyItem(title, icon, WeatherDisplayUtils.formatTemperatureWithUnit(
                    paramArrayOfWeatherHourlyData[i4].getTM(), false));

            // Example: with sunrise at 6, if the 06:00 item lands in slot k, the sunrise item
            // takes slot k+1 and every later hour moves one slot right. The sunrise time string
            // becomes the title and the sunrise label becomes the value.
            if ((!i) && (i5 == m)) {
                int i8 = i7 + 1;
                arrayOfHourlyItem[i7] = new HourlyItem(str1, SDKIconUtils.getIcon(61705),
                        this.context.getResources().getString(R.string.obsarel_weather_sun_rise));
                i = true;
                i7 = i8;
            }
            if ((!j) && (i5 == n)) {
                j = true;
                arrayOfHourlyItem[i7] = new HourlyItem(str2, SDKIconUtils.getIcon(61712),
                        this.context.getResources().getString(R.string.obsarel_weather_sun_drop));
                i7++;
            }
            i3 = i7;
        }

        return arrayOfHourlyItem;
    }

    @Override
    protected final void onViewCreated(View paramView) {
        this.cardView3 = ((WeatherHourlyCardView) paramView);
    }

    @Override
    public void updateData(WeatherDailyData[] paramArrayOfWeatherDailyData,
            WeatherAlertData[] paramArrayOfWeatherAlertData, WeatherHourlyData[] paramArrayOfWeatherHourlyData,
            WeatherSunPhaseTimeData paramWeatherSunPhaseTimeData) {
        WeatherLogger.logDebug("WeatherHourlyCard", "Update: updating...");
        WeatherDailyData localWeatherDailyData = null;
        if ((paramArrayOfWeatherDailyData != null) && (paramArrayOfWeatherDailyData.length > 0)) {
            localWeatherDailyData = paramArrayOfWeatherDailyData[0];
        }
        HourlyItem[] arrayOfHourlyItem = buildHourlyItems(localWeatherDailyData, paramArrayOfWeatherHourlyData,
                paramWeatherSunPhaseTimeData);

        // buildHourlyItems returns either null or an array of exactly 28, so in practice only a
        // null result hides the card here.
        if ((arrayOfHourlyItem == null) || (arrayOfHourlyItem.length < 28)) {
            WeatherLogger.logDebug("WeatherHourlyCard", "Update: failed 2");
            setVisibility2(View.GONE);
        } else if (this.cardView3 != null) {
            WeatherLogger.logDebug("WeatherHourlyCard", "Update: done");
            setVisibility2(View.VISIBLE);
            this.cardView3.bindData(arrayOfHourlyItem);
        } else {
            WeatherLogger.logDebug("WeatherHourlyCard", "Update: failed 1");
            setVisibility2(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Runs on resume to reset the strip's scroll position.
        this.cardView3.resetScroll();
    }

    @Override
    public void onPause() {
        // Clears the strip's items while paused; updateData must bind them again before they show.
        this.cardView3.clearItems();
    }
}
