package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.c;

/**
 * Both callbacks hide the phases, so the result is the same whichever one fires.
 */
final class WidgetHideAnimListener extends c {

    private ChargingWidget widget;

    WidgetHideAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.setPhasesVisible(widget, false);
    }

    @Override
    public final void b(a animator) {
        super.b(animator);
        ChargingWidget.setPhasesVisible(widget, false);
    }
}
