/*
 * Stores a start x, a start y and a target; when the animation ends, it hides centerBatteryPercent
 * and passes those values on to the widget's animateToSmall.
 */
package com.talvelor.ui.cover.widget.charging;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetSlideAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;
    private float startX;
    private float startY;
    private float endValue;

    WidgetSlideAnimListener(ChargingWidget instance, float x, float y, float target) {
        widget = instance;
        startX = x;
        startY = y;
        endValue = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The view is set to INVISIBLE before the shrink starts, so the percent text does not show
        // during it.
        widget.centerBatteryPercent.setVisibility(View.INVISIBLE);
        widget.animateToSmall(startX, startY, endValue);
    }
}
