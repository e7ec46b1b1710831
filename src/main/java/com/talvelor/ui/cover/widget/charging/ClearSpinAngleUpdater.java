package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Stores the spin angle and derives the sweep from it before the throttled redraw.
 */
final class ClearSpinAngleUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingClear clear;

    ClearSpinAngleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        clear.spinAngle = (float) animation.getAnimatedValue();
        // Must follow the assignment, because the icon bursts are started from the new angle.
        ChargingClear.burstIcons(clear, clear.spinAngle);
        clear.stateHandler.requestRefresh(false);
    }
}
