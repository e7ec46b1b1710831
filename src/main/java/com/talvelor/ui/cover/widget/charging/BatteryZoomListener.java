/*
 * Writes each animated float frame into the battery's scale field, then calls requestRefresh(true)
 * on its ticker, unlike the alpha and wave updates, which pass false.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class BatteryZoomListener implements ValueAnimator.AnimatorUpdateListener {

    private ChargingBatteryBig battery;

    BatteryZoomListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        battery.scale = (float) animation.getAnimatedValue();
        battery.ticker.requestRefresh(true);
    }
}
