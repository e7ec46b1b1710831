/*
 * Keeps the latest parsed weather in one shared instance. updateWeather takes a primary weather
 * json and city code, either from a data adapter or from the cache and city fetcher, and parses
 * the pair with a WeatherDataParser. A successful primary parse replaces the daily, hourly and
 * alert lists, the current alert and the sun phase data, and may raise the new-alert flag in
 * WeatherConfig. When an adapter is set, a second adapter slot fills only the list behind
 * getTomorrow. The getters read the stored lists under a shared lock and copy their entries into
 * arrays.
 */
package com.obsarel.weather.internal.logic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.internal.datafetcher.ICityFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherDataAdapter;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.receiver.DataChangedBroadcastReceiver;
import com.obsarel.weather.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Its state comes in two sets: the primary lists behind the daily, hourly and alert getters, and
 * the alternate daily list that only getTomorrow reads.
 */
public class WeatherManager {
    /**
     * Created lazily by getInstance, so every caller shares this one manager and its stored
     * weather.
     */
    private static WeatherManager instance;
    private static final String TAG = "KWeatherManager";
    private ArrayList dailyList;
    private ArrayList hourlyList;
    private ArrayList alertList;
    private ArrayList tomorrowList;
    private WeatherAlertData alertData;
    /**
     * Zero-length array used only as a monitor: the setters for the lists, the current alert and
     * the sun phase data, and the list getters, all synchronize on it.
     */
    private final byte[] lock = new byte[0];
    /**
     * Last primary json and city code handed to parseWeatherJson, kept so an unchanged pair is not
     * parsed again.
     */
    private String weatherJson;
    private String cityCode;
    /**
     * Same role as weatherJson and cityCode, but for the alternate pair that feeds tomorrowList.
     */
    private String lastWeatherJson;
    private String lastCityCode;
    private ICityFetcher cityFetcher;
    private IWeatherDataAdapter dataAdapter;
    private WeatherSunPhaseTimeData sunPhaseData = null;

    private WeatherManager() {

    }

    /**
     * Synchronized so two threads calling at first use cannot create two instances.
     */
    public static synchronized WeatherManager getInstance() {
        if (null == instance) {
            instance = new WeatherManager();
        }
        return instance;
    }

    /**
     * A null result from the parser leaves the previous sun phase data in place.
     */
    private void setSunPhaseData(WeatherSunPhaseTimeData sptd) {
        if (null == sptd)
            return;
        synchronized (lock) {
            this.sunPhaseData = sptd;
        }
    }

    /**
     * Raises the new-alert flag only once the last notify time has expired, and only if some alert
     * has not yet ended. Stamping the notify time then holds off further flags until it expires
     * again.
     */
    private void refreshAlertNotification(ArrayList alertArray) {
        if (null == alertArray
                || alertArray.isEmpty()
                || !TimeUtil.isExpired(WeatherConfig.getDefault().getAlertNotifyTime())) {
            return;
        }
        if (hasValidAlerts(alertArray)) {
            WeatherConfig.getDefault().setHasNewAlert(true);
            WeatherConfig.getDefault().setAlertNotifyTime(System.currentTimeMillis());
        }
    }

    private void setDailyAndAlert(ArrayList dailyArray, WeatherAlertData currentAlert) {
        // Fewer than four days is treated as unusable, so the previous list and current alert are
        // kept; getToday needs four entries and so keeps its data through a short forecast.
        if (null == dailyArray || dailyArray.size() < 4) {
            return;
        }
        synchronized (lock) {
            // Copies the parser's list into a new ArrayList; currentAlert may be null, and then
            // getAlerts returns null.
            dailyList = new ArrayList(dailyArray);
            alertData = currentAlert;
        }
    }

    private boolean parseWeatherJson(String strJson, String strCityCode) {

        // Skip parsing when the same json and city code were already handled
        if (!TextUtils.isEmpty(strJson) && !TextUtils.isEmpty(weatherJson)
                && strJson.equals(weatherJson) && !TextUtils.isEmpty(strCityCode)
                && !TextUtils.isEmpty(cityCode) && strCityCode.equals(cityCode)) {
            WeatherLogger.logDefault(TAG, "update weather failed cause weather json not changed");
            return false;
        }
        // Stored before parsing, so a failed parse is not retried: the next call with the same
        // pair stops at the check above and returns false. That check applies only when both json
        // and city code are non-empty, so an empty pair is parsed every time.
        weatherJson = strJson;
        cityCode = strCityCode;
        WeatherDataParser weatherDataParser = new WeatherDataParser();
        boolean parseSucceed = weatherDataParser.parseWeather(strJson, strCityCode);
        // On success each setter applies its own size rule, so a short hourly list can be dropped
        // while the daily list is still replaced; the alert notification runs last, after the
        // alert list is stored.
        if (parseSucceed) {
            setDailyAndAlert(weatherDataParser.getDailyList(), weatherDataParser.getCurrentAlert());
            setAlertList(weatherDataParser.getAlertList());
            setHourlyList(weatherDataParser.getHourlyList());
            setSunPhaseData(weatherDataParser.getSunPhaseTime());
            refreshAlertNotification(weatherDataParser.getAlertList());
        } else {
            WeatherLogger.logDefault(TAG, "KWeatherDataParser parse fail strCityCode:" + strCityCode + "  strJson:" + strJson);
        }
        return parseSucceed;
    }

