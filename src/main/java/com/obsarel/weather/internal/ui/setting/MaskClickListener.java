/*
 * Closes the shown option panel when the dimmed mask around it is tapped, by calling
 * WeatherSettingView.dismissDialogs.
 */
package com.obsarel.weather.internal.ui.setting;

import android.view.View;

class MaskClickListener implements View.OnClickListener {

    final WeatherSettingView settingView;

    MaskClickListener(WeatherSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View view) {
        settingView.dismissDialogs();
    }
}
