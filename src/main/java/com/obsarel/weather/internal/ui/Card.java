/*
 * Lists the calls a weather card receives: its view and inflation, scroll and layout changes
 * passed down from the scrolling page, a refresh, detachment, the activity's resume, pause and
 * stop, and a reset.
 */
package com.obsarel.weather.internal.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshLayout;

/**
 * A card of the weather page's list, as LinearLayoutForListView drives it.
 */
public interface Card {
    View getView();

    View inflate2(LayoutInflater inflater, View container);

    void onScrollStarted(int top);

    void onLayoutChanged(View changed, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb);

    void onScrolled(PullRefreshLayout pullRefreshLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void refresh();

    void detach();

    void onResume();

    void onPause();

    void onStop();

    void onReset();
}
