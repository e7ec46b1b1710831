/*
 * Converts wind speeds held as numeric strings in the KM_UNIT scale into the other display units.
 * It also picks a default unit from a city code and supplies unit names and labels from resources.
 * formatWindData parses a single value or a low~high range, applies a fixed factor or a Beaufort
 * bucket per unit, and trims the digits with dealWithNum; isNumeric guards the parse. The unit
 * ints are shared by every method, so an unknown unit gives an empty value from formatWindData but
 * a km label from getUnit.
 */
package com.obsarel.weather.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obsarel.weather.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WindSpeedUtils {

    /**
     * The codes are not in display order: BEAUFORT_UNIT is 0, and formatWindData accepts only
     * codes of 0 or above.
     */
    public static final int KM_UNIT = 1;
    public static final int MPH_UNIT = 2;
    public static final int BEAUFORT_UNIT = 0;
    public static final int MS_UNIT = 3;
    public static final int KNOTES_UNIT = 4;
    private Context context;

    /**
     * Rejecting null here means instance methods always have a context.
     */
    public WindSpeedUtils(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Context can't be null");
        this.context = context;
    }

    public String[] getAllWindSpeedUnit() {
        if (context != null)
            return context.getResources().getStringArray(R.array.wind_speed_unit);
        return null;
    }

    /**
     * Returns "" for empty input, a negative unit, non-numeric parts or a parse failure. It also
     * returns "" for a unit code above KNOTES_UNIT, since no branch sets a value for it. KM_UNIT
     * returns the input text unchanged, which is why the input counts as KM_UNIT scale.
     */
    public static String formatWindData(String windSpeed, int unit) {
        String windDataMile = "";
        final double f2 = 0.6213712;
        final double f3 = 0.28;
        final double f4 = 0.54;

        if(!TextUtils.isEmpty(windSpeed) && unit >=0 ) {
            if (windSpeed.contains("~")) {
                // split drops trailing empty strings, so "5~" becomes one element and fails the
                // length check. "~5" gives an empty first part, which fails isNumeric.
                String[] windNum = windSpeed.split("~");
                if (windNum.length < 2 || !isNumeric(windNum[0]) ||
                        !isNumeric(windNum[1])) {
                    return "";
                }
                try {
                    String ws1 = windNum[0];
                    String ws2 = windNum[1];
                    float fNum1 = Float.parseFloat(ws1);
                    float fNum2 = Float.parseFloat(ws2);
                    if (unit == MS_UNIT) {
                        // Each product is computed in double, then cast to float before it becomes
                        // a string. Example: "10~20" gives 2.8000000000000003 → 2.8 and
                        // 5.6000000000000005 → 5.6, so the result is "2.8~5.6".
                        windDataMile = dealWithNum("" + (float) (fNum1 * f3)) + "~" + dealWithNum("" + (float) (fNum2 * f3));
                    } else if (unit == BEAUFORT_UNIT) {
                        // Only the upper bound of a range picks the Beaufort level. Example:
                        // "5~12" → 12 is not below 12 but is below 20 → "3". Negative values land
                        // in "0".
                        if (fNum2 < 1F) windDataMile = "0";
                        else if (fNum2 < 6F) windDataMile = "1";
                        else if (fNum2 < 12F) windDataMile = "2";
                        else if (fNum2 < 20F) windDataMile = "3";
                        else if (fNum2 < 29F) windDataMile = "4";
                        else if (fNum2 < 39F) windDataMile = "5";
                        else if (fNum2 < 50F) windDataMile = "6";
                        else if (fNum2 < 62F) windDataMile = "7";
                        else if (fNum2 < 75F) windDataMile = "8";
                        else if (fNum2 < 89F) windDataMile = "9";
                        else if (fNum2 < 103F) windDataMile = "10";
                        else if (fNum2 < 118F) windDataMile = "11";
                        else windDataMile = "12";
                    } else if (unit == KNOTES_UNIT) {
                        windDataMile = dealWithNum("" + (float) (fNum1 * f4)) + "~" + dealWithNum("" + (float) (fNum2 * f4));
                    } else if (unit == MPH_UNIT) {
                        // Example: "10~20" → 6.213712 and 12.427424, each cut by dealWithNum to
                        // "6.21~12.42".
                        windDataMile = dealWithNum("" + (float) (fNum1 * f2)) + "~" + dealWithNum("" + (float) (fNum2 * f2));
                    } else if (unit == KM_UNIT) {
                        windDataMile = windSpeed;
                    }
                } catch (Exception e) {
                    windDataMile = "";
                }
            } else {
                if (!isNumeric(windSpeed)) {
                    return "";
                }
                try {
                    // A single value uses the same factors and Beaufort thresholds as the range
                    // branch, without the "~".
                    float fNum = Float.parseFloat(windSpeed);
                    if (unit == MS_UNIT) {
                        windDataMile = dealWithNum(""+(float) (fNum * f3));
                    } else if (unit == BEAUFORT_UNIT) {
                        if (fNum < 1F) windDataMile = "0";
                        else if (fNum < 6F) windDataMile = "1";
                        else if (fNum < 12F) windDataMile = "2";
                        else if (fNum < 20F) windDataMile = "3";
                        else if (fNum < 29F) windDataMile = "4";
                        else if (fNum < 39F) windDataMile = "5";
                        else if (fNum < 50F) windDataMile = "6";
                        else if (fNum < 62F) windDataMile = "7";
                        else if (fNum < 75F) windDataMile = "8";
                        else if (fNum < 89F) windDataMile = "9";
                        else if (fNum < 103F) windDataMile = "10";
                        else if (fNum < 118F) windDataMile = "11";
                        else windDataMile = "12";
                    } else if (unit == KNOTES_UNIT) {
                        windDataMile = dealWithNum("" + (float) (fNum * f4));
                    } else if (unit == MPH_UNIT) {
                        // Parses windSpeed again; the value equals fNum, so the result matches the
                        // other units' pattern.
                        windDataMile = dealWithNum("" + ((float) (Float.parseFloat(windSpeed) * f2)));
                    } else if (unit == KM_UNIT) {
                        windDataMile = windSpeed;
                    }
                } catch (Exception e) {
                    windDataMile = "";
                }
            }
        }
        return windDataMile;
    }

    /**
     * Truncates to at most two decimals and never rounds. Example: "6.213712" has its dot at index
     * 1 and length 8 > 3, so it becomes substring(0, 4) = "6.21". "2.8" stays as it is, and
     * "2.899" becomes "2.89". Text without a dot is returned unchanged.
     */
    public static String dealWithNum(String windData) {
        String result = "";
        if (TextUtils.isEmpty(windData)) {
            return result;
        }
        if (windData.contains(".")) {
            int dotIndex = windData.indexOf(".");
            if (windData.length() > dotIndex + 2) {
                windData = windData.substring(0, dotIndex + 3);
            }
        }
        result = windData;
        return result;
    }

    /**
     * 获取默认的风速单位：
     * MPH_UNIT = "MPH"; 2
     * MS_UNIT = "M/S"; 3
     * KNOTES_UNIT = "KNOTES"; 4
     * BEAUFORT_UNIT = "BEAUFORT";  0
     * KM_UNIT = "KM"; 1
     * @param cityCode
     * @return
     */
    public static int getDefaultWindSpeedUnit(int cityCode) {
        // Only the listed codes choose a non-default unit; any other value, including an unknown
        // code, gives KM_UNIT.
        switch (cityCode) {
            case 242:
            case 450:
                return MS_UNIT;
            case 441:
            case 440:
                return MS_UNIT;
            case 330:
            case 312:
            case 310:
            case 311:
            case 332:
                return MPH_UNIT;
            case 454:
            case 455:
                return BEAUFORT_UNIT;
            case 404:
            case 405:
            case 406:
                return KNOTES_UNIT;
            case 460:
            case 461:
                return BEAUFORT_UNIT;
            case 314:
            case 313:
            case 315:
            case 316:
            case 534:
            case 535:
            case 544:
                return MPH_UNIT;
            default:
                return KM_UNIT;
        }
    }

    public static boolean isNumeric(String str){
        // The unescaped dot matches any single character, and the whole string must match. So
        // "12.5" and "-3" pass, and "1,5" passes too but then fails in parseFloat;
        // formatWindData's catch turns that into "". The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("-?[0-9]+.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /*
     * 按照风速单位返回相应的字符串
     * */
    public static String getUnit(Context context,int windSpeedUnit) {
        String unit = "";
        if (context == null)
            return unit;
        // Set before the switch so an unrecognised unit code falls back to the km label.
        unit = context.getString(R.string.obsarel_wind_speed_km_unit);
        switch (windSpeedUnit) {
            case KM_UNIT:
                unit = context.getString(R.string.obsarel_wind_speed_km_unit);
                break;
            case BEAUFORT_UNIT:
                unit = context.getString(R.string.obsarel_wind_speed_beaufort_unit);
                // Shortens the full Beaufort name when the resource holds the Simplified Chinese,
                // Traditional Chinese or English form; other locales keep the resource text as it
                // is.
                if (unit.equals("风力等级")) {
                    unit = "级";
                }
                if (unit.equals("風力等級")) {
                    unit = "級";
                }
                if (unit.equals("Beaufort scale")) {
                    unit = "Beaufort";
                }
                break;
            case MS_UNIT:
                unit = context.getString(R.string.obsarel_wind_speed_m_unit);
                break;
            case KNOTES_UNIT:
                unit = context.getString(R.string.obsarel_wind_speed_knots_unit);
                break;
            case MPH_UNIT:
                unit = context.getString(R.string.obsarel_wind_speed_mph_unit);
                break;
        }
        return unit;
    }
}
