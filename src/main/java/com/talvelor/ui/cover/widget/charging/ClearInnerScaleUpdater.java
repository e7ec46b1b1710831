package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Scale of the inner ring. Redraws are throttled through stateHandler.
 */
final class ClearInnerScaleUpdater implements ar {

    private ChargingClear clear;

    ClearInnerScaleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.innerScale = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
