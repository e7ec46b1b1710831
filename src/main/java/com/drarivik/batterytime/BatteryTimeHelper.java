package com.drarivik.batterytime;

/**
 * Entry points of the battery-time library for the host: the estimate for a level, and the level
 * changes from which the drain durations are learnt.
 */
public class BatteryTimeHelper {
    /** Level seen last while unplugged, -1 after a plug-in or before the first broadcast. */
    private static int lastLevel = -1;
    private static long lastLevelTime = 0;

    /**
     * Minutes left on battery at the given level; forceCalc reads the system settings again.
     */
    public static float getAvailableTimeByLevel(int level, boolean forceCalc) {
        return AvailableTimeUtil.calculateAvailableTime(KBatteryTimeDependence.getDependence().getContext(),
                level, forceCalc, null);
    }

    /**
     * Called for each battery broadcast. A drop of one level while unplugged stores the minutes it
     * took: below 10 for that level, from 10 up ten times as much for its decile (the time the whole
     * decile would take).
     */
    public static void onBatteryChanged(int level, boolean plugged) {
        if (KBatteryTimeDependence.getDependence() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (plugged) {
            lastLevel = -1;
            return;
        }
        if (lastLevel != -1 && level == lastLevel - 1) {
            float minutes = (now - lastLevelTime) / 60000f;
            BatteryLevelSharedPref2 pref = BatteryLevelSharedPref2.getInstance(KBatteryTimeDependence.getDependence().getContext());
            if (level < 10) {
                pref.putDuration(level, minutes);
            } else {
                pref.putDuration(level / 10 * 10, minutes * 10);
            }
        }
        if (level != lastLevel) {
            lastLevel = level;
            lastLevelTime = now;
        }
    }
}
