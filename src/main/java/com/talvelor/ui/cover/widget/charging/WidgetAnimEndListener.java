/*
 * When the watched animation ends, tells the widget that its move to the big state is done by
 * calling onToBigFinish with true.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetAnimEndListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetAnimEndListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        widget.onToBigFinish(true);
    }
}
