package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.c;

/**
 * Both callbacks show the phases, so the result is the same whichever one fires.
 */
final class WidgetRevealAnimListener extends c {

    private ChargingWidget widget;

    WidgetRevealAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.setPhasesVisible(widget, true);
    }

    @Override
    public final void b(a animator) {
        super.b(animator);
        ChargingWidget.setPhasesVisible(widget, true);
    }
}
