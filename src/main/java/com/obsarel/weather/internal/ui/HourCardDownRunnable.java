package com.obsarel.weather.internal.ui;

/**
 * The counterpart of LayoutRefreshTask: while the tips card shows, the hourly card moves one slot
 * down, to index 4.
 */
class HourCardDownRunnable implements Runnable {
    final LinearLayoutForListView view;

    HourCardDownRunnable(LinearLayoutForListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Removing first keeps the card from being listed twice; index 4 counts after the removal.
        this.view.removeCard(this.view.hourlyCard);
        this.view.addCard(this.view.hourlyCard, 4);
    }
}
