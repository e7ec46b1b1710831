package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;

/**
 * Stores the line progress and invalidates at once, with no throttling.
 */
final class ClearInvalidateListener implements ar {

    private ChargingClear clear;

    ClearInvalidateListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(ak animation) {
        clear.lineProgress = (float) animation.k();
        clear.invalidate();
    }
}
