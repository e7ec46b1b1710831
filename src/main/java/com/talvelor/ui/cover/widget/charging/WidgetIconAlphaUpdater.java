/*
 * Applies each animated float as the alpha of both centerBatteryPercent and centerBatteryPhases,
 * so the two views fade together; ViewHelper also sets alpha on older Android versions.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

final class WidgetIconAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    private ChargingWidget widget;

    WidgetIconAlphaUpdater(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        ViewHelper.setAlpha(widget.centerBatteryPercent, alpha);
        ViewHelper.setAlpha(widget.centerBatteryPhases, alpha);
    }
}
