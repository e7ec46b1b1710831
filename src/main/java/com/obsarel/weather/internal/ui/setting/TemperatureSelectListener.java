/*
 * Applies a choice from the temperature dialog: it closes the dialogs, stores the unit in the
 * fetcher, updates the summary text and calls GeoUtils.onSettingsChanged.
 */
package com.obsarel.weather.internal.ui.setting;

import com.obsarel.weather.R;
import com.obsarel.weather.utils.GeoUtils;

class TemperatureSelectListener implements OptionSelectListener {

    final WeatherSettingView settingView;

    TemperatureSelectListener(WeatherSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onSelected(int pos) {
        settingView.dismissDialogs();
        // pos is the option tag rather than its position: 0 was added for Fahrenheit and 1 for
        // Celsius, so any non-zero value is treated as Celsius.
        if (pos == 0) {
            settingView.dataFetcher.setIsFahrenheit(true);
            settingView.temperatureDescView.setText(settingView.context.getString(R.string.obsarel_setting_fahrenheit_txt));
        } else {
            settingView.dataFetcher.setIsFahrenheit(false);
            settingView.temperatureDescView.setText(String.format(settingView.context.getString(R.string.obsarel_setting_celsius_txt), pos));
        }
        GeoUtils.onSettingsChanged();
    }
}
