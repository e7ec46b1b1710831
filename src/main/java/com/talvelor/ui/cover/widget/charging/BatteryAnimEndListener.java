/*
 * When the watched animation ends, notifies the battery's update listener if one is set and then
 * hides the level; cancel, start and repeat do nothing.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;

final class BatteryAnimEndListener implements Animator.AnimatorListener {

    private ChargingBatteryBig battery;

    BatteryAnimEndListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is optional, so a null one skips the notice but hideLevel still runs.
        if (battery.listener != null) {
            battery.listener.onUpdate();
        }
        battery.hideLevel();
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
