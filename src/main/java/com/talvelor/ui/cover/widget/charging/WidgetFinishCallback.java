/*
 * On completion, clears phasesSkipped before calling updateChargingPhases, so the update runs with
 * the phases no longer marked skipped.
 */
package com.talvelor.ui.cover.widget.charging;

final class WidgetFinishCallback implements ChargingCompleteCallback {

    private ChargingWidget widget;

    WidgetFinishCallback(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onComplete() {
        widget.phasesSkipped = false;
        widget.updateChargingPhases();
    }
}
