/*
 * Writes each animated float frame into the clear view's lineProgress and invalidates the view
 * directly, without going through stateHandler, so every frame asks for a redraw.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class ClearInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    private ChargingClear clear;

    ClearInvalidateListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        clear.lineProgress = (float) animation.getAnimatedValue();
        clear.invalidate();
    }
}
