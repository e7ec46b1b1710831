package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Scale of the third ring. Redraws are throttled.
 */
final class ClearThirdScaleUpdater implements ar {

    private ChargingClear clear;

    ClearThirdScaleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.thirdScale = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
