package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Drives the wave progress. Redraws go through the throttle, so some frames may not repaint.
 */
final class BatteryScaleListener implements ar {

    private ChargingBatteryBig battery;

    BatteryScaleListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(ak animation) {
        battery.waveProgress = (float) animation.k();
        // Forces full opacity once the wave is running, in case an earlier alpha animation left it
        // lower.
        if (battery.alpha != 1f) {
            battery.alpha = 1f;
        }
        battery.ticker.requestRefresh(false);
    }
}
