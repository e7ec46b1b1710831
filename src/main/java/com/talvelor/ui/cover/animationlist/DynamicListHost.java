package com.talvelor.ui.cover.animationlist;

import android.view.View;
import android.view.ViewGroup;

import com.dorvonix.widget.RecyclerAdapter;
import com.dorvonix.widget.SwipeItemHolder;
import com.dorvonix.wrapper.ListViewWrapper;

/**
 * Exposes the list to the swipe helper through ListViewWrapper. Every call forwards straight to
 * the wrapped view, so there is no state of its own to keep in sync.
 */
public final class DynamicListHost implements ListViewWrapper {
    private final DynamicListView listView;

    public DynamicListHost(DynamicListView lv) {
        listView = lv;
    }

    @Override
    public final View findChildViewUnder(int x, int y) {
        return listView.findChildViewUnder(x, y);
    }

    @Override
    public final ViewGroup getListView() {
        return listView;
    }

    @Override
    public final SwipeItemHolder getChildViewHolder(View view) {
        return listView.getChildViewHolder(view);
    }

    @Override
    public final RecyclerAdapter getAdapter() {
        return listView.getAdapter();
    }
}
