/*
 * Listens to the real-time card's temperature animation and clears that animation from the
 * temperature layout when it ends; start and repeat events are ignored.
 */
package com.obsarel.weather.internal.ui;

import android.view.animation.Animation;

class TemperatureAnimListener implements Animation.AnimationListener {
    final RealTimeWeatherCard card;

    TemperatureAnimListener(RealTimeWeatherCard realTimeWeatherCard) {
        this.card = realTimeWeatherCard;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // temperatureLayout stays null until onViewCreated assigns it.
        if (this.card.temperatureLayout != null) {
            this.card.temperatureLayout.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
