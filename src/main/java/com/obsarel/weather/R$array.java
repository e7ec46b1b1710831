package com.obsarel.weather;

/**
 * These IDs point to array resources, such as the list of wind speed unit labels read by the
 * settings.
 */
public final class R$array {
    /**
     * Use this ID to load the wind speed unit array, not a copy of its number.
     */
    public static final int wind_speed_unit = 2131492864;
}
