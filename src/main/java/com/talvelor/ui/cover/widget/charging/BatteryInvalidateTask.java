/*
 * Redraws a ChargingBatteryBig by calling its invalidate from the onRefresh hook of the
 * ThrottledRunner base class.
 */
package com.talvelor.ui.cover.widget.charging;

final class BatteryInvalidateTask extends ThrottledRunner {
    private ChargingBatteryBig battery;

    BatteryInvalidateTask(ChargingBatteryBig battery, int intervalMs) {
        super(20);
        this.battery = battery;
    }

    @Override
    protected final void onRefresh() {
        battery.invalidate();
    }
}
