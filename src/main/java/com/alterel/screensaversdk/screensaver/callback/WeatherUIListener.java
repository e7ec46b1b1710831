/*
 * Receives the weather screen's button and pull-down events, each with an int value that
 * WeatherUiCallbackHub passes on unchanged.
 */
package com.alterel.screensaversdk.screensaver.callback;

public interface WeatherUIListener {
    public void OnSettingButtonClicked(int value);
    public void OnCityChangeButtonClicked(int value);
    public void OnBackButtonClicked(int value);
    public void OnPullDownRefreshed(int value);
}
