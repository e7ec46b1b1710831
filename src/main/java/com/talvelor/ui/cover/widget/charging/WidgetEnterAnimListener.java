package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.c;

/**
 * Forwards this animator event to onEnterEnd.
 */
final class WidgetEnterAnimListener extends c {

    private ChargingWidget widget;

    WidgetEnterAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.onEnterEnd(widget);
    }
}
