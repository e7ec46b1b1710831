/*
 * Listens to the real-time card's PM2.5 animation and clears that animation from the PM2.5 layout
 * when it ends; start and repeat events do nothing.
 */
package com.obsarel.weather.internal.ui;

import android.view.animation.Animation;

class Pm25AnimListener implements Animation.AnimationListener {
    final RealTimeWeatherCard card;

    Pm25AnimListener(RealTimeWeatherCard realTimeWeatherCard) {
        this.card = realTimeWeatherCard;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // pm25Layout stays null until onViewCreated assigns it.
        if (this.card.pm25Layout != null) {
            this.card.pm25Layout.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
