/*
 * Card controller for the detail view. It inflates the layout and keeps the root as the
 * WeatherDetailCardView. On each update it takes the apparent temperature, humidity and pressure
 * from the first daily entry and the UV index from the first hourly entry, then binds them. onShow
 * switches the descriptions to marquee scrolling, and onResume switches them back to end
 * truncation.
 */
package com.obsarel.weather.internal.ui.detail;

import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.DataCard;

public final class WeatherDetailPresenter extends DataCard {
    private WeatherDetailCardView cardView2;

    @Override
    protected final void onViewCreated(View view) {
        cardView2 = (WeatherDetailCardView) view;
    }

    @Override
    public final void updateData(WeatherDailyData[] dailyData, WeatherAlertData[] weatherAlertData,
                                 WeatherHourlyData[] hourlyData, WeatherSunPhaseTimeData sunPhaseTime) {
        // −100 is the missing-value marker that bindData checks for each reading.
        int temperature = -100; //当天体感温度
        int humidity = -100; //当天相对湿度
        float visibility = -100; //当天气压
        int uvIndex = -100; //第一个小时的紫外线指数
        if (dailyData != null && dailyData.length > 0) {
            temperature = dailyData[0].getApparentTemperature();
            humidity = dailyData[0].getRelativeHumidity();
            visibility = dailyData[0].getP_mb();
        }
        if (hourlyData != null && hourlyData.length > 0) {
            uvIndex = hourlyData[0].getUVI();
        }
        // The card is rebound only when at least one reading is present. When all four are
        // missing, it keeps whatever it showed before.
        if (temperature != -100 || humidity != -100 || visibility != -100 || uvIndex != -100) {
            cardView2.bindData(temperature, humidity, visibility, uvIndex);
        }

    }

    @Override
    protected final View createView(LayoutInflater inflater, View bodyContainer) {
        // With a null root, the inflated root is returned as-is, so onViewCreated can cast it to
        // WeatherDetailCardView. Its XML layout_ attributes are not applied here.
        return inflater.inflate(R.layout.obsarel_weather_card_weather_detail, null);
    }

    @Override
    public void onShow() {
        cardView2.setMarqueeEllipsize();
    }

    @Override
    public void onResume() {
        cardView2.setEllipsizeEnd();
    }
}
