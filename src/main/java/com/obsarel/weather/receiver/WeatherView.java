package com.obsarel.weather.receiver;

/**
 * A weather page as DataChangedBroadcastReceiver reaches it. Every data or setting change loads
 * the data again, so the page shows it in the current units.
 */
public interface WeatherView {
    void onCardsRefresh();

    void onDataLoaded();

    void onIdle();

    void onNetworkChanged();

    void onLocationChanged();

    void onCityChanged();

    void onTimeChanged();

    /**
     * Every data change is handled by loading the data again.
     */
    default void onAllWeatherDataChanged() {
        onDataLoaded();
    }

    default void onHourlyAndSunPhaseDataChanged() {
        onDataLoaded();
    }

    default void onSevenDaysDataChanged() {
        onDataLoaded();
    }

    default void onAlertDataChanged() {
        onDataLoaded();
    }

    default void onTemperatureUnitChanged() {
        onDataLoaded();
    }

    /**
     * The cards are refreshed as well, unlike for the other unit changes.
     */
    default void onWindSpeedUnitChanged() {
        onDataLoaded();
        onCardsRefresh();
    }

    default void onAlertEnableChanged() {
        onDataLoaded();
    }
}
