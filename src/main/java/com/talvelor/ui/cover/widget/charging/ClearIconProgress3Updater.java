/*
 * Writes each animated float frame into the clear view's iconProgress3, then calls
 * requestRefresh(false) on its stateHandler; the cast requires a float-valued animator.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class ClearIconProgress3Updater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingClear clear;

    ClearIconProgress3Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        clear.iconProgress3 = (float) animation.getAnimatedValue();
        clear.stateHandler.requestRefresh(false);
    }
}
