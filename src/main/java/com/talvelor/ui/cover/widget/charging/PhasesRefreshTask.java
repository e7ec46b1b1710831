package com.talvelor.ui.cover.widget.charging;

/**
 * Posts showFirstTips so it can be scheduled on a handler.
 */
final class PhasesRefreshTask implements Runnable {

    private ChargingThreePhases phases;

    PhasesRefreshTask(ChargingThreePhases instance) {
        phases = instance;
    }

    @Override
    public final void run() {
        ChargingThreePhases.showFirstTips(phases);
    }
}
