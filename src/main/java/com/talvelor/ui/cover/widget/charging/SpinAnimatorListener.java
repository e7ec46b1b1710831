/*
 * Chains the charging sweep's phases: when the spin animation ends, this listener calls
 * ChargingClear's static startFinish with the instance it was built with.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When the spin ends, the sweep fades out (startFinish).
 */
final class SpinAnimatorListener extends AnimatorListenerAdapter {

    private ChargingClear clear;

    SpinAnimatorListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChargingClear.startFinish(clear);
    }
}
