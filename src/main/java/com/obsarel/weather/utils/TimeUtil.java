package com.obsarel.weather.utils;

public class TimeUtil {
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * A time in milliseconds has expired once a day has passed since it.
     */
    public static boolean isExpired(long time) {
        // A time in the future never expires.
        return System.currentTimeMillis() - time >= ONE_DAY;
    }
}
