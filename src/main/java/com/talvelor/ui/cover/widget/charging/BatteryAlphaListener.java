/*
 * Copies each animated float frame into the battery's progress field, then calls
 * requestRefresh(true) on the battery's ticker so the new value is applied.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class BatteryAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    private ChargingBatteryBig battery;

    BatteryAlphaListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        battery.progress = (float) animation.getAnimatedValue();
        battery.ticker.requestRefresh(true);
    }
}
