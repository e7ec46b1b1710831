package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Applies the animated alpha to the top layout.
 */
final class WidgetTopAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingWidget widget;

    WidgetTopAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ViewHelper.setAlpha(widget.topLayout, alpha);
    }
}
