/*
 * Turns wind direction and speed into two lines of text and drives the shared wind animation.
 * updateWind caches its inputs, then chooses a speed string from the unit in the settings fetcher:
 * the km/h value, the mph value, or a conversion of the km/h value. It writes either the direction
 * and speed lines or a placeholder into the text view. It then gives WindAnimationController a
 * Beaufort-unit speed and starts it, or sets "0" and stops it. onFinishInflate must run before
 * updateWind, because it finds the text view and registers the wind view as a listener.
 */
package com.obsarel.weather.internal.ui.wind;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.ui.LifeIndexFormatter;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

/**
 * 风力卡片
 * 
 */
public class WeatherWindCardView extends LinearLayout {
    private TextView textView;
    /**
     * Each constructor builds this label once from the application context's resources, with ": "
     * appended.
     */
    private String directionLabel;
    private String speedLabel;
    private Resources resources;
    /**
     * Cached so refresh can replay the last update; -1 and -100 are treated as no direction.
     */
    private int windDirection;// 风向
    private String kphValue;// km/h
    private String mphValue;// mph

    public WeatherWindCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resources = PlatformEnvManager.getInstance().getApplicationContext()
                .getResources();
        directionLabel = resources
                .getString(R.string.obsarel_weather_ad_wind_direction)
                + ": ";
        speedLabel = resources.getString(R.string.obsarel_weather_ad_wind_speed)
                + ": ";
    }

    public WeatherWindCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = PlatformEnvManager.getInstance().getApplicationContext()
                .getResources();
        directionLabel = resources
                .getString(R.string.obsarel_weather_ad_wind_direction)
                + ": ";
        speedLabel = resources.getString(R.string.obsarel_weather_ad_wind_speed)
                + ": ";

    }

    public WeatherWindCardView(Context context) {
        super(context);
        resources = PlatformEnvManager.getInstance().getApplicationContext()
                .getResources();
        directionLabel = resources
                .getString(R.string.obsarel_weather_ad_wind_direction)
                + ": ";
        speedLabel = resources.getString(R.string.obsarel_weather_ad_wind_speed)
                + ": ";

    }

    /**
     * 判断风力数据是否有意义，譬如数据为0或者 "" 或者0~0，以及小的值范围为0,譬如 0~1,都算数据无效；无法解析的数据也算无效
     */
    private boolean isValidWindValue(String windValue) {
        boolean isValid = true;
        if (!TextUtils.isEmpty(windValue)) {
            try {
                if (windValue.contains("~")) {
                    String[] windValues = windValue.split("~");
                    String valueOne = windValues[0];
                    String valueTwo = windValues[1];
                    float valueOneFloat = Float.parseFloat(valueOne);
                    float valueTwoFloat = Float.parseFloat(valueTwo);
                    if (valueOneFloat == 0 || valueTwoFloat == 0
                            || valueOneFloat > valueTwoFloat) {
                        isValid = false;
                    }
                } else {
                    float value = Float.parseFloat(windValue);
                    if (value == 0) {
                        isValid = false;
                    }
                }
            } catch (Exception e) {
                isValid = false;
            }
        } else {
            isValid = false;
        }
        return isValid;
    }

    public void refresh() {
        updateWind(windDirection, kphValue, mphValue);
    }

    public void updateWind(int _windDirection, String _kph, String _mph) {

        String windSpeed;

        // The unit defaults to the km/h label. The setting's index picks from the wind_speed_unit
        // array only when it is within the array's bounds.
        String[] windSpeeds = resources.getStringArray(R.array.wind_speed_unit);
        String windSpeedUnitString = resources
                .getString(R.string.obsarel_wind_speed_km_unit);
        IWeatherSettingDataFetcher weatherSettingDataFetcher = WeatherDataManager
                .getInstance().getWeatherSettingDataFetcher();
        if (weatherSettingDataFetcher != null) {
            int windSpeedUnit = weatherSettingDataFetcher.getWindSpeedUnit();
            if (windSpeedUnit < windSpeeds.length) {
                windSpeedUnitString = windSpeeds[windSpeedUnit];
            }
        }

        // Stored before formatting so refresh can reuse them.
        windDirection = _windDirection;
        kphValue = _kph;
        mphValue = _mph;
        // Units are matched by their localized label text. Any label other than km/h or mph gets a
        // conversion of the km/h value.
        if (windSpeedUnitString.equals(resources
                .getString(R.string.obsarel_wind_speed_km_unit))) {
            windSpeed = kphValue;
        } else if (windSpeedUnitString.equals(resources
                .getString(R.string.obsarel_wind_speed_mph_unit))) {
            windSpeed = mphValue;
        } else {
            windSpeed = LifeIndexFormatter.convertWindSpeed(kphValue, windSpeedUnitString);
        }

        // The text needs a usable direction (not -1 or -100) and a valid speed; otherwise both
        // lines show placeholders.
        if (windDirection != -1
                && windDirection != -100
                && isValidWindValue(windSpeed)) {
            // Long Beaufort-scale labels are shortened to their short unit forms for display.
            if (windSpeedUnitString.equals("风力等级")) {
                windSpeedUnitString = "级";
            }
            if (windSpeedUnitString.equals("風力等級")) {
                windSpeedUnitString = "級";
            }
            if (windSpeedUnitString.equals("Beaufort scale")) {
                windSpeedUnitString = "Beaufort";
            }

            String direction = directionLabel
                    + LifeIndexFormatter.getWindDirectionName(windDirection);
            StringBuilder sb = new StringBuilder();
            sb.append(direction).append("\n");
            // A direction of 0 passes the check above but still shows the speed placeholder.
            if (windSpeed != null && windDirection != 0) {
                sb.append(speedLabel).append(windSpeed).append(" ") // 风速
                        .append(windSpeedUnitString); // 风力单位
            } else {
                sb.append(speedLabel).append("-- --");
            }
            textView.setText(sb.toString());
        } else {
            textView.setText(" \n-- --");
        }

        // This test is not the same as the text test: direction 0 stops the animation, while -1
        // can still start it. The speed is always converted from km/h into Beaufort units,
        // whatever unit is displayed.
        if (windDirection != 0 && windDirection != -100
                && isValidWindValue(windSpeed)) {
            WindAnimationController
                    .getInstance()
                    .setWindSpeed(
                            LifeIndexFormatter
                                    .convertWindSpeed(
                                            kphValue,
                                            getResources()
                                                    .getString(
                                                            R.string.obsarel_wind_speed_beaufort_unit)));
            WindAnimationController.getInstance().startAnimation();
        } else {
            WindAnimationController.getInstance().setWindSpeed("0");
            WindAnimationController.getInstance().stopAnimation();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast requires the view with id weather_wind_windView to implement
        // WindAnimationListener.
        textView = (TextView) findViewById(R.id.weather_wind_from);
        WindAnimationController.getInstance().addListener(
                (WindAnimationListener) findViewById(R.id.weather_wind_windView));
    }
}
