/*
 * Applies each animated float as the alpha of the widget's topLayout through ViewHelper, which
 * also sets view alpha on older Android versions.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

final class WidgetCenterAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingWidget widget;

    WidgetCenterAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ViewHelper.setAlpha(widget.topLayout, alpha);
    }
}
