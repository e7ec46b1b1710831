/*
 * Contract for supplying the current city's code and name and its longitude and latitude.
 */
package com.alterel.screensaversdk.screensaver.util;

public interface IWeatherSDKHelperImpl {

    //获取城市编码
    String getCityCode();

    //获取城市名称
    String getCity();

    //获取经度
    double getLongitude();

    //获取纬度
    double getLatitude();
}
