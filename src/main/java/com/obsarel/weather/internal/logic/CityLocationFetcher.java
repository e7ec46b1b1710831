/*
 * Resolves the current city into the shared default WeatherConfig, either by copying a manually
 * chosen city from the settings fetcher or by asking LocationRequest2 to look up the city at the
 * device coordinates. requestCityName checks the manual setting first, then reads and validates
 * coordinates, then decides whether a lookup is worth starting. The lookup answers through
 * onLocationResult, which stores code, name and update time and asks WeatherRequestManager for
 * weather, passing the cityChanged flag that both methods share.
 */
package com.obsarel.weather.internal.logic;

import android.text.TextUtils;

import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.ICityFetcher;
import com.obsarel.weather.internal.datafetcher.ILocationDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.utils.GeoUtils;

/**
 * 通过坐标信息获得城市
 */
public class CityLocationFetcher implements ICityFetcher, LocationCallback {
    /**
     * Set at the start of every requestCityName call and when a result brings a different city
     * code; cleared after each successful result.
     */
    private boolean cityChanged = false;
    private ILocationDataFetcher locationFetcher;

    /**
     * True only when the GeoUtils distance from the config pair (getLegacyScore, getLegacyRatio)
     * to the fetcher's current position is strictly above 3000.0; locationFetcher must already be
     * assigned.
     */
    private boolean isCityFarAway() {
        return GeoUtils.getDistance(WeatherConfig.getDefault().getLegacyScore(),
                WeatherConfig.getDefault().getLegacyRatio(),
                locationFetcher.getLongitude(),
                locationFetcher.getLatitude()) > 3000.0;
    }

    private boolean shouldRelocate(boolean wakeupRequest) {
        // Evaluated left to right with short-circuit, so the distance is computed only when the
        // request is not a wakeup and no network is available.
        return wakeupRequest || GeoUtils.isNetworkAvailable() || isCityFarAway();
    }

    /**
     * A missing settings fetcher counts as automatic choice: this returns false and leaves the
     * config untouched.
     */
    private boolean applyManualCity() {
        IWeatherSettingDataFetcher settingFetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
        if (settingFetcher != null && !settingFetcher.getCityAutoDetermine()) {
            WeatherConfig.getDefault().setCityCode(settingFetcher.getCityCode());
            WeatherConfig.getDefault().setCityName(settingFetcher.getCity());
            return true;
        }
        return false;
    }

    @Override
    public void onLocationResult(boolean success, String cityCode, String cityName) {
        if (success) {
            WeatherConfig mWeatherConfig = WeatherConfig.getDefault();
            // cityCode must be non-null on success. The flag may already be true from
            // requestCityName, so an equal code does not reset it.
            if (!cityCode.equalsIgnoreCase(mWeatherConfig.getCityCode())) {
                cityChanged = true;
            }
            mWeatherConfig.setCityCode(cityCode);
            mWeatherConfig.setCityName(cityName);
            mWeatherConfig.setLocationUpdateTime(System.currentTimeMillis());

            WeatherLogger.logDefault("KCityLocationImpl", "CityLocationIMpl onResult: " + cityChanged);

            WeatherRequestManager.getInstance().requestWeather(cityChanged);
            // Cleared only after a successful result; a failed one leaves the flag set for the
            // next success.
            cityChanged = false;
        }
    }


    /**
     * 获取城市代码
     */
    @Override
    public String getCityCode() {
        return WeatherConfig.getDefault().getCityCode();
    }

    /**
     * 获取城市名称
     */
    @Override
    public String getCityName() {
        IWeatherSettingDataFetcher settingFetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
        if (settingFetcher == null) {
            throw new NullPointerException("IWeatherSettingDataFetcher is null, please provide the setting data !");
        } else {
            // A non-empty settings city wins only with automatic choice on; otherwise the config
            // name, which applyManualCity may have filled, is returned.
            if (settingFetcher.getCityAutoDetermine() && !TextUtils.isEmpty(settingFetcher.getCity())) {
                return settingFetcher.getCity();
            } else {
                return WeatherConfig.getDefault().getCityName();
            }
        }
    }


    /**
     * 启动定位City
     */
    @Override
    public boolean requestCityName(boolean wakeupRequest) {
        boolean result = false;

        cityChanged = true;
        //如果手动设置了城市信息，则直接使用设置的城市信息
        if (applyManualCity()) {
            WeatherLogger.logDefault("KCityLocationImpl", "handleManualLocation true");
            return result;
        }

        //从定位接口获取经纬度
        locationFetcher = WeatherDataManager.getInstance().getLocationDataFetcher();
        if (locationFetcher == null) {
            WeatherLogger.logDefault("KCityLocationImpl", "getLocationDataFetcher fail");
            return result;
        }

        double latitude = locationFetcher.getLatitude();
        double longitude = locationFetcher.getLongitude();
        // Rejects NaN, coordinates outside the bounds tested here, and the exact pair (0, 0).
        if (Double.isNaN(latitude) || Double.isNaN(longitude) ||
                latitude > 360 || longitude > 360 || latitude < -180 || longitude < -180 ||
                (latitude == 0 && longitude == 0)) {
            WeatherLogger.logDefault("KCityLocationImpl", "getLocationDataFetcher fail: invalid latitude or longitude value");
            return result;
        }

        //满足以下条件之一才进行耗时定位
        if (!shouldRelocate(wakeupRequest)) {
            WeatherLogger.logDefault("KCityLocationImpl", "getLocationDataFetcher fail");
            return result;
        }

        LocationRequest2 request = LocationRequest2.getInstance();
        // The listener is set before the lookup starts; only the lookup's own return value can
        // make this method return true.
        request.setListener(this);
        result = request.requestCityByCoordinates(latitude, longitude);
        return result;
    }
}
