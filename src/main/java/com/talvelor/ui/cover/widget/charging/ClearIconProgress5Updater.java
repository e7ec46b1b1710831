package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Icon 5 progress. Redraws are throttled through stateHandler.
 */
final class ClearIconProgress5Updater implements ar {

    private ChargingClear clear;

    ClearIconProgress5Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.iconProgress5 = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
