/*
 * Maps raw weather values (temperatures in degrees, humidity in percent, UV index, pressure, wind
 * speed text in km/h and weather codes) onto localized strings through threshold ladders. Weather
 * codes are sorted through KWeatherType into wet or clear by their description string id. The
 * advice methods combine those classes with temperature, humidity and Beaufort limits into a yes
 * or no answer, shown as suitable/not suitable or need/not need. Every string is read through the
 * application context held by PlatformEnvManager, so that context must be set before any method
 * here is called.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.text.TextUtils;

import com.obsarel.weather.R;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.internal.logic.KWeatherType;

import java.util.Locale;

/**
 * Turns the day's values into the texts of the detail, life index and wind cards. Every advice
 * picks one of the candidate strings in R.
 */
public class LifeIndexFormatter {

    /**
     * Each call looks the context up again; nothing is cached.
     */
    private static String text(int id) {
        Context context = PlatformEnvManager.getInstance().getApplicationContext();
        return context.getResources().getString(id);
    }

    /**
     * Rain, snow, hail, thunder, freezing rain and storms count as wet weather.
     */
    private static boolean isWet(int weatherCode) {
        int desc = KWeatherType.getWeatherType(weatherCode).getWeatherDescId();
        // A description id of 0, meaning KWeatherType gives no description, is not wet, and
        // neither are sunny, cloudy, overcast, fog, haze and dust; any other description counts as
        // wet.
        return desc != 0 && desc != R.string.obsarel_weather_desc_sunny && desc != R.string.obsarel_weather_desc_cloudy
                && desc != R.string.obsarel_weather_desc_overcast && desc != R.string.obsarel_weather_desc_fog
                && desc != R.string.obsarel_weather_desc_haze && desc != R.string.obsarel_weather_desc_dust;
    }

    private static boolean isClear(int weatherCode) {
        int desc = KWeatherType.getWeatherType(weatherCode).getWeatherDescId();
        // Only sunny and cloudy count as clear, and overcast, fog and haze are neither clear nor
        // wet, so on an overcast day car washing is suitable but drying clothes is not.
        return desc == R.string.obsarel_weather_desc_sunny || desc == R.string.obsarel_weather_desc_cloudy;
    }

    private static String suitable(boolean suitable) {
        return text(suitable ? R.string.obsarel_weather_life_index_suitable : R.string.obsarel_weather_life_index_not_suitable);
    }

    private static String need(boolean need) {
        return text(need ? R.string.obsarel_weather_life_index_need : R.string.obsarel_weather_life_index_not_need);
    }

