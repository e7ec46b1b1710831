/*
 * Self-repeating task that reads the battery status and remaining time, then shows either the
 * unplug view or the time on the top phase view.
 */
package com.talvelor.ui.cover.widget.charging;

import com.talvelor.cover.recommend.KillProcessManager;

final class PhasesTopRefreshTask implements Runnable {

    private ChargingBatteryPhasesTop top;

    PhasesTopRefreshTask(ChargingBatteryPhasesTop instance) {
        top = instance;
    }

    @Override
    public final void run() {
        KillProcessManager.getInstance();
        int batteryStatus = KillProcessManager.getBatteryStatus();
        KillProcessManager.getInstance();
        float remainingTime = KillProcessManager.getRemainingTime();
        // Shows the charged view only when the level is exactly 100 and the battery status reads 6.
        if (top.batteryLevel == 100 && batteryStatus == 6) {
            top.showUnplug();
        } else {
            top.showTime(remainingTime, batteryStatus);
        }
        // Reposts itself after 60000 ms, one minute, so the display keeps refreshing until the
        // task is removed from the view's queue.
        top.postDelayed(this, 60000);
    }
}
