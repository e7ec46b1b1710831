package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Icon 1 progress. Redraws are throttled through stateHandler.
 */
final class ClearIconProgress1Updater implements ar {

    private ChargingClear clear;

    ClearIconProgress1Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.iconProgress1 = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
