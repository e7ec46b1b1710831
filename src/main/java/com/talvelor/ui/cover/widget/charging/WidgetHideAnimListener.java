/*
 * Sets centerBatteryPhases to INVISIBLE when the animation ends or is cancelled, so the view keeps
 * its layout space but is not drawn.
 */
package com.talvelor.ui.cover.widget.charging;

import android.view.View;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetHideAnimListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetHideAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Both paths set the same state, so an interrupted hide still leaves the view hidden.
        widget.centerBatteryPhases.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        widget.centerBatteryPhases.setVisibility(View.INVISIBLE);
    }
}
