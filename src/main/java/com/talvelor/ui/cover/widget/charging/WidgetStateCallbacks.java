/*
 * Reacts to state changes by updating the widget: hiding marks the phases as skipped and shows a
 * killing state, progress reports killed apps, and dismiss or reappear end the animating state and
 * notify the widget's listener.
 */
package com.talvelor.ui.cover.widget.charging;

import android.view.View;

final class WidgetStateCallbacks implements ChargingStateListener2 {

    private ChargingWidget widget;

    WidgetStateCallbacks(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onHide() {
        widget.phasesSkipped = true;
        // Each view is null-checked and skipped when absent.
        if (widget.centerBattery != null) {
            widget.centerBattery.showBolt();
        }
        if (widget.centerBatteryPercent != null) {
            widget.centerBatteryPercent.setVisibility(View.GONE);
        }
        if (widget.centerBatteryPhases != null) {
            widget.centerBatteryPhases.showKillingApp();
        }
    }

    @Override
    public final void onProgress(int progress, int max) {
        if (widget.centerBatteryPhases != null) {
            widget.centerBatteryPhases.showKilledApp(progress);
        }
    }

    @Override
    public final void onDismiss() {
        widget.animating = false;
        widget.popInCenterCharging();
        widget.showNotifyGuideDelayed();
        widget.updateChargingPhases();
        // The state listener is optional, and a null one skips the notice.
        if (widget.stateListener != null) {
            widget.stateListener.onToBigFinish();
        }
    }

    @Override
    public final void onReappear() {
        // Unlike onDismiss, this clears phasesSkipped and shows the tips with a delay of 500, but
        // only when updateChargingPhases returns true.
        widget.phasesSkipped = false;
        widget.animating = false;
        widget.showCenterCharging();
        widget.showNotifyGuideDelayed();
        if (widget.updateChargingPhases()) {
            widget.chargingPhases.showTipsDelayed(500);
        }
        if (widget.stateListener != null) {
            widget.stateListener.onToBigFinish();
        }
    }
}
