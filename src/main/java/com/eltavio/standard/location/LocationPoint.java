/*
 * Holds a latitude and longitude pair and converts it to and from an ampersand-separated string
 * that is kept in preferences.
 */
package com.eltavio.standard.location;

import android.text.TextUtils;

import com.cmcm.common.log.CMLog;

public class LocationPoint {
    public double latitude = -1D;
    public double longitude = -1D;

    protected LocationPoint(double latitude, double longtitude) {
        this.latitude = latitude;
        this.longitude = longtitude;
    }

    /**
     * Worked: "31.2&121.5" gives that point. Null or empty input, a missing second part such as
     * "31.2&", or a value that is not a number all give null, and parse errors are caught and
     * logged.
     */
    protected static LocationPoint parse(String source) {
        if (!TextUtils.isEmpty(source)) {
            String[] data = source.split("&");

            try {
                double latitude = Double.parseDouble(data[0]);
                double longitude = Double.parseDouble(data[1]);
                return new LocationPoint(latitude, longitude);
            } catch (Exception ex) {
                CMLog.logErrorWithThrowable("LocationPoint", "LocationPoint parseDouble error : ", ex);
                return null;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(latitude);
        sb.append("&");
        sb.append(longitude);
        return sb.toString();
    }
}
