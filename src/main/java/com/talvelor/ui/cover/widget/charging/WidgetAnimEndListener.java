package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.c;

/**
 * Forwards this animator event to onCenterAlphaEnd.
 */
final class WidgetAnimEndListener extends c {

    private ChargingWidget widget;

    WidgetAnimEndListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.onCenterAlphaEnd(widget);
    }
}
