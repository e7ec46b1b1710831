package com.talvelor.ui.cover.widget;

import com.talvelor.ui.cover.widget.charging.ChargingWidget;

/**
 * Waits until the charging widget has a non-zero top widget height, rescheduling itself
 * while retrying is allowed, then invokes {@link AdListController#onCheckCharging(ChargingWidget)}.
 */
final class ChargingCheckTask implements Runnable {

    private AdListController owner;

    ChargingCheckTask(final AdListController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        com.talvelor.ui.cover.widget.charging.ChargingWidget cw = this.owner.mainLayout.getChargingWidget();
        // A zero height means the widget is not laid out yet, so it retries after 10 with no bound
        // other than canRetry.
        if (cw.getTopWidgetHeight() == 0) {
            if (this.owner.active) {
                AdListController.postShortDelay(this.owner, this, 10);
            }
        } else {
            AdListController.applyChargingLayout(this.owner, cw);
        }
    }
}
