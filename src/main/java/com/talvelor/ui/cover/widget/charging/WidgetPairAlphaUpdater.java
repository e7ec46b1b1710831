/*
 * Sets each animated float as the alpha of centerBatteryPercent and of centerBatteryPhases, so
 * both fade in step; ViewHelper also applies the alpha on older Android versions.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

final class WidgetPairAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingWidget widget;

    WidgetPairAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ViewHelper.setAlpha(widget.centerBatteryPercent, alpha);
        ViewHelper.setAlpha(widget.centerBatteryPhases, alpha);
    }
}
