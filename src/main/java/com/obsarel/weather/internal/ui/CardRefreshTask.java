/*
 * Posted by BaseCard.refresh onto the card view's queue; running it calls the card's onShow hook.
 */
package com.obsarel.weather.internal.ui;

class CardRefreshTask implements Runnable {
    final BaseCard owner;

    CardRefreshTask(BaseCard owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.onShow();
    }
}
