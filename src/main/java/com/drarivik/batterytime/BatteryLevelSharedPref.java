package com.drarivik.batterytime;

import android.content.Context;

/**
 * The library's stored state, kept in the host's key/value store: the last level and estimate, the
 * extended time and the history weight. The drain durations per level live in
 * BatteryLevelSharedPref2.
 */
public class BatteryLevelSharedPref {
    private static final String KEY_LAST_LEVEL = "battery_last_level";
    private static final String KEY_AVAILABLE_TIME = "battery_available_time";
    private static final String KEY_EXTEND_TIME = "battery_extend_time";
    private static final String KEY_HISTORY_DURATION_WEIGHT = "battery_history_duration_weight";
    /**
     * A stored average counts as much as one new sample.
     */
    private static final float DEFAULT_HISTORY_DURATION_WEIGHT = 1f;

    private static BatteryLevelSharedPref instance;
    private Context context;

    private BatteryLevelSharedPref(Context context) {
        this.context = context;
    }

    public synchronized static BatteryLevelSharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryLevelSharedPref(context);
        }
        return instance;
    }

    public float getHistoryDurationWeight() {
        return KBatteryTimeDependence.getDependence().getFloatValue(KEY_HISTORY_DURATION_WEIGHT, DEFAULT_HISTORY_DURATION_WEIGHT);
    }

    /**
     * Minutes the decile starting at level takes to drain.
     */
    public float getDuration(int level, float defaultValue) {
        return BatteryLevelSharedPref2.getInstance(context).getDuration(level, defaultValue);
    }

    /**
     * Minutes the levels 0 up to maxLevel take to drain: the sum of the per-level durations.
     */
    public float getDurationLess10(int maxLevel) {
        float sum = 0f;
        for (int level = 0; level <= maxLevel; level++) {
            sum += BatteryLevelSharedPref2.getInstance(context).getDuration(level, 0);
        }
        return sum;
    }

    public int getLastLevel() {
        return KBatteryTimeDependence.getDependence().getIntValue(KEY_LAST_LEVEL, -1);
    }

    public void putLastLevel(int level) {
        KBatteryTimeDependence.getDependence().setIntValue(KEY_LAST_LEVEL, level);
    }

    public float getBatteryAvailableTime() {
        return KBatteryTimeDependence.getDependence().getFloatValue(KEY_AVAILABLE_TIME, 0f);
    }

    public void putBatteryAvailableTime(float minutes) {
        KBatteryTimeDependence.getDependence().setFloatValue(KEY_AVAILABLE_TIME, minutes);
    }

    public float getExtendTime() {
        return KBatteryTimeDependence.getDependence().getFloatValue(KEY_EXTEND_TIME, 0f);
    }

    public void removeExtendTime() {
        KBatteryTimeDependence.getDependence().removePref(KEY_EXTEND_TIME);
    }
}
