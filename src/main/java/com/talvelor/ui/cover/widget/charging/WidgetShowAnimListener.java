/*
 * Once the watched animation ends, calls the widget's animateBatteryToBig, so the battery growth
 * follows this animation and does not overlap it.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetShowAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetShowAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        widget.animateBatteryToBig();
    }
}