    /**
     * Stores only the daily list of the alternate data, with the same four-entry minimum as
     * setDailyAndAlert.
     */
    private void setTomorrowAndAlert(ArrayList dailyArray, WeatherAlertData currentAlert) {
        if (null == dailyArray || dailyArray.size() < 4) {
            return;
        }
        synchronized (lock) {
            tomorrowList = new ArrayList(dailyArray);
        }
    }

    private void scheduleUpdateAlarm(boolean isOnHomeKey) {
        // Only the no-adapter path of updateWeather calls this, and it schedules only when
        // isOnHomeKey is true.
        if (!isOnHomeKey) {
            return;
        }
        Context ctx = PlatformEnvManager.getInstance().getApplicationContext();
        Intent intent = new Intent(ctx, DataChangedBroadcastReceiver.class);
        intent.setAction("com.obsarel.weather.receiver.AlarmWeatherUpdate");
        // Request code 0 with the same action and target yields the same PendingIntent each time,
        // so the cancel below removes any earlier schedule before the new one is set.
        // From API 31 a PendingIntent must say whether it is mutable; this one is not changed.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pendingIntent);
        // RTC alarms fire on wall-clock time without waking the device; the first one fires now
        // and then every 3600000 ms, which is one hour.
        alarm.setRepeating(AlarmManager.RTC,
                System.currentTimeMillis(), 3600000L, pendingIntent);
    }

    /**
     * Mirrors parseWeatherJson but keeps its own last json and city code, so the alternate pair is
     * checked for changes separately from the primary one.
     */
    private boolean parseAlternateWeatherJson(String strJson, String strCityCode) {

        if (!TextUtils.isEmpty(strJson) && !TextUtils.isEmpty(lastWeatherJson)
                && strJson.equals(lastWeatherJson) && !TextUtils.isEmpty(strCityCode)
                && !TextUtils.isEmpty(lastCityCode) && strCityCode.equals(lastCityCode)) {
            WeatherLogger.logDefault(TAG, "update weather failed cause weather json not changed");
            return false;
        }
        lastWeatherJson = strJson;
        lastCityCode = strCityCode;
        WeatherDataParser weatherDataParser = new WeatherDataParser();
        boolean parseSucceed = weatherDataParser.parseWeather(strJson, strCityCode);
        if (parseSucceed) {
            setTomorrowAndAlert(weatherDataParser.getDailyList(), weatherDataParser.getCurrentAlert());
        } else {
            WeatherLogger.logDefault(TAG, "KWeatherDataParser parse fail");
        }
        return parseSucceed;
    }

