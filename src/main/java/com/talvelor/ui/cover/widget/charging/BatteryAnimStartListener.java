package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.b;

/**
 * Starts the wave from the first of the four animator callbacks. The other three do nothing.
 */
final class BatteryAnimStartListener implements b {

    private ChargingBatteryBig battery;

    BatteryAnimStartListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(a animator) {
        // The wave is chained here rather than started with the zoom, so it begins only after this
        // event.
        ChargingBatteryBig.beginWave(battery);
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
