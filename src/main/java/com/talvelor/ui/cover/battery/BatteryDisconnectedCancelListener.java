/*
 * Cancel button handler: calls isReady on the cover's Checkable, which CoverManager answers by
 * hiding the cover; setCallback must have run first.
 */
package com.talvelor.ui.cover.battery;

import android.view.View;

final class BatteryDisconnectedCancelListener implements View.OnClickListener {
    private BatteryDisconnectedCover owner;

    BatteryDisconnectedCancelListener(BatteryDisconnectedCover batteryDisconnectedCover) {
        owner = batteryDisconnectedCover;
    }

    @Override
    public final void onClick(View v) {
        owner.owner.isReady();
    }
}
