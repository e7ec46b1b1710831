/*
 * Applies a wind speed choice: it closes the dialogs, shows units[pos] in the summary, stores pos
 * as the unit index and calls GeoUtils.onSettingsChanged. pos is the option's tag, which equals
 * its array index.
 */
package com.obsarel.weather.internal.ui.setting;

import com.obsarel.weather.utils.GeoUtils;

class WindSpeedSelectListener implements OptionSelectListener {

    final WeatherSettingView settingView;
    final String[] units;

    WindSpeedSelectListener(WeatherSettingView settingView, String[] units) {
        this.settingView = settingView;
        this.units = units;
    }

    public void onSelected(int pos) {
        settingView.dismissDialogs();
        settingView.windSpeedView.setText(units[pos]);
        settingView.dataFetcher.setWindSpeedUnit(pos);
        GeoUtils.onSettingsChanged();
    }
}
