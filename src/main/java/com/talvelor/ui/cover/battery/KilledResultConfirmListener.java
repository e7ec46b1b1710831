/*
 * Confirm button handler; like cancel, it only calls isReady on the cover's Checkable, so both
 * buttons close the cover.
 */
package com.talvelor.ui.cover.battery;

import android.view.View;

final class KilledResultConfirmListener implements View.OnClickListener {
    private BatteryKilledResultCover owner;

    KilledResultConfirmListener(BatteryKilledResultCover batteryKilledResultCover) {
        owner = batteryKilledResultCover;
    }

    @Override
    public final void onClick(View view) {
        owner.owner.isReady();
    }
}
