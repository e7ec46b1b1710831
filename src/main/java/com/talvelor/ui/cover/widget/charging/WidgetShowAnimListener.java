package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.c;

/**
 * Hands off to onEnterEnd when the show animation reports this event.
 */
final class WidgetShowAnimListener extends c {

    private ChargingWidget widget;

    WidgetShowAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.onEnterEnd(widget);
    }
}
