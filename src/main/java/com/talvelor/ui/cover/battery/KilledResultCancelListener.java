/*
 * Cancel button handler for the killed-apps cover: calls isReady on its Checkable, which
 * CoverManager answers by hiding the cover.
 */
package com.talvelor.ui.cover.battery;

import android.view.View;

final class KilledResultCancelListener implements View.OnClickListener {
    private BatteryKilledResultCover owner;

    KilledResultCancelListener(BatteryKilledResultCover batteryKilledResultCover) {
        owner = batteryKilledResultCover;
    }

    @Override
    public final void onClick(View v) {
        owner.owner.isReady();
    }
}
