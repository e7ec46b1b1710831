package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Scale of the second ring. Redraws are throttled.
 */
final class ClearSecondScaleUpdater implements ar {

    private ChargingClear clear;

    ClearSecondScaleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.secondScale = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
