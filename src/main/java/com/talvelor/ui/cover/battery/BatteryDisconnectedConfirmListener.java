/*
 * Confirm button handler; like the cancel one, it only calls isReady on the cover's Checkable, so
 * it also closes the cover.
 */
package com.talvelor.ui.cover.battery;

import android.view.View;

final class BatteryDisconnectedConfirmListener implements View.OnClickListener {
    private BatteryDisconnectedCover owner;

    BatteryDisconnectedConfirmListener(BatteryDisconnectedCover batteryDisconnectedCover) {
        owner = batteryDisconnectedCover;
    }

    @Override
    public final void onClick(View view) {
        owner.owner.isReady();
    }
}
