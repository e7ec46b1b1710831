/*
 * Clears the widget's animating flag whether the animation ends or is cancelled, so a stopped
 * animation cannot leave the widget marked as busy.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetVisibilityAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetVisibilityAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        widget.animating = false;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        widget.animating = false;
    }
}
