package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;
import com.talvelor.adswitch.TimeUtils;

/**
 * Turns an animated total in minutes into hours and minutes for one phase slot.
 */
final class PhaseColorListener implements ValueAnimator.AnimatorUpdateListener {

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
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Narrowed to float before the hours and minutes are split.
        float totalMinutes = (float) animation.getAnimatedValue();
        center.setTime(TimeUtils.toHours(totalMinutes), TimeUtils.remainderMinutes(totalMinutes), index);
    }
}
