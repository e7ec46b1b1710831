package com.talvelor.ui.cover.widget;

import android.support.v7.widget.RecyclerView;

final class ListScrollListener extends RecyclerView.OnScrollListener {
    private AdListController owner;

    ListScrollListener(AdListController controller) {
        owner = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        // Swipe dismiss is paused when the scroll state is 0, and resumed while the list is being
        // scrolled.
        owner.listView.setSwipeDismissPaused(state == 0);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
