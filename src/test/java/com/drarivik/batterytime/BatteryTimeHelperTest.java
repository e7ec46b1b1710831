package com.drarivik.batterytime;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryTimeHelperTest {
    /** A phone with every radio off, as the host's dependence would report it. */
    static class PhoneDependence implements KBatteryTimeDependence.Dependence {
        final Context context;
        final SharedPreferences prefs;

        PhoneDependence(Context context) {
            this.context = context;
            this.prefs = context.getSharedPreferences("test_battery", 0);
        }

        public int destScreenTimeout() { return 30000; }
        public Context getContext() { return context; }
        public float getFloatValue(String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }
        public int getIntValue(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
        public SharedPreferences getPref() { return prefs; }
        public int getScreenBrightness() { return 128; }
        public float getScreenSizeIn() { return 5f; }
        public boolean isAutoBrightness() { return false; }
        public boolean isAutomaticSync() { return false; }
        public boolean isBluetooth() { return false; }
        public boolean isCnVersion() { return false; }
        public boolean isGPRSAvailable() { return false; }
        public boolean isGpsOn() { return false; }
        public boolean isMIUI() { return false; }
        public boolean isOffline() { return false; }
        public boolean isPad() { return false; }
        public boolean isVibrator() { return false; }
        public boolean isWifi() { return false; }
        public void removePref(String key) { prefs.edit().remove(key).commit(); }
        public void setFloatValue(String key, float value) { prefs.edit().putFloat(key, value).commit(); }
        public void setIntValue(String key, int value) { prefs.edit().putInt(key, value).commit(); }
    }

    @Before
    public void setUp() {
        KBatteryTimeDependence.initialize(new PhoneDependence(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void minutesFallAsTheLevelFalls() {
        float at90 = BatteryTimeHelper.getAvailableTimeByLevel(90, true);
        float at50 = BatteryTimeHelper.getAvailableTimeByLevel(50, true);
        float at15 = BatteryTimeHelper.getAvailableTimeByLevel(15, true);
        float at5 = BatteryTimeHelper.getAvailableTimeByLevel(5, true);

        assertTrue(at90 + " > " + at50, at90 > at50);
        assertTrue(at50 + " > " + at15, at50 > at15);
        assertTrue(at15 + " > " + at5, at15 > at5);
        assertTrue(at5 > 0);
    }

    @Test
    public void learntDecileDurationChangesTheEstimate() {
        float before = AvailableTimeUtil.getAvailableTime(RuntimeEnvironment.getApplication(), 35);
        // A slow decile: 30-39 took 600 minutes instead of the default tenth of the capacity.
        BatteryLevelSharedPref2.getInstance(RuntimeEnvironment.getApplication()).putDuration(30, 600);
        float after = AvailableTimeUtil.getAvailableTime(RuntimeEnvironment.getApplication(), 36);

        assertTrue(before + " < " + after, after > before + 100);
    }
}
