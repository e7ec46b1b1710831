package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Stores the spin angle and derives the sweep from it before the throttled redraw.
 */
final class ClearSpinAngleUpdater implements ar {

    private ChargingClear clear;

    ClearSpinAngleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.spinAngle = (float) animation.k();
        // Must follow the assignment, because the sweep is computed from the new angle.
        ChargingClear.updateSweep(clear, clear.spinAngle);
        clear.stateHandler.requestRefresh(false);
    }
}
