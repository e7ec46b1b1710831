package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Copies each animated value into the battery's progress field and redraws at once.
 */
final class BatteryAlphaListener implements ar {

    private ChargingBatteryBig battery;

    BatteryAlphaListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(ak animation) {
        battery.progress = (float) animation.k();
        battery.ticker.requestRefresh(true);
    }
}
