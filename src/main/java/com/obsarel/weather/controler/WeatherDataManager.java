/*
 * Process-wide singleton registry through which the host supplies ad, weather, location and
 * setting fetchers plus a request listener, and through which UI code reads the current weather.
 * The weather getters read today's and tomorrow's WeatherDailyData from WeatherManager and return
 * sentinels when data is missing: -1 for types and icon ids, Integer.MAX_VALUE for temperatures,
 * and null for icon strings. The tips-notification priority is shared between apps:
 * setWeatherExtraSettingDataFetcher stores this app's value in PrefsStore, and
 * getWeatherTipsNotificationMaxPriority asks every other app's provider for its value.
 */
package com.obsarel.weather.controler;

import android.content.Context;

import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.bussiness.INativeAdFetcher;
import com.obsarel.weather.config.PrefsStore;
import com.obsarel.weather.config.internal.LockerActiveController;
import com.obsarel.weather.config.internal.LockerActiveInfo;
import com.obsarel.weather.config.internal.LockerActiveReceiverQuery;
import com.obsarel.weather.internal.datafetcher.ILocationDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.logic.WeatherManager;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.setting.IWeatherExtraSettingDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.utils.SDKIconUtils;

import java.util.List;

/** 天气数据管理类
 */
public class WeatherDataManager {
    private static WeatherDataManager instance = null;
    private INativeAdFetcher nativeAdFetcher = null;
    private IWeatherDataFetcher weatherDataFetcher = null;
    private ILocationDataFetcher locationDataFetcher = null;
    private IWeatherSettingDataFetcher weatherSettingDataFetcher = null;
    private IWeatherExtraSettingDataFetcher weatherExtraSettingDataFetcher;
    private IWeatherRequestListener weatherRequestListener = null;

    private WeatherDataManager(){;}
    public static WeatherDataManager getInstance(){
        if(instance == null){
            synchronized (WeatherDataManager.class){
                if(instance == null){
                    instance = new WeatherDataManager();
                }
            }
        }
        return instance;
    }

    public INativeAdFetcher getNativeAdFetcher(){
        return this.nativeAdFetcher;
    }
    /**
     * Setting the ad fetcher also triggers AdManager initialisation, every time this is called.
     */
    public void setNativeAdFetcher(INativeAdFetcher aNativeAdFetcher){
        this.nativeAdFetcher = aNativeAdFetcher;
        AdManager.getInstance().Init();
    }
    public IWeatherDataFetcher getWeatherDataFetcher(){
        return this.weatherDataFetcher;
    }
    public void setWeatherDataFetcher(IWeatherDataFetcher fetcher){
        this.weatherDataFetcher = fetcher;
    }

    public ILocationDataFetcher getLocationDataFetcher(){
        return this.locationDataFetcher;
    }
    public void setLocationDataFetcher(ILocationDataFetcher fetcher){
        this.locationDataFetcher = fetcher;
    }
    public IWeatherSettingDataFetcher getWeatherSettingDataFetcher() {
        return this.weatherSettingDataFetcher;
    }

    public final void setWeatherSettingDataFetcher(IWeatherSettingDataFetcher fetcher) {
        this.weatherSettingDataFetcher = fetcher;
    }


    public void setWeatherRequestListener(IWeatherRequestListener listener) {
        this.weatherRequestListener = listener;
    }

    public IWeatherRequestListener getWeatherRequestListener() {
        return this.weatherRequestListener;
    }
    /**
     * The priority is written only when an application context exists, so the env factory must
     * already be set in PlatformEnvManager. A null fetcher clears the field but leaves any
     * previously stored value in place.
     */
    public final void setWeatherExtraSettingDataFetcher(IWeatherExtraSettingDataFetcher fetcher) {
        this.weatherExtraSettingDataFetcher = fetcher;
        Context context = PlatformEnvManager.getInstance().getApplicationContext();
        if (context != null && this.weatherExtraSettingDataFetcher != null) {
            PrefsStore.getInstance(context).putInt("LOCKER_WEATHER_TIPS_NOTIFICATION_PRIORITY", fetcher.getWeatherTipsNotificationPriority());
        }
    }

