/*
 * Turns JSON objects from a weather response into model objects: city details, daily data, alerts,
 * hourly entries and sunrise and sunset times. Each method reads fixed short keys and calls a
 * setter only when the value is present and usable, so unset fields keep the model's own defaults.
 * parseDailyData can throw JSONException when a code array holds a non-numeric element, while the
 * alert, hourly and sun methods use opt accessors and swallow number format errors. Alert end
 * times are derived from the start time through toEndOfDayTimestamp.
 */
package com.obsarel.weather.internal.logic;

import android.text.TextUtils;

import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天气数据解析器
 */
public class WeatherJsonParser {

    /**
     * Takes seconds and returns, in seconds, 23:59 of the same calendar day in the default time
     * zone. set() leaves the seconds and milliseconds fields as they were, so an input at 08:30:15
     * gives 23:59:15 that day, and the final division drops the milliseconds.
     */
    private static long toEndOfDayTimestamp(long timeStamp) {
        Calendar oCalendar = Calendar.getInstance();
        String dateformat = "yyyyMMdd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat, Locale.US);
        // Calendar works in milliseconds, so the seconds input is scaled by 1000 here and divided
        // back on return.
        oCalendar.setTimeInMillis(timeStamp * 1000);
        int year = oCalendar.get(Calendar.YEAR);
        int month = oCalendar.get(Calendar.MONTH);
        int date = oCalendar.get(Calendar.DATE);

        oCalendar.set(year, month, date, 23, 59);
        sdf.format(oCalendar.getTime());
        return oCalendar.getTimeInMillis() / 1000;
    }

    /**
     * 解析JSON转换成LocationInfo数据
     */
    public static LocationInfo parseCityInfo(JSONObject cityInfo) throws JSONException {
        // Keys are copied one by one; a missing or JSON-null key leaves the matching setter
        // uncalled.
        LocationInfo locationInfo = new LocationInfo();
        if (!cityInfo.isNull("g")) {
            locationInfo.setRegion(cityInfo.getString("g"));
        }

        if (!cityInfo.isNull("s")) {
            locationInfo.setProvince(cityInfo.getString("s"));
        }

        if (!cityInfo.isNull("c")) {
            locationInfo.setCity(cityInfo.getString("c"));
        }

        if (!cityInfo.isNull("x")) {
            locationInfo.setDistrict(cityInfo.getString("x"));
        }

        if (!cityInfo.isNull("locale")) {
            locationInfo.setStreet(cityInfo.getString("locale"));
        }

        if (!cityInfo.isNull("tz")) {
            locationInfo.setZipCode(cityInfo.getString("tz"));
        }

        if (!cityInfo.isNull("cc")) {
            locationInfo.setCountryCode(cityInfo.getString("cc"));
        }

        if (!cityInfo.isNull("sc")) {
            locationInfo.setTimeZone(cityInfo.getString("sc"));
        }
        return locationInfo;
    }