    private boolean hasValidAlerts(ArrayList alertsArr) {
        if (null != alertsArr) {
            // Current time in seconds, compared against alert end times in the same unit.
            long currTime = System.currentTimeMillis() / 1000L;
            for (Object alert : alertsArr) {
                WeatherAlertData data = (WeatherAlertData) alert;
                // An alert counts until its end time has passed; null entries are skipped.
                if (data != null && currTime < data.getEndTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setAlertList(ArrayList alertsArr) {
        // A null or empty alert list keeps the earlier list, so older alerts stay until getAlerts
        // removes the ones that have ended.
        if (null == alertsArr || alertsArr.size() < 1) {
            return;
        }
        synchronized (lock) {
            alertList = new ArrayList(alertsArr);
        }
    }

    private void setHourlyList(ArrayList hourlyArray) {
        if (null == hourlyArray || hourlyArray.size() < 4) {
            return;
        }
        synchronized (lock) {
            hourlyList = new ArrayList(hourlyArray);
        }
    }

    private String getCityCode() {
        // Falls back to an empty string when no fetcher is set, which also turns off the
        // unchanged-pair check in parseWeatherJson.
        return null != cityFetcher ? cityFetcher.getCityCode() : "";
    }

    public void setCityFetcher(ICityFetcher cityFetcher) {
        this.cityFetcher = cityFetcher;
        // Passes the same fetcher on, so WeatherRequestManager and this manager read the city from
        // one source.
        WeatherRequestManager.getInstance().setCityFetcher(cityFetcher);
    }

    public void setDataAdapter(IWeatherDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    /**
     * With an adapter, slot 1 is the primary data and slot 2 the alternate that feeds getTomorrow.
     * The alternate parse result is discarded, so only the primary parse decides the return value.
     * Without an adapter, the primary json comes from the cache and the city code from the
     * fetcher.
     */
    public boolean updateWeather(boolean isOnHomeKey) {
        String weatherDataPrior;
        String cityCodePrior;
        if (null == dataAdapter) {
            weatherDataPrior = CacheReader.readCache();
            scheduleUpdateAlarm(isOnHomeKey);
            cityCodePrior = getCityCode();
        } else {
            weatherDataPrior = dataAdapter.getWeatherJson(1);
            cityCodePrior = dataAdapter.getCityCode(1);
            String weatherDataAlternate = dataAdapter.getWeatherJson(2);
            String cityCodeAlternate = dataAdapter.getCityCode(2);
            parseAlternateWeatherJson(weatherDataAlternate, cityCodeAlternate);
        }
        return parseWeatherJson(weatherDataPrior, cityCodePrior);
    }

    public WeatherDailyData[] getDailyData(int count) {
        synchronized (lock) {
            WeatherDailyData[] weatherDailyDatas = null;
            // Returns null unless at least count days are stored; for example, count 5 with four
            // stored days gives null, not a partial array.
            if ((null != dailyList) && (dailyList.size() >= count)) {
                weatherDailyDatas = new WeatherDailyData[count];
                for (int i = 0; i < count; i++) {
                    weatherDailyDatas[i] = (WeatherDailyData) dailyList.get(i);
                }
            }
            return weatherDailyDatas;
        }
    }

    public boolean updateWeather() {
        return updateWeather(false);
    }

    public WeatherHourlyData[] getHourlyData(int nDays) {
        synchronized (lock) {
            WeatherHourlyData[] weatherHourlyDatas = null;
            // Returns every stored hour whatever the argument, or null when none is stored.
            if ((null != hourlyList) && (hourlyList.size() > 0)) {
                weatherHourlyDatas = new WeatherHourlyData[hourlyList.size()];
                for (int i = 0; i < weatherHourlyDatas.length; i++) {
                    weatherHourlyDatas[i] = (WeatherHourlyData) hourlyList.get(i);
                }
            }
            return weatherHourlyDatas;
        }
    }

    public WeatherDailyData getToday() {
        synchronized (lock) {
            WeatherDailyData weatherDailyData = null;
            // The four-entry check matches setDailyAndAlert, so it fails only before the first
            // successful parse.
            if ((null != dailyList) && (dailyList.size() >= 4)) {
                weatherDailyData = (WeatherDailyData) dailyList.get(0);
            }
            return weatherDailyData;
        }
    }

    public WeatherDailyData getTomorrow() {
        synchronized (lock) {
            WeatherDailyData weatherDailyData = null;
            // Reads the first day of the alternate data, not the second day of the primary list.
            if ((null != tomorrowList) && (tomorrowList.size() >= 4)) {
                weatherDailyData = (WeatherDailyData) tomorrowList.get(0);
            }
            return weatherDailyData;
        }
    }

    /**
     * Drops expired alerts and returns the remaining ones.
     *
     * @return WeatherAlertData[] ,return null if there is no current alert data
     */
    public WeatherAlertData[] getAlerts() {
        synchronized (lock) {
            WeatherAlertData[] weatherAlertDatas = null;
            // Needs a current alert as well as a non-empty list; without a current alert it
            // returns null even when alerts are stored.
            if ((alertData != null) && (alertList != null) && (alertList.size() >= 1)) {
                long currTime = System.currentTimeMillis() / 1000L;
                int alertSize = alertList.size();
                ArrayList aliveAlertList = new ArrayList();
                for (Iterator iterator = alertList.iterator(); iterator.hasNext(); ) {
                    WeatherAlertData data = (WeatherAlertData) iterator.next();
                    if (data != null) {
                        if (currTime > data.getEndTime()) {
                            // Removes the entry from the stored alertList itself, so alerts that
                            // have ended stay dropped for later calls.
                            iterator.remove();
                        } else {
                            aliveAlertList.add(data);
                        }
                    }
                }

                alertSize = aliveAlertList.size();
                // If every stored alert has ended, the result is a zero-length array rather than
                // null.
                weatherAlertDatas = new WeatherAlertData[alertSize];

                for (int i = 0; i < alertSize; i++) {
                    weatherAlertDatas[i] = (WeatherAlertData) aliveAlertList.get(i);
                }

                // Sort by end time
                int len = weatherAlertDatas.length;
                // Each pass leaves the latest end time at position i, so the order is descending:
                // end times 5, 9, 7 become 9, 5, 7 after i=0 and 9, 7, 5 after i=1.
                for (int i = 0; i < len; i++) {
                    WeatherAlertData temp = weatherAlertDatas[i];
                    WeatherAlertData data;
                    for (int j = i + 1; j < len; j++) {
                        data = weatherAlertDatas[j];
                        if (temp.getEndTime() < data.getEndTime()) {
                            weatherAlertDatas[i] = data;
                            weatherAlertDatas[j] = temp;
                            temp = data;
                        }
                    }
                }
            }
            return weatherAlertDatas;
        }
    }

    public WeatherSunPhaseTimeData getSunPhaseData() {
        // Null until a parse supplies sun phase data.
        return sunPhaseData;
    }
}