    /**
     * Asks each other app's provider for its stored priority, sends the running maximum as the
     * value, and keeps the largest answer. A failed or unreadable reply returns the value sent, so
     * it cannot lower the maximum. Example: replies of 3 and then 1 give max(-1,3)=3 and then
     * max(3,1)=3. With no context, or no other apps, the result is -1.
     */
    public final int getWeatherTipsNotificationMaxPriority() {
        int i = -1;
        Context applicationContext = PlatformEnvManager.getInstance().getApplicationContext();
        if (applicationContext != null) {
            LockerActiveReceiverQuery query = new LockerActiveReceiverQuery(applicationContext);
            String authority = getActiveAuthority(applicationContext);
            if (authority != null) {
                List<LockerActiveInfo> queryActiveInfos = query.queryActiveInfos(authority);
                if (queryActiveInfos != null && queryActiveInfos.size() > 0) {
                    int i2 = -1;
                    for (LockerActiveInfo info : queryActiveInfos) {
                        // The key must match the one written in setWeatherExtraSettingDataFetcher,
                        // because the remote provider looks it up in its own PrefsStore.
                        i2 = Math.max(i2, new LockerActiveController(info.getUri(), applicationContext.getContentResolver()).putInt("LOCKER_WEATHER_TIPS_NOTIFICATION_PRIORITY", i2));
                    }
                    return i2;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the authority that this app's own receiver label is expected to carry, so
     * queryActiveInfos can leave this app out.
     */
    private String getActiveAuthority(Context context) {
        if (context != null) {
            return context.getPackageName() + ".locker.weather.sdk.active.authority";
        }
        return null;
    }

    public int getCurWeatherType() {
        KWeatherType weatherType;
        WeatherDailyData todayWeatherData = WeatherManager.getInstance().getToday();
        if (todayWeatherData == null || (weatherType = todayWeatherData.getWeatherTypeNow()) == null) {
            return -1;
        }
        return weatherType.getIndex();
    }

    private int getCurWeatherIconId() {
        KWeatherType weatherType;
        WeatherDailyData todayWeatherData = WeatherManager.getInstance().getToday();
        if (todayWeatherData == null || (weatherType = todayWeatherData.getWeatherTypeNow()) == null) {
            return -1;
        }
        return weatherType.getWeatherIcon();
    }

    /**
     * Integer.MAX_VALUE marks a missing reading because 0 and negative temperatures are real
     * values; callers must check for it before display.
     */
    public int getCurWeatherTemp() {
        WeatherDailyData todayWeatherData = WeatherManager.getInstance().getToday();
        if (todayWeatherData == null) {
            return Integer.MAX_VALUE;
        }
        return todayWeatherData.getTemperatureNow();
    }

    /**
     * "Secondary" values come from tomorrow's data; the type here is tomorrow's getWeatherTypeNow
     * entry.
     */
    public int getSecondaryWeatherType() {
        KWeatherType weatherType;
        WeatherDailyData tomorarowWeatherData = WeatherManager.getInstance().getTomorrow();
        if (tomorarowWeatherData == null || (weatherType = tomorarowWeatherData.getWeatherTypeNow()) == null) {
            return -1;
        }
        return weatherType.getIndex();
    }


    public int getSecondaryTmp() {
        WeatherDailyData tomorarowWeatherData = WeatherManager.getInstance().getTomorrow();
        if (tomorarowWeatherData == null) {
            return Integer.MAX_VALUE;
        }
        return tomorarowWeatherData.getTemperatureNow();
    }

    public int getSecondaryTmpHigh() {
        WeatherDailyData tomorarowWeatherData = WeatherManager.getInstance().getTomorrow();
        if (tomorarowWeatherData == null) {
            return Integer.MAX_VALUE;
        }
        return tomorarowWeatherData.getTemperatureHigh();
    }
    public int getSecondaryTmpLow() {
        WeatherDailyData tomorarowWeatherData = WeatherManager.getInstance().getTomorrow();
        if (tomorarowWeatherData == null) {
            return Integer.MAX_VALUE;
        }
        return tomorarowWeatherData.getTemperatureLow();
    }

    public int getTodayTmpHigh() {
        WeatherDailyData todayWeatherData = WeatherManager.getInstance().getToday();
        if (todayWeatherData == null) {
            return Integer.MAX_VALUE;
        }
        return todayWeatherData.getTemperatureHigh();
    }

    public int getTodayTmpLow() {
        WeatherDailyData todayWeatherData = WeatherManager.getInstance().getToday();
        if (todayWeatherData == null) {
            return Integer.MAX_VALUE;
        }
        return todayWeatherData.getTemperatureLow();
    }


    /**
     * Maps the icon id through SDKIconUtils.getIcon; the -1 sentinel from getCurWeatherIconId
     * becomes null instead of being passed on.
     */
    public String getCurWeatherIcon() {
        int iconId = getCurWeatherIconId();
        if (iconId == -1) {
            return null;
        }
        return SDKIconUtils.getIcon(iconId);
    }

    /**
     * Same steps as getCurWeatherIcon, written inline for tomorrow's data.
     */
    public String getSecondaryWeatherIcon() {
        WeatherDailyData tomorarowWeatherData = WeatherManager.getInstance().getTomorrow();
        KWeatherType weatherType = tomorarowWeatherData == null ? null : tomorarowWeatherData.getWeatherTypeNow();
        int iconId = weatherType == null ? -1 : weatherType.getWeatherIcon();
        if (iconId == -1) {
            return null;
        }
        return SDKIconUtils.getIcon(iconId);
    }
}
