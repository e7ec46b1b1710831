package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.b;

/**
 * Two different callbacks both clear the animating flag and fire onComplete.
 */
final class PhasesCenterEndListener implements b {

    private ChargingBatteryPhasesCenter center;

    PhasesCenterEndListener(ChargingBatteryPhasesCenter instance) {
        center = instance;
    }

    @Override
    public final void a(a animator) {
        // The flag is cleared before the listener runs, so the listener can start a new animation.
        ChargingBatteryPhasesCenter.setAnimating(center, false);
        if (center.listener != null) {
            center.listener.onComplete();
        }
    }

    @Override
    public final void b(a animator) {
        ChargingBatteryPhasesCenter.setAnimating(center, false);
        if (center.listener != null) {
            center.listener.onComplete();
        }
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
