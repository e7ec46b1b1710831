/*
 * Click callback given to the native ad; when it runs it logs the click and sets the card's
 * position code to 5.
 */
package com.obsarel.weather.internal.ui.ad;

import com.obsarel.weather.internal.logic.WeatherLogger;

class AdClickTask implements Runnable {
    final NormalAdCard card;

    AdClickTask(final NormalAdCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        WeatherLogger.logDebug("AdCardBig" + card.style.value(), "7. 我点击了广告！！！");
        card.position = 5;
    }
}
