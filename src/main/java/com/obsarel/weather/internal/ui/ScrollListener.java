/*
 * Reacts to each scroll of a WeatherMainLayout's pull refresh view by reporting one-time scroll
 * events, forwarding the scroll to the card list and the shared animation manager, and setting
 * hourlyLoaded.
 */
package com.obsarel.weather.internal.ui;

import com.obsarel.weather.infoc.UpSlideEvent;
import com.obsarel.weather.internal.ui.anim.WeatherAnimManager;
import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshLayout;
import com.obsarel.weather.internal.ui.pulltorefresh.PullScrollListener;

class ScrollListener implements PullScrollListener {
    final WeatherMainLayout owner;

    ScrollListener(WeatherMainLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(PullRefreshLayout pullRefreshLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // alertLoaded limits the action 1 report to the first scroll in which scrollY grows.
        if (!this.owner.alertLoaded && scrollY > oldScrollY) {
            this.owner.alertLoaded = true;
            new UpSlideEvent().setIsAction(1).report();
        }
        if (this.owner.cardListView != null) {
            this.owner.cardListView.onScrolled(pullRefreshLayout, scrollX, scrollY, oldScrollX, oldScrollY);
            // Equality marks the bottom: a 3000 px card list in an 1800 px view reports action 3
            // once, at scrollY 1200.
            if ((scrollY == this.owner.cardListView.getHeight() - this.owner.pullRefreshView.getHeight()) && !this.owner.sunLoaded) {
                this.owner.sunLoaded = true;
                new UpSlideEvent().setIsAction(3).report();
            }
        }
        WeatherAnimManager.getInstance().onScroll(scrollY);
        // Any positive offset sets hourlyLoaded, and nothing here resets it.
        if (scrollY > 0) {
            this.owner.hourlyLoaded = true;
        }
    }
}
