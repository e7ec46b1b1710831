package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.b;

/**
 * Starts the spin from the first animator callback. The other three callbacks do nothing.
 */
final class ClearAnimStartListener implements b {

    private ChargingClear clear;

    ClearAnimStartListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(a animator) {
        ChargingClear.startSpin(clear);
    }

    @Override
    public final void b(a animator) {
        // no-op
    }

    @Override
    public final void c(a animator) {
        // no-op
    }

    @Override
    public final void d(a animator) {
        // no-op
    }
}
