/*
 * Writes each animated float frame into the clear view's fourthScale, then calls
 * requestRefresh(false) on its stateHandler; the cast requires a float-valued animator.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class ClearFourthScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingClear clear;

    ClearFourthScaleUpdater(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        clear.fourthScale = (float) animation.getAnimatedValue();
        clear.stateHandler.requestRefresh(false);
    }
}
