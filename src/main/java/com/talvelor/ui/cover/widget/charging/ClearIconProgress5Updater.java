/*
 * Writes each animated float frame into the clear view's iconProgress5, then calls
 * requestRefresh(false) on its stateHandler; the cast requires a float-valued animator.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class ClearIconProgress5Updater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingClear clear;

    ClearIconProgress5Updater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        clear.iconProgress5 = (float) animation.getAnimatedValue();
        clear.stateHandler.requestRefresh(false);
    }
}
