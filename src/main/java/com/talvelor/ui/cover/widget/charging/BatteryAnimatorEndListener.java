/*
 * Tracks whether the battery's animation is running and starts it again after each end for as long
 * as the battery is not connected.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;

final class BatteryAnimatorEndListener implements Animator.AnimatorListener {

    private ChargingBatteryBig battery;

    BatteryAnimatorEndListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Running is cleared first on both paths; the cancel callback only clears it, and only a
        // normal end with connected false restarts.
        battery.running = false;
        if (!battery.connected) {
            battery.startAnimation();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        battery.running = false;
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
