/*
 * Copies each animated float frame into the battery's waveProgress, pins its alpha at 1, and calls
 * requestRefresh(false) on the battery's ticker.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.ValueAnimator;

final class BatteryScaleListener implements ValueAnimator.AnimatorUpdateListener {

    private ChargingBatteryBig battery;

    BatteryScaleListener(ChargingBatteryBig instance) {
        battery = instance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        battery.waveProgress = (float) animation.getAnimatedValue();
        // Alpha is written only when it differs from 1, so it stays fully opaque for every frame.
        if (battery.alpha != 1f) {
            battery.alpha = 1f;
        }
        battery.ticker.requestRefresh(false);
    }
}
