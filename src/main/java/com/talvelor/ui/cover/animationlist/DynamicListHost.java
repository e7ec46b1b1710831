/*
 * Lets the swipe library's SwipeDismissAdapter work on a DynamicListView through the
 * ListViewWrapper interface, so it can find the child under a touch point, reach that child's view
 * holder and adapter, and build item views; every call is passed straight to the wrapped
 * RecyclerView.
 */
package com.talvelor.ui.cover.animationlist;

import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;
import com.dorvonix.util.ListViewWrapper;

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
    public final ViewGroup getContainer() {
        return listView;
    }

    @Override
    public final RecyclerView.ViewHolder getItemHolder(View view) {
        return listView.getChildViewHolder(view);
    }

    @Override
    public final RecyclerView.Adapter getItemAdapter() {
        return listView.getAdapter();
    }

    /**
     * A new item view of the given type, made by the list's adapter.
     */
    @Override
    public final View createView(int itemViewType, int position) {
        // The holder is created through the adapter but not bound, so the returned view carries no
        // item data.
        return listView.getAdapter().createViewHolder(listView, itemViewType).itemView;
    }
}
