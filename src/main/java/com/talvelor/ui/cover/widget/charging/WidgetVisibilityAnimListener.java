package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.c;

/**
 * Either callback clears the animating flag, so it is never left set.
 */
final class WidgetVisibilityAnimListener extends c {

    private ChargingWidget widget;

    WidgetVisibilityAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.markAnimating(widget, false);
    }

    @Override
    public final void b(a animator) {
        super.b(animator);
        ChargingWidget.markAnimating(widget, false);
    }
}
