package com.obsarel.weather.utils;

import android.content.Context;
import android.content.Intent;

import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.receiver.DataChangedBroadcastReceiver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Locale, time and distance helpers for the weather requests, and the broadcasts that tell the
 * weather views about new data and changed settings.
 */
public class GeoUtils {
    /**
     * An unforced request is let through once the last successful update is this old.
     */
    private static final long REQUEST_INTERVAL = 30 * 60 * 1000L;

    /**
     * No broadcast is sent without a context. setPackage keeps it inside this app.
     */
    private static void sendAction(String action) {
        Context context = PlatformEnvManager.getInstance().getApplicationContext();
        if (context != null) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }

    /**
     * Distance in metres between two points given as longitude and latitude in degrees.
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine formula with a mean earth radius of 6371 km. One degree of latitude is about
        // 111195 m.
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String getLanguage() {
        return LocaleUtils.getLanguage();
    }

    public static String getLocale() {
        return LocaleUtils.getLocale();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(PlatformEnvManager.getInstance().getApplicationContext());
    }

    /**
     * Night runs from 18:00 to 06:00 local time.
     */
    public static boolean isNightTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // 18:00 counts as night and 06:00 as day.
        return hour >= 18 || hour < 6;
    }

    public static boolean isRequestAllowed() {
        // A stored time of 0 always lets the request through.
        return System.currentTimeMillis() - WeatherConfig.getDefault().getWeatherUpdateTime() >= REQUEST_INTERVAL;
    }

    /**
     * A forced update has stored its time already; the views are told like after any update.
     */
    public static void onForceUpdated() {
        onWeatherRequested();
    }

    /**
     * The city or the auto-location choice changed: the receiver fetches the weather again.
     */
    public static void onLocationSettingChanged() {
        sendAction(DataChangedBroadcastReceiver.ACTION_SETTING_CITY_CHANGE);
    }

    /**
     * A unit setting changed: the views show their values again in the new units.
     */
    public static void onSettingsChanged() {
        // Both unit actions are sent, whichever setting changed.
        sendAction(DataChangedBroadcastReceiver.ACTION_SETTING_ISFAHRENHEIT_CHANGE);
        sendAction(DataChangedBroadcastReceiver.ACTION_SETTING_WIND_SPEED_UNIT_CHANGE);
    }

    /**
     * New weather data is in WeatherManager: the views load it. The seven days came with it; the
     * screen saver's clock widget shows today's weather on that news.
     */
    public static void onWeatherRequested() {
        sendAction(DataChangedBroadcastReceiver.ACTION_WEATHER_ALL_DETAILDATA_CHANGE);
        // Sent after the full-data action.
        sendAction(DataChangedBroadcastReceiver.ACTION_WEATHER_SEVENDAYSDATA_CHANGE);
    }

    public static String urlEncode(String text) {
        try {
            // Spaces become "+": "New York" gives "New+York". On failure the text is returned
            // unencoded.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
