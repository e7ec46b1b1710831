package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.b;

/**
 * On this animator event, it notifies the update listener before ending the zoom.
 */
final class BatteryAnimEndListener implements b {

    private ChargingBatteryBig battery;

    BatteryAnimEndListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(a animator) {
        // The listener is optional, so a null listener is skipped.
        if (battery.listener != null) {
            battery.listener.onUpdate();
        }
        // Runs after the listener, so the listener sees the state from before the zoom ended.
        ChargingBatteryBig.onZoomEnd(battery);
    }

    @Override
    public final void b(a animator) {
        // no-op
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
