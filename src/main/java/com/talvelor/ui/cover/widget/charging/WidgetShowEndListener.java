package com.talvelor.ui.cover.widget.charging;

import android.view.View;

import com.a.a.a;
import com.a.a.c;
import com.a.c.a_2;

/**
 * Makes the percent view visible and fully opaque, whatever alpha the animation left.
 */
final class WidgetShowEndListener extends c {

    private ChargingWidget widget;

    WidgetShowEndListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        widget.centerBatteryPercent.setVisibility(View.VISIBLE);
        a_2.a(widget.centerBatteryPercent, 1f);
    }
}
