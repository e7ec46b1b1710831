package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Icon 2 progress. Redraws are throttled through stateHandler.
 */
final class ClearIconProgress2Updater implements ar {

    private ChargingClear clear;

    ClearIconProgress2Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.iconProgress2 = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
