package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Copies each animated value into the battery's scale field and forces a redraw.
 */
final class BatteryZoomListener implements ar {

    private ChargingBatteryBig battery;

    BatteryZoomListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(ak animation) {
        battery.scale = (float) animation.k();
        // Passing true redraws at once, skipping the throttle, so no zoom frame is dropped.
        battery.ticker.requestRefresh(true);
    }
}
