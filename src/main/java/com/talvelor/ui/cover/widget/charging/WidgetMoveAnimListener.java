/*
 * Keeps a start point and a target from construction; when the animation ends, hides
 * centerBatteryPercent and starts the widget's shrink with those three values.
 */
package com.talvelor.ui.cover.widget.charging;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetMoveAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;
    private float startX;
    private float startY;
    private float endValue;

    WidgetMoveAnimListener(ChargingWidget instance, float x, float y, float target) {
        widget = instance;
        startX = x;
        startY = y;
        endValue = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The view is made INVISIBLE before animateToSmall runs, so the percent text is gone for
        // the next step.
        widget.centerBatteryPercent.setVisibility(View.INVISIBLE);
        widget.animateToSmall(startX, startY, endValue);
    }
}
