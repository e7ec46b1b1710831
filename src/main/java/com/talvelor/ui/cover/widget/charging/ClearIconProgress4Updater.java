package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Icon 4 progress. Redraws are throttled through stateHandler.
 */
final class ClearIconProgress4Updater implements ar {

    private ChargingClear clear;

    ClearIconProgress4Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.iconProgress4 = (float) animation.k();
        clear.stateHandler.requestRefresh(false);
    }
}
