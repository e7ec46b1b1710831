package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Scale of the outer ring. Redraws are throttled.
 */
final class ClearOuterScaleUpdater implements ar {

    private ChargingClear clear;

    ClearOuterScaleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.outerScale = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
