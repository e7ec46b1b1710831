package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Both callbacks show the phases, so the result is the same whichever one fires.
 */
final class WidgetRevealAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetRevealAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ChargingWidget.setPhasesVisible(widget, true);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        ChargingWidget.setPhasesVisible(widget, true);
    }
}
