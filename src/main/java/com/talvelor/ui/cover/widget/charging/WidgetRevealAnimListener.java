/*
 * Sets centerBatteryPhases to VISIBLE when the animation ends or is cancelled, so the phases view
 * is shown even when the reveal is cut short.
 */
package com.talvelor.ui.cover.widget.charging;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetRevealAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetRevealAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Both callbacks set the same state, so an interrupted reveal still leaves the view shown.
        widget.centerBatteryPhases.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        widget.centerBatteryPhases.setVisibility(View.VISIBLE);
    }
}
