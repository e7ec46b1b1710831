package com.obsarel.weather.setting;

/**
 * 天气SDK外部主程序的预留设置总接口
 */
public interface IWeatherExtraSettingDataFetcher {

    /**
     *
     * 获取通知栏天气提醒类型接口
     */
    int getWeatherTipsNotificationPriority();

}
