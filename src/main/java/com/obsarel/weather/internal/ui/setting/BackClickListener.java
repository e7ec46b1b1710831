/*
 * Forwards a click on the settings back button to WeatherSettingView.handleBackPressed and ignores
 * its boolean result.
 */
package com.obsarel.weather.internal.ui.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WeatherSettingView settingView;

    BackClickListener(WeatherSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onClick(View v) {
        settingView.handleBackPressed();
    }
}
