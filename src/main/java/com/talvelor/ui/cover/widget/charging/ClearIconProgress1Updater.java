/*
 * Writes each animated float frame into the clear view's iconProgress1, then calls
 * requestRefresh(false) on its stateHandler; the cast requires a float-valued animator.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class ClearIconProgress1Updater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingClear clear;

    ClearIconProgress1Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        clear.iconProgress1 = (float) animation.getAnimatedValue();
        clear.stateHandler.requestRefresh(false);
    }
}