    /**
     * -1 marks a missing or unparsable value; callers test for it with < 0, so a negative number
     * in the text also reads as missing.
     */
    private static float parseFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return -1f;
        }
    }

    /**
     * Beaufort number of a speed in km/h; -1 for a missing or bad value.
     */
    private static int beaufort(float kph) {
        if (kph < 0) {
            return -1;
        }
        // Each entry is the lowest km/h of the next Beaufort level, and the level is how many
        // limits the speed reaches. For 25 km/h the limits 1, 6, 12 and 20 are reached and 29 is
        // not, giving 4; 118 or more reaches all twelve, giving 12.
        float[] limits = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        int level = 0;
        while (level < limits.length && kph >= limits[level]) {
            level++;
        }
        return level;
    }

    public static String describeTemperature(int temperature) {
        int id;
        // The bands are below -10, -10 to 4, 5 to 14, 15 to 24, 25 to 31, and 32 or more; for 24
        // degrees the warm text is chosen.
        if (temperature < -10) {
            id = R.string.obsarel_weather_ad_tempreture_need_to_protect_for_cold;
        } else if (temperature < 5) {
            id = R.string.obsarel_weather_ad_tempreture_cold;
        } else if (temperature < 15) {
            id = R.string.obsarel_weather_ad_tempreture_cool;
        } else if (temperature < 25) {
            id = R.string.obsarel_weather_ad_tempreture_warm;
        } else if (temperature < 32) {
            id = R.string.obsarel_weather_ad_tempreture_hot;
        } else {
            id = R.string.obsarel_weather_ad_tempreture_need_to_protect_for_hot;
        }
        return text(id);
    }

    public static String formatHumidity(int humidity) {
        return humidity + "%";
    }

    public static String describeHumidity(int temperature, int humidity) {
        int id;
        // Below 30% counts as dry and above 80% as wet, and the temperature then picks the
        // variant: 85% at 30 degrees gives the sauna text, at 20 degrees the water text. 30% to
        // 80% is always suitable.
        if (humidity < 30) {
            id = temperature >= 25 ? R.string.obsarel_weather_ad_humidity_dry_hot
                    : temperature < 10 ? R.string.obsarel_weather_ad_humidity_dry_cold
                    : R.string.obsarel_weather_ad_humidity_dry;
        } else if (humidity > 80) {
            id = temperature >= 28 ? R.string.obsarel_weather_ad_humidity_sauna
                    : temperature < 10 ? R.string.obsarel_weather_ad_humidity_wet_cold
                    : R.string.obsarel_weather_ad_humidity_water;
        } else {
            id = R.string.obsarel_weather_ad_humidity_suitable;
        }
        return text(id);
    }

    /**
     * The detail card shows the air pressure (mb) here: below 1000 is low, above 1025 high.
     */
    public static String describeVisibility(float pressure) {
        int id = pressure < 1000 ? R.string.obsarel_weather_detail_pressure_warming_low
                : pressure > 1025 ? R.string.obsarel_weather_detail_pressure_warming_high
                : R.string.obsarel_weather_detail_pressure_warming_standard;
        return text(id);
    }

    public static String formatUvIndex(int uvIndex) {
        return String.valueOf(uvIndex);
    }

    public static String describeUv(int uvIndex) {
        // UV 0 to 2 is fine, 3 to 7 calls for protection, and 8 or more advises staying in;
        // sunblockAdvice uses the same cut at 3.
        int id = uvIndex <= 2 ? R.string.obsarel_weather_ad_uv_suitable
                : uvIndex <= 7 ? R.string.obsarel_weather_ad_uv_need_protect
                : R.string.obsarel_weather_ad_uv_do_not_out;
        return text(id);
    }

    /**
     * The Beaufort number of a km/h value as digits, or "" when the value is missing.
     */
    public static String formatWindBeaufort(String kph, String unit) {
        // For "30" the level is 5; for "" or text that does not parse, parseFloat gives -1 and the
        // result is empty.
        int level = beaufort(parseFloat(kph));
        return level < 0 ? "" : String.valueOf(level);
    }

    /**
     * A km/h value in the unit chosen from the wind_speed_unit array; null when it is missing.
     */
    public static String convertWindSpeed(String kph, String unit) {
        float value = parseFloat(kph);
        if (value < 0) {
            return null;
        }
        // The unit is compared with the localized unit names from resources, so it must match one
        // of those strings exactly. m/s divides by 3.6 and knots by 1.852, so 36 km/h gives 10.0
        // m/s or 19.4 knots.
        if (TextUtils.equals(unit, text(R.string.obsarel_wind_speed_m_unit))) {
            return String.format(Locale.US, "%.1f", value / 3.6f);
        } else if (TextUtils.equals(unit, text(R.string.obsarel_wind_speed_knots_unit))) {
            return String.format(Locale.US, "%.1f", value / 1.852f);
        } else if (TextUtils.equals(unit, text(R.string.obsarel_wind_speed_beaufort_unit))) {
            return String.valueOf(beaufort(value));
        }
        // Any other unit is taken as km/h, and the input text comes back unchanged and untrimmed.
        return kph;
    }

    /**
     * Direction codes 0 to 9 name where the wind comes from; others give "".
     */
    public static String getWindDirectionName(int windDirection) {
        int[] ids = {R.string.obsarel_weather_ad_wind_from_0, R.string.obsarel_weather_ad_wind_from_1,
                R.string.obsarel_weather_ad_wind_from_2, R.string.obsarel_weather_ad_wind_from_3,
                R.string.obsarel_weather_ad_wind_from_4, R.string.obsarel_weather_ad_wind_from_5,
                R.string.obsarel_weather_ad_wind_from_6, R.string.obsarel_weather_ad_wind_from_7,
                R.string.obsarel_weather_ad_wind_from_8, R.string.obsarel_weather_ad_wind_from_9};
        // Codes outside the table, negative ones included, give the empty string instead of
        // throwing.
        return windDirection >= 0 && windDirection < ids.length ? text(ids[windDirection]) : "";
    }

    public static String carWashingAdvice(int weatherCode) {
        return suitable(!isWet(weatherCode));
    }

    public static String clothDryingAdvice(int weatherCode) {
        return suitable(isClear(weatherCode));
    }

    public static String makeupAdvice(int temperature) {
        int id = temperature >= 28 ? R.string.obsarel_weather_life_index_oil
                : temperature < 10 ? R.string.obsarel_weather_life_index_wet
                : R.string.obsarel_weather_life_index_water;
        return text(id);
    }

    public static String airControlAdvice(int temperature, int humidity) {
        // Air conditioning is needed at 28 degrees or more, at 10 or less, or at 80% humidity or
        // more.
        return need(temperature >= 28 || temperature <= 10 || humidity >= 80);
    }

    public static String joggingAdvice(float visibilityKm, int currentTemp, int beaufort, int weatherCode, int humidity) {
        // Every condition must hold: dry weather, Beaufort below 5, 5 to 30 degrees, humidity
        // under 85% and visibility of at least 1 km. A negative visibility stands for an unknown
        // value and does not count against jogging.
        return suitable(!isWet(weatherCode) && beaufort < 5 && currentTemp >= 5 && currentTemp <= 30
                && humidity < 85 && (visibilityKm < 0 || visibilityKm >= 1));
    }

    public static String hikingAdvice(int currentTemp, int humidity, int weatherCode) {
        return suitable(!isWet(weatherCode) && currentTemp >= 5 && currentTemp <= 32 && humidity < 85);
    }

    public static String fishingAdvice(int temperature, int lowTemp, int weatherCode, int beaufort, int windDirection, float pressure) {
        // A pressure of 0 or less is taken as unknown and passes, while a known pressure must be
        // 1000 or more. The low must be at least 5 degrees and the high at most 30.
        return suitable(!isWet(weatherCode) && beaufort < 5 && temperature <= 30 && lowTemp >= 5
                && (pressure <= 0 || pressure >= 1000));
    }

    public static String swimmingAdvice(int currentTemp, int humidity) {
        return suitable(currentTemp >= 25 && humidity < 90);
    }

    public static String umbrellaAdvice(int weatherCode) {
        return need(isWet(weatherCode));
    }

    public static String sunblockAdvice(int uvIndex) {
        return need(uvIndex >= 3);
    }

    /**
     * Clothing by the day's mean temperature, from a T-shirt down to a winter coat.
     */
    public static String clothAdvice(int temperature, int lowTemp, int humidity) {
        // Integer division truncates toward zero: a high of 20 and a low of 7 give 13, a jacket,
        // while 5 and -8 give -1, not -2, which falls in the thick sweater band.
        int mean = (temperature + lowTemp) / 2;
        int id;
        if (mean >= 28) {
            id = R.string.obsarel_weather_life_index_dressing_tshirt;
        } else if (mean >= 23) {
            id = R.string.obsarel_weather_life_index_dressing_shirt;
        } else if (mean >= 18) {
            id = R.string.obsarel_weather_life_index_dressing_west;
        } else if (mean >= 13) {
            id = R.string.obsarel_weather_life_index_dressing_jack;
        } else if (mean >= 8) {
            id = R.string.obsarel_weather_life_index_dressing_thin_sheep;
        } else if (mean >= 3) {
            id = R.string.obsarel_weather_life_index_dressing_sheep;
        } else if (mean >= -5) {
            id = R.string.obsarel_weather_life_index_dressing_thick_sheep;
        } else {
            id = R.string.obsarel_weather_life_index_dressing_cloth;
        }
        return text(id);
    }

    public static String shoppingAdvice(int weatherCode, int currentTemp, int beaufort) {
        // Shopping allows more than jogging, Beaufort up to 5 and -5 to 35 degrees, but still no
        // wet weather.
        return suitable(!isWet(weatherCode) && beaufort < 6 && currentTemp >= -5 && currentTemp <= 35);
    }
}
