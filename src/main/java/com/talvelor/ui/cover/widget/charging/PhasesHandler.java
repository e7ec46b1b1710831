/*
 * Handler that dismisses the three-phase tips on message 1 and ignores every other message code.
 */
package com.talvelor.ui.cover.widget.charging;

import android.os.Handler;
import android.os.Message;

final class PhasesHandler extends Handler {

    private ChargingThreePhases phases;

    PhasesHandler(ChargingThreePhases instance) {
        phases = instance;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Any message 1 still queued is dropped first, so several pending dismiss requests
                // lead to one dismissal.
                removeMessages(1);
                phases.dismissTips();
                break;
            default:
                break;
        }
    }
}
