package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Scale of the fourth ring. Redraws are throttled.
 */
final class ClearFourthScaleUpdater implements ar {

    private ChargingClear clear;

    ClearFourthScaleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.fourthScale = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
