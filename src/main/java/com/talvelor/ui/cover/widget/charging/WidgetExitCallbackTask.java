/*
 * Posted after the exit animation; repositions the phase tips through the listener's widget and
 * skips this when chargingPhases is null.
 */
package com.talvelor.ui.cover.widget.charging;

final class WidgetExitCallbackTask implements Runnable {

    private WidgetExitAnimListener exitListener;

    WidgetExitCallbackTask(WidgetExitAnimListener listener) {
        exitListener = listener;
    }

    @Override
    public final void run() {
        if (exitListener.widget.chargingPhases != null) {
            exitListener.widget.chargingPhases.updateTipsPosition();
        }
    }
}
