/*
 * Posted by AdCardBase; it runs loadAd with the posId recorded at scroll start.
 */
package com.obsarel.weather.internal.ui.ad;

class AdRefreshTask implements Runnable {
    final AdCardBase owner;

    AdRefreshTask(final AdCardBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.loadAd(owner.posId);
    }
}
