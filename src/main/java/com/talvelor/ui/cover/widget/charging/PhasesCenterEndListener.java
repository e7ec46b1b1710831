/*
 * Clears the center's animating flag and fires its completion callback when the animation either
 * ends or is cancelled, so both outcomes look the same to the callback.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;

final class PhasesCenterEndListener implements Animator.AnimatorListener {

    private ChargingBatteryPhasesCenter center;

    PhasesCenterEndListener(ChargingBatteryPhasesCenter instance) {
        center = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The flag is cleared before the callback, so code run from onComplete already sees
        // animating as false.
        center.animating = false;
        if (center.listener != null) {
            center.listener.onComplete();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        center.animating = false;
        if (center.listener != null) {
            center.listener.onComplete();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // no-op
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // no-op
    }
}
