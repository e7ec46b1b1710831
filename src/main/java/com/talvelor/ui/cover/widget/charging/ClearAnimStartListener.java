/*
 * Chains the clear view's animations: once the watched animation ends, startSpin is called on it,
 * while cancel, start and repeat add nothing.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;

final class ClearAnimStartListener implements Animator.AnimatorListener {

    private ChargingClear clear;

    ClearAnimStartListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The static helper takes the view as its argument, so this listener needs no other state.
        ChargingClear.startSpin(clear);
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
