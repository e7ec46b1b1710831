package com.drarivik.batterytime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds what the host app gives the battery-time library: device state and a key/value store.
 * The host calls initialize once before any estimate is asked for.
 */
public class KBatteryTimeDependence {
    private static Dependence sDependence;

    public static void initialize(Dependence dependence) {
        sDependence = dependence;
    }

    public static Dependence getDependence() {
        return sDependence;
    }

    public interface Dependence {
        /** Screen-off timeout in ms. */
        int destScreenTimeout();

        Context getContext();

        float getFloatValue(String key, float defaultValue);

        int getIntValue(String key, int defaultValue);

        SharedPreferences getPref();

        /** 0..255. */
        int getScreenBrightness();

        /** Screen diagonal in inches. */
        float getScreenSizeIn();

        boolean isAutoBrightness();

        boolean isAutomaticSync();

        boolean isBluetooth();

        boolean isCnVersion();

        boolean isGPRSAvailable();

        boolean isGpsOn();

        boolean isMIUI();

        boolean isOffline();

        boolean isPad();

        boolean isVibrator();

        boolean isWifi();

        void removePref(String key);

        void setFloatValue(String key, float value);

        void setIntValue(String key, int value);
    }

    /**
     * A set of system settings to estimate for in place of the live ones (GPS is always read live).
     */
    public static class KSystemSettingStatus {
        public String name;
        public boolean isWifi;
        public boolean isBluetooth;
        public boolean isOffline;
        public boolean isAutomaticSync;
        public boolean isVibrator;
        public boolean isGPRSAvailable;
        /** Screen-off timeout in ms. */
        public int destScreenTimeout;
        /** Minutes the brightness costs, as AvailableTimeUtil.getComponentTime(10, …) gives. */
        public int diffBrightnessTime;
    }
}
