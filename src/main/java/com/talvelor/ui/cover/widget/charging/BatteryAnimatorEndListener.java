package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.b;

/**
 * Clears the animating-in flag on two of the callbacks.
 */
final class BatteryAnimatorEndListener implements b {

    private ChargingBatteryBig battery;

    BatteryAnimatorEndListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(a animator) {
        ChargingBatteryBig.setAnimatingIn(battery, false);
        // Restarts the animation only when the device is not connected.
        if (!battery.connected) {
            battery.startAnimation();
        }
    }

    @Override
    public final void b(a animator) {
        ChargingBatteryBig.setAnimatingIn(battery, false);
    }

    @Override
    public final void c(a animator) {
        // no-op
    }

    @Override
    public final void d(a animator) {
        // no-op
    }
}
