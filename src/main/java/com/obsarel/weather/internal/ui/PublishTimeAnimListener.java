/*
 * Listens to the real-time card's publish-time animation and clears that animation from the
 * publish-time text view when it ends; start and repeat events are ignored.
 */
package com.obsarel.weather.internal.ui;

import android.view.animation.Animation;

class PublishTimeAnimListener implements Animation.AnimationListener {
    final RealTimeWeatherCard card;

    PublishTimeAnimListener(RealTimeWeatherCard realTimeWeatherCard) {
        this.card = realTimeWeatherCard;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // publishTimeView stays null until onViewCreated assigns it.
        if (this.card.publishTimeView != null) {
            this.card.publishTimeView.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
