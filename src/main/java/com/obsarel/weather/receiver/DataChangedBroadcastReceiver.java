/*
 * Listens for the app's weather, location, setting, alarm and ad broadcasts and turns each action
 * into work. Most actions fan out to every weather view in WeatherPanelManager's wrapper list.
 * Location changes, city changes and the alarm start a fetch through WeatherDataManager's fetcher,
 * and the first ad load preloads each ad style. registerReceiver builds the filter and returns the
 * receiver, which must later be passed to unRegisterReceiver with the same context. Dispatch goes
 * by string match on the intent action; only the last two checks ignore case.
 */
package com.obsarel.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.logic.WeatherLogger;

import java.util.List;

/**
 * Holds no state of its own, so each broadcast acts on the view list and fetcher as they are at
 * that moment.
 */
public class DataChangedBroadcastReceiver extends BroadcastReceiver {

    //天气详情
    public static final String ACTION_WEATHER_ALL_DETAILDATA_CHANGE = "action_com_cmcm_cmlocker_weather_all_weatherdatas_change";

    //24小时预告数据
    public static final String ACTION_WEATHER_HOURLYDATA_CHANGE = "action_com_cmcm_cmlocker_weather_hourlyforecast_change";

    //日出日落时间
    public static final String ACTION_WEATHER_SUNPHASETIMEDATA_CHANGE = "action_com_cmcm_cmlocker_weather_sunphasetimeinfo_change";

    //7日预报
    public static final String ACTION_WEATHER_SEVENDAYSDATA_CHANGE = "action_com_cmcm_cmlocker_weather_7days_weatherdatas_change";

    //恶劣天气预警
    public static final String ACTION_WEATHER_ALERTDATA_CHANGE = "action_com_cmcm_cmlocker_alert_weatherdatas_change";

    //获取到了定位信息
    public static final String ACTION_LOCATIONDATA_CHANGE = "action_com_cmcm_cmlocker_location_change";

    //定位城市信息发生了改变
    public static final String ACTION_SETTING_CITY_CHANGE = "action_com_cmcm_cmlocker_weather_setting_city_change";

    //摄氏度与华氏度的切换
    public static final String ACTION_SETTING_ISFAHRENHEIT_CHANGE = "action_com_cmcm_cmlocker_weather_setting_isfahrenheit_change";

    //风速单位变化
    public static final String ACTION_SETTING_WIND_SPEED_UNIT_CHANGE = "action_com_cmcm_cmlocker_weather_setting_wind_speed_unit_change";

    //预警通知开关变化
    public static final String ACTION_SETTING_ALERT_ENABLE_CHANGE = "action_com_cmcm_cmlocker_weather_setting_alert_enable_change";

    //一次性刷新整个设置项
    public static final String ACTION_SETTING_ALL_CHANGE = "action_com_cmcm_cmlocker_weather_setting_all_change";

    /**
     * Unlike the other action strings, this one is the package path plus a suffix. onReceive
     * compares it ignoring case, so the sender's capitalisation does not matter.
     */
    public static final String ACTION_ALARM_WEATHER_UPDATE = "com.obsarel.weather.receiver.AlarmWeatherUpdate";

    //广告首次加载完成
    public static final String ACTION_AD_FIRST_LOAD_DONE = "action_com_cmcm_cmlocker_ad_first_load_done";

    /**
     * Returns null when context is null, so callers must check the result. Each call creates and
     * registers a new receiver, so two registrations that are never unregistered handle every
     * broadcast twice.
     */
    public static DataChangedBroadcastReceiver registerReceiver(Context context) {
        DataChangedBroadcastReceiver receiver = null;
        if (context != null) {
            receiver = new DataChangedBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_WEATHER_ALL_DETAILDATA_CHANGE);
            filter.addAction(ACTION_WEATHER_HOURLYDATA_CHANGE);
            filter.addAction(ACTION_WEATHER_SUNPHASETIMEDATA_CHANGE);
            filter.addAction(ACTION_WEATHER_SEVENDAYSDATA_CHANGE);
            filter.addAction(ACTION_WEATHER_ALERTDATA_CHANGE);
            filter.addAction(ACTION_LOCATIONDATA_CHANGE);
            filter.addAction(ACTION_SETTING_CITY_CHANGE);
            filter.addAction(ACTION_SETTING_ISFAHRENHEIT_CHANGE);
            filter.addAction(ACTION_SETTING_WIND_SPEED_UNIT_CHANGE);
            filter.addAction(ACTION_SETTING_ALERT_ENABLE_CHANGE);
            filter.addAction(ACTION_SETTING_ALL_CHANGE);
            filter.addAction(ACTION_ALARM_WEATHER_UPDATE);
            filter.addAction(ACTION_AD_FIRST_LOAD_DONE);
            // Only actions added to this filter reach onReceive, so any new action constant must
            // also be added here. From API 33 a receiver for the app's own broadcasts must be
            // registered as not exported (targetSdk 34 refuses it otherwise).
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
        return receiver;
    }

