/*
 * Writes each animated float frame into the battery's alpha field, then calls
 * requestRefresh(false) on the battery's ticker so the new value is applied.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class BatteryWidthListener implements ValueAnimator.AnimatorUpdateListener {

    private ChargingBatteryBig battery;

    BatteryWidthListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        battery.alpha = (float) animation.getAnimatedValue();
        battery.ticker.requestRefresh(false);
    }
}
