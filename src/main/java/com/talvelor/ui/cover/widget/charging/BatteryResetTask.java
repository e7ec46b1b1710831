/*
 * Runnable that calls resumeAnimation on the battery, so the resume can be posted or delayed on a
 * handler.
 */
package com.talvelor.ui.cover.widget.charging;

final class BatteryResetTask implements Runnable {

    private ChargingBatteryBig battery;

    BatteryResetTask(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void run() {
        battery.resumeAnimation();
    }
}
