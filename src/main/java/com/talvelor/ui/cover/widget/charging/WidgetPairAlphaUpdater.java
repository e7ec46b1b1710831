package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;
import com.a.c.a_2;

/**
 * Applies one alpha value to both the percent view and the phases view, so they fade together.
 */
final class WidgetPairAlphaUpdater implements ar {

    private ChargingWidget widget;

    WidgetPairAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(ak animation) {
        float alpha = (float) animation.k();
        a_2.a(widget.centerBatteryPercent, alpha);
        a_2.a(widget.centerBatteryPhases, alpha);
    }
}
