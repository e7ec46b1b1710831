package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Despite the class name, this animates the battery's alpha field. Redraws are throttled.
 */
final class BatteryWidthListener implements ar {

    private ChargingBatteryBig battery;

    BatteryWidthListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void a(ak animation) {
        battery.alpha = (float) animation.k();
        battery.ticker.requestRefresh(false);
    }
}