    /**
     * A null context or receiver is ignored; pass the same context that was used in
     * registerReceiver.
     */
    public static void unRegisterReceiver(Context context,
                                          DataChangedBroadcastReceiver receiver) {
        if (context != null && receiver != null) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered,
                // for example one already unregistered; swallowing it makes a repeated unregister
                // harmless.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                //do nothing
            }
        }
    }

    /**
     * A receiver registered without a Handler runs on the main thread, so the view callbacks below
     * are invoked there.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // A null intent or a null or empty action is dropped before any lookup.
            if (!TextUtils.isEmpty(action)) {
                WeatherLogger.logDefault("onReceive: ", action);
                IWeatherDataFetcher fetcher;
                // The wrapper list is read once per broadcast. Every view branch iterates it and
                // skips wrappers that currently hold no view.
                List<WeatherViewWrapper> viewWrappers = WeatherPanelManager.getInstance()
                        .getWeatherViewWrapperList();
                if (action.equals(ACTION_WEATHER_ALL_DETAILDATA_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        // The cast expects each wrapper's view to be a WeatherView; any other type
                        // throws ClassCastException and ends the loop early.
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onAllWeatherDataChanged();
                        }
                    }
                } else if (action.equals(ACTION_WEATHER_HOURLYDATA_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            // Hourly changes and sun-phase changes both call the same combined
                            // refresh, so either broadcast redraws both sections.
                            weatherView.onHourlyAndSunPhaseDataChanged();
                        }
                    }
                } else if (action.equals(ACTION_WEATHER_SUNPHASETIMEDATA_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onHourlyAndSunPhaseDataChanged();
                        }
                    }
                } else if (action.equals(ACTION_WEATHER_SEVENDAYSDATA_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onSevenDaysDataChanged();
                        }
                    }
                } else if (action.equals(ACTION_WEATHER_ALERTDATA_CHANGE) ) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onAlertDataChanged();
                        }
                    }
                }  else if (action.equals(ACTION_LOCATIONDATA_CHANGE) ||
                        action.equals(ACTION_SETTING_CITY_CHANGE)) {
                    // Passes forceFetch as true, whereas the periodic alarm branch passes false.
                    fetcher = WeatherDataManager.getInstance().getWeatherDataFetcher();
                    fetcher.requestWeather(true);
                } else if (action.equals(ACTION_SETTING_ISFAHRENHEIT_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onTemperatureUnitChanged();
                        }
                    }
                } else if (action.equals(ACTION_SETTING_WIND_SPEED_UNIT_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onWindSpeedUnitChanged();
                        }
                    }
                } else if (action.equals(ACTION_SETTING_ALERT_ENABLE_CHANGE)) {
                    for (WeatherViewWrapper wrapper : viewWrappers) {
                        WeatherView weatherView = (WeatherView) wrapper.getWeatherView();
                        if (weatherView != null) {
                            weatherView.onAlertEnableChanged();
                        }
                    }
                } else if (action.equals(ACTION_SETTING_ALL_CHANGE)) {
                    // no-op
                } else if (action.equalsIgnoreCase(ACTION_ALARM_WEATHER_UPDATE)) {
                    WeatherLogger.logDefault("", "com.obsarel.weather.receiver.AlarmWeatherUpdate");
                    fetcher = WeatherDataManager.getInstance().getWeatherDataFetcher();
                    // If no fetcher is available yet, the alarm is ignored rather than retried.
                    if (fetcher != null) {
                        fetcher.requestWeather(false);
                    }
                } else if(action.equalsIgnoreCase(ACTION_AD_FIRST_LOAD_DONE)){
                    // Iterates AdStyle.values(), so a style added to the enum is preloaded here
                    // without changing this code.
                    for (AdStyle adStyle : AdStyle.values()) {
                        AdManager.getInstance().preloadAd(adStyle);
                    }
                }
            }
        }
    }


}
