package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;
import com.a.c.a_2;

/**
 * Fades the percent view and the phases view with the same alpha.
 */
final class WidgetIconAlphaUpdater implements ar {

    private ChargingWidget widget;

    WidgetIconAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(ak animation) {
        float alpha = (float) animation.k();
        a_2.a(widget.centerBatteryPercent, alpha);
        a_2.a(widget.centerBatteryPhases, alpha);
    }
}
