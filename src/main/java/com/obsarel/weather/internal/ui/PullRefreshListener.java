/*
 * Handles a pull-to-refresh gesture on a WeatherMainLayout. When the layout has a main handler,
 * RefreshDoneTask keeps the indicator running for 2.5 seconds; without one, the indicator stops at
 * once.
 */
package com.obsarel.weather.internal.ui;

import android.os.Handler;

import com.obsarel.weather.infoc.UpSlideEvent;
import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshCallback;
import com.obsarel.weather.internal.ui.pulltorefresh.PullView;

class PullRefreshListener implements PullRefreshCallback {
    final WeatherMainLayout owner;

    PullRefreshListener(WeatherMainLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullView pullView) {
        Handler handler = owner.getMainHandler();
        if (handler != null) {
            handler.postDelayed(new RefreshDoneTask(this), 2500L);
        } else {
            owner.pullRefreshView.finishRefresh();
        }
        // dailyLoaded makes the action 2 event report only on the first refresh.
        if (!owner.dailyLoaded) {
            owner.dailyLoaded = true;
            new UpSlideEvent().setIsAction(2).report();
        }
    }
}
