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
        // Swipe dismiss is enabled when the scroll state is 0, and disabled while the list is being
        // scrolled.
        owner.listView.setDismissEnabled(state == 0);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
