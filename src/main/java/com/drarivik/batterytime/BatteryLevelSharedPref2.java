/*
 * Keeps a learned average discharge duration and a sample count per battery level in a private
 * preferences file, shared through one instance. putDuration clamps each new sample to a fixed
 * range and drops samples far from the stored average. It blends the remaining samples into the
 * average with a history weight taken from BatteryLevelSharedPref. Each committed update then
 * raises that level's count through incrementCount.
 */
package com.drarivik.batterytime;

import android.content.Context;
import android.content.SharedPreferences;

public class BatteryLevelSharedPref2 {
    /**
     * Created on the first getInstance call and kept; contexts passed to later calls are ignored.
     */
    private static BatteryLevelSharedPref2 instance;
    private SharedPreferences prefs;
    private String prefName = "batteryLevle4Avalible2";
    private String durationKeyPrefix = "duration_";
    private String countKeyPrefix = "count_";
    private float lastDuration = 0;
    /**
     * Context from the first getInstance call, used to reach BatteryLevelSharedPref.
     */
    private Context context;

    private BatteryLevelSharedPref2(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public synchronized static BatteryLevelSharedPref2 getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryLevelSharedPref2(context);
        }
        return instance;
    }

    public float getCount(int level) {
        return prefs.getFloat(countKeyPrefix + level, 0f);
    }

    /**
     * Negative levels or durations are ignored. Phones clamp samples to at most 30 below 10% and
     * to 90–600 otherwise; tablets clamp to at most 20 below 10% and to 20–360 otherwise. A
     * clamped sample more than twice or under a third of the stored average is dropped, so with
     * 200 stored, 450 is rejected. Otherwise the stored value becomes (stored × weight + sample) /
     * (weight + 1): weight 3 and sample 260 give 215. The first sample is stored as it is.
     */
    public void putDuration(int level, float duration) {
        if (level < 0 || duration < 0 ) {
            return;
        }
        if (KBatteryTimeDependence.getDependence().isPad()) {
            if (level < 10) {
                duration = duration > 20f ? 20 : duration;
            } else {
                duration = duration < 20 ? 20 : (duration > 360 ? 360 : duration);
            }
        } else {
            if (level < 10) {
                duration = duration > 30f ? 30 : duration;
            } else {
                duration = duration < 90 ? 90 : (duration > 600 ? 600 : duration);
            }
        }

        float dur = getDuration(level, 0);
        if (dur != 0 && (duration > 2 * dur || duration < dur / 3)) {
            return;
        }
        float weight = BatteryLevelSharedPref.getInstance(context).getHistoryDurationWeight();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(durationKeyPrefix + level,
                dur == 0 ? duration : (dur * weight + duration) / (weight + 1));
        if (editor.commit()) {
            incrementCount(level);
        }
    }

    public float getDuration(int level, float defaultValue) {
        return prefs.getFloat(durationKeyPrefix + level, defaultValue) ;
    }

    /**
     * Counts are kept as floats, so getCount returns 0 for a level that was never recorded.
     */
    public void incrementCount(int level) {
        float count = getCount(level);
        count = count + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(countKeyPrefix + level, count);
        editor.commit();
    }
}
