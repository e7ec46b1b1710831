/*
 * Listens to the real-time card's icon animation and clears that animation from the icon layout
 * when it ends; start and repeat events are ignored.
 */
package com.obsarel.weather.internal.ui;

import android.view.animation.Animation;

class IconAnimListener implements Animation.AnimationListener {
    final RealTimeWeatherCard card;

    IconAnimListener(RealTimeWeatherCard realTimeWeatherCard) {
        this.card = realTimeWeatherCard;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // iconLayout stays null until onViewCreated assigns it.
        if (this.card.iconLayout != null) {
            this.card.iconLayout.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
