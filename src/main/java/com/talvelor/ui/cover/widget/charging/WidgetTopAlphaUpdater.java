package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;
import com.a.c.a_2;

/**
 * Applies the animated alpha to the top layout.
 */
final class WidgetTopAlphaUpdater implements ar {

    private ChargingWidget widget;

    WidgetTopAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(ak animation) {
        float alpha = (float) animation.k();
        a_2.a(widget.topLayout, alpha);
    }
}
