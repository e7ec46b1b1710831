/*
 * At the end of the animation, makes centerBatteryPercent visible and resets its alpha to 1, so it
 * is fully opaque even if an earlier fade left it lower.
 */
package com.talvelor.ui.cover.widget.charging;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

final class WidgetShowEndListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetShowEndListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        widget.centerBatteryPercent.setVisibility(View.VISIBLE);
        ViewHelper.setAlpha(widget.centerBatteryPercent, 1f);
    }
}
