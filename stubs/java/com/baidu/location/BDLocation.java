/*
 * Stand-in for the Baidu location SDK's location result (the SDK and its native library can't be
 * had). The stand-in client only ever reports NO_FIX.
 */
package com.baidu.location;

public class BDLocation {
    /** No fix could be had. */
    public static final int NO_FIX = 0;

    private final int locType;
    private final double latitude;
    private final double longitude;

    public BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
