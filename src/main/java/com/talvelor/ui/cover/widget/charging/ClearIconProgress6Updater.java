package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Icon 6 progress. Redraws are throttled through stateHandler.
 */
final class ClearIconProgress6Updater implements ar {

    private ChargingClear clear;

    ClearIconProgress6Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.iconProgress6 = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
