/*
 * Relays weather UI events to a single WeatherUIListener across the process. The one instance is
 * created when the class loads. setListener replaces any earlier listener, and each notify method
 * forwards its value only while a listener is set, so events raised before setListener are
 * dropped.
 */
package com.alterel.screensaversdk.screensaver.callback;

public class WeatherUiCallbackHub {

    private static WeatherUiCallbackHub instance = new WeatherUiCallbackHub();

    private WeatherUIListener listener;

    private WeatherUiCallbackHub() {
    }

    public static WeatherUiCallbackHub getInstance() {
        return instance;
    }

    public void notifySettingClicked(int value) {
        if (listener != null) {
            listener.OnSettingButtonClicked(value);
        }
    }

    public void setListener(WeatherUIListener listener) {
        this.listener = listener;
    }

    public void notifyCityChangeClicked(int value) {
        if (listener != null) {
            listener.OnCityChangeButtonClicked(value);
        }
    }

    public void notifyBackClicked(int value) {
        if (listener != null) {
            listener.OnBackButtonClicked(value);
        }
    }

    /**
     * Forwards nothing and ignores value, even when a listener is set.
     */
    public void notifyReserved(int value){

    }
    public void notifyPullDownRefreshed(int value){
        if (listener != null) {
            listener.OnPullDownRefreshed(value);
        }
    }

}
