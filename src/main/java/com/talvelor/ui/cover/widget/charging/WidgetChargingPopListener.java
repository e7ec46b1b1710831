package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Once the centre charging view has popped in, the battery starts its charging animation.
 */
final class WidgetChargingPopListener extends AnimatorListenerAdapter {

    private ChargingWidget widget;

    WidgetChargingPopListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The battery animation waits for the pop to end; a cancelled pop also ends, so it still
        // starts.
        widget.startBatteryAnimation();
    }
}
