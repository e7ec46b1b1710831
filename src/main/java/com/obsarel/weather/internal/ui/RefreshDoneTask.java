/*
 * Posted 2500 ms after a pull refresh; it tells the layout's UI listener, if set, about posId,
 * stops the refresh view and calls onCardsShown.
 */
package com.obsarel.weather.internal.ui;

class RefreshDoneTask implements Runnable {
    final PullRefreshListener owner;

    RefreshDoneTask(PullRefreshListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        if (this.owner.owner.uiEventListener != null) {
            this.owner.owner.uiEventListener.onPullDownRefreshed(this.owner.owner.posId);
        }
        this.owner.owner.pullRefreshView.finishRefresh();
        this.owner.owner.onCardsShown();
    }
}
