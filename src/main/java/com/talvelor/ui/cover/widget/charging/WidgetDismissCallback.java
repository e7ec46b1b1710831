/*
 * Update callback that makes the widget call refresh(true) each time onUpdate fires.
 */
package com.talvelor.ui.cover.widget.charging;

final class WidgetDismissCallback implements ChargingUpdateListener {

    private ChargingWidget widget;

    WidgetDismissCallback(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onUpdate() {
        widget.refresh(true);
    }
}
