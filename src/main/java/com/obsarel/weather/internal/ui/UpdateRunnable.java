package com.obsarel.weather.internal.ui;

/**
 * Posted by scheduleLayoutUpdate after cards were added, removed, shown or hidden.
 */
class UpdateRunnable implements Runnable {
    final LinearLayoutForListView view;

    UpdateRunnable(LinearLayoutForListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Both are needed: a new layout for the changed cards and a redraw for those that stay in
        // place.
        view.requestLayout();
        view.invalidate();
    }
}