    /**
     * 解析JSON数据，转换成WeatherDailyData
     */
    public static WeatherDailyData parseDailyData(JSONObject dailyInfo)
            throws JSONException {
        WeatherDailyData weatherDailyData = new WeatherDailyData();

        if (!dailyInfo.isNull("date")) {
            weatherDailyData.setDate(dailyInfo.optString("date"));
        }
        if (!dailyInfo.isNull("d")) {
            weatherDailyData.setDay(dailyInfo.optString("d"));
        }
        if (!dailyInfo.isNull("wc")) {
            // optJSONArray returns null for a non-array value, which is then ignored, but getInt
            // throws JSONException on a non-numeric element and aborts the whole parse.
            JSONArray jArrayW = dailyInfo.optJSONArray("wc");
            if (jArrayW != null) {
                int[] wc = new int[jArrayW.length()];
                for (int i = 0; i < wc.length; i++) {
                    wc[i] = jArrayW.getInt(i);
                }
                weatherDailyData.setWeatherCodesNow(wc);
            }
        }
        if (!dailyInfo.isNull("wctd")) {
            // 今天天气代码
            JSONArray array = dailyInfo.optJSONArray("wctd");
            if (array != null) {
                int[] tempArray = new int[array.length()];
                for (int i = 0; i < tempArray.length; i++) {
                    tempArray[i] = array.getInt(i);
                }

                weatherDailyData.setWeatherCodesToday(tempArray);
            }
        }
        if (!dailyInfo.isNull("tn")) {
            // 当前
            weatherDailyData.setTemperatureNow(dailyInfo.optInt("tn"));
        }


        if (!dailyInfo.isNull("tl")) {
            // 最低
            weatherDailyData.setTemperatureLow(dailyInfo.optInt("tl"));
        }

        if (!dailyInfo.isNull("th")) {
            // 最高
            weatherDailyData.setTemperatureHigh(dailyInfo.optInt("th"));
        }

        // getString is reached only after the isNull check; a value that is not an integer string,
        // such as "12.5", is dropped silently and setPm25 is not called.
        if (!dailyInfo.isNull("aqi") && !TextUtils.isEmpty(dailyInfo.getString("aqi"))) {
            // aqi
            try {
                weatherDailyData.setPm25(Integer.parseInt(dailyInfo.getString("aqi")));
            } catch (Exception e) {
            }
        }
        if (!dailyInfo.isNull("kph")) {
            // 风速(km/h)
            JSONArray arrayK = dailyInfo.optJSONArray("kph");
            if (arrayK != null && arrayK.length() > 0) {
                // Only the first element of the kph and mph arrays is kept, as a string; an empty
                // array sets nothing.
                weatherDailyData.setKph(arrayK.optString(0));
            }
        }
        if (!dailyInfo.isNull("mph")) {
            // 风速(mph)
            JSONArray arrayM = dailyInfo.optJSONArray("mph");
            if (arrayM != null && arrayM.length() > 0) {
                weatherDailyData.setMph(arrayM.optString(0));
            }
        }

        if (!dailyInfo.isNull("fl")) {
            // 体感温度
            try {
                weatherDailyData.setApparentTemperature(Integer.parseInt(dailyInfo.getString("fl")));
            } catch (Exception ignored) {
            }
        }

        String rh = dailyInfo.optString("rh");
        // isDigitsOnly rejects signs and decimal points, so "-5" or "40.5" leave humidity unset
        // before parseInt is even tried.
        if (!TextUtils.isEmpty(rh) && TextUtils.isDigitsOnly(rh)) {
            try {
                weatherDailyData.setRelativeHumidity(Integer.parseInt(rh));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String v_km = dailyInfo.optString("v_km");
        if (!TextUtils.isEmpty(v_km)) {
            try {
                weatherDailyData.setVkm(Float.valueOf(v_km));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (!dailyInfo.isNull("wd")) {
            // 风向
            JSONArray jArrayWd = dailyInfo.optJSONArray("wd");
            if (jArrayWd != null && jArrayWd.length() > 0) {
                // Only the first wind direction is kept; optInt gives 0 when that element is not
                // numeric.
                weatherDailyData.setWd(jArrayWd.optInt(0));
            }
        }

        String p_mb = dailyInfo.optString("p_mb");
        if (!TextUtils.isEmpty(p_mb)) {
            try {
                weatherDailyData.setP_mb(Float.valueOf(p_mb));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String up = dailyInfo.optString("up");
        if (!TextUtils.isEmpty(up)) {
            try {
                // Seconds to milliseconds, so "1000" becomes 1000000; a value that fails to parse
                // leaves up unset.
                long upL = Long.valueOf(up) * 1000;
                weatherDailyData.setUp(upL);
            } catch (NumberFormatException ignored) {
            }
        }

        return weatherDailyData;
    }

    /**
     * 解析天气预警信息
     */
    public static WeatherAlertData parseAlertData(JSONObject keweaJson) {
        // Null input gives null; any other object yields an alert, with 0 or empty text for
        // missing keys.
        if (null == keweaJson) {
            return null;
        }

        WeatherAlertData data = new WeatherAlertData();
        // optInt returns 0 when at, al or source is missing or not numeric.
        int severity = keweaJson.optInt("at"); // 预警等级
        int alertIndex = keweaJson.optInt("al");

        String startTmp = keweaJson.optString("pt"); // 预警开始时间

        keweaJson.optString("et"); // 预警结束时间

        String title = keweaJson.optString("tt");
        String desc = keweaJson.optString("desc");
        int priority = keweaJson.optInt("source");
        try {
            // Start and end are set together and only for a digits-only pt value, so the end time
            // is always 23:59 of the start's local day, both in seconds.
            if (!TextUtils.isEmpty(startTmp) && TextUtils.isDigitsOnly(startTmp)) {
                long start = Long.parseLong(startTmp);
                data.setStartTime(start);
                data.setEndTime(toEndOfDayTimestamp(start));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (title != null) {
            data.setHeadline(title.trim());
        }

        if (desc != null) {
            // The regex \n matches newline characters, so line breaks inside the trimmed
            // description become tabs.
            data.setDescription(desc.trim().replaceAll("\\n", "\t"));
        }
        data.setSeverity(severity);
        data.setAlertCode(alertIndex);
        data.setPriority(priority);
        return data;
    }

    /**
     * 解析小时天气数据
     */
    public static WeatherHourlyData parseHourlyData(JSONObject hourInfo) {
        if (hourInfo == JSONObject.NULL) {
            return null;
        }

        WeatherHourlyData data = new WeatherHourlyData();
        int hour = 0;
        String h = hourInfo.optString("h");
        try {
            // The hour is set only for a non-empty digits-only h; otherwise the model keeps its
            // own default.
            if (!TextUtils.isEmpty(h) && TextUtils.isDigitsOnly(h)) {
                hour = Integer.parseInt(h);
                data.setH(hour);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // 天气代码
        JSONArray jArrayW = hourInfo.optJSONArray("wc");
        if (jArrayW != null) {
            int[] wc = new int[jArrayW.length()];
            for (int i = 0; i < wc.length; i++) {
                // Unlike parseDailyData, non-numeric elements become 0 here instead of throwing.
                wc[i] = jArrayW.optInt(i);
            }
            data.setWC(wc);
        }

        // 摄氏温度
        data.setTM(hourInfo.optInt("tm"));
        // 华氏温度
        data.setTMF(hourInfo.optInt("tm_f"));
        // 紫外线指数
        data.setUVI(hourInfo.optInt("uvi"));

        // 风向
        JSONArray jArrayWd = hourInfo.optJSONArray("wd");
        if (jArrayWd != null) {
            int[] wd = new int[jArrayWd.length()];
            for (int i = 0; i < wd.length; i++) {
                wd[i] = jArrayWd.optInt(i);
            }
            data.setWD(wd);
        }

        // 风力
        JSONArray jArrayWs = hourInfo.optJSONArray("ws");
        if (jArrayWs != null) {
            int[] ws = new int[jArrayWs.length()];
            for (int i = 0; i < ws.length; i++) {
                ws[i] = jArrayWs.optInt(i);
            }
            data.setWS(ws);
        }

        // 风速(mph)
        JSONArray jArrayMPH = hourInfo.optJSONArray("mph");
        if (jArrayMPH != null) {
            // Speeds stay strings, one per element, in array order; the same holds for kph below.
            String[] mph = new String[jArrayMPH.length()];
            for (int i = 0; i < mph.length; i++) {
                mph[i] = jArrayMPH.optString(i);
            }
            data.setMPH(mph);
        }

        // 风速(kph)
        JSONArray jArrayKPH = hourInfo.optJSONArray("kph");
        if (jArrayKPH != null) {
            String[] kph = new String[jArrayKPH.length()];
            for (int i = 0; i < kph.length; i++) {
                kph[i] = jArrayKPH.optString(i);
            }
            data.setKPH(kph);
        }


        // 降雨概率
        data.setPOP(hourInfo.optString("pop"));

        return data;
    }

    /**
     * 解析日出，日落时间
     */
    public static WeatherSunPhaseTimeData parseSunPhaseTime(JSONObject sunInfo) {
        if (sunInfo == JSONObject.NULL) {
            return null;
        }

        WeatherSunPhaseTimeData data = new WeatherSunPhaseTimeData();
        // 日出
        String sr = sunInfo.optString("sr");

        // Sunrise and sunset are set only when non-empty; KWeatherType.getWeatherIcon later turns
        // these strings into hours through parseHour.
        if (!TextUtils.isEmpty(sr)) {
            data.setSr(sr);
        }

        // 日落
        String ss = sunInfo.optString("ss");
        if (!TextUtils.isEmpty(ss)) {
            data.setSs(ss);
        }
        return data;
    }

}
