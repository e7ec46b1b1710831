package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Icon 3 progress. Redraws are throttled through stateHandler.
 */
final class ClearIconProgress3Updater implements ar {

    private ChargingClear clear;

    ClearIconProgress3Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.iconProgress3 = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
