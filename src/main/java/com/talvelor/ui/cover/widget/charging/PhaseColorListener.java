package com.talvelor.ui.cover.widget.charging;

import com.a.a.ak;
import com.a.a.ar;
import com.talvelor.adswitch.TimeUtils;

/**
 * Turns an animated total in minutes into minutes and seconds for one phase slot.
 */
final class PhaseColorListener implements ar {

    private ChargingBatteryPhasesCenter center;
    /**
     * Selects which phase row receives the time.
     */
    private int index;

    PhaseColorListener(ChargingBatteryPhasesCenter instance, int idx) {
        center = instance;
        index = idx;
    }

    @Override
    public final void a(ak animation) {
        // Narrowed to float before the minutes and seconds are split.
        float totalMinutes = (float) animation.k();
        center.setTime(TimeUtils.toMinutes(totalMinutes), TimeUtils.remainderSeconds(totalMinutes), index);
    }
}
