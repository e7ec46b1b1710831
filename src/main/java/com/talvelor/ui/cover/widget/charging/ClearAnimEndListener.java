/*
 * On start, passes the clear view's content width and height to its load listener as onProgress
 * arguments; on end, plays the outro with the fixed values 1, 1.04, 0 and false.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;

final class ClearAnimEndListener implements Animator.AnimatorListener {

    private ChargingClear clear;

    ClearAnimEndListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChargingClear.playOutro(clear, 1f, 1.04f, 0f, false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The load listener may be null, in which case the start callback does nothing.
        if (clear.loadListener != null) {
            clear.loadListener.onProgress(clear.contentWidth, clear.contentHeight);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // no-op
    }
}
