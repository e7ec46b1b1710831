/*
 * Chains the battery's animations: once the watched animation ends, the battery's finish animation
 * is played, while the cancel, start and repeat callbacks add nothing.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;

final class BatteryAnimStartListener implements Animator.AnimatorListener {

    private ChargingBatteryBig battery;

    BatteryAnimStartListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        battery.playFinishAnimation();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // no-op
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
