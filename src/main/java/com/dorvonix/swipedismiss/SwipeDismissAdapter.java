/*
 * Turns swipe events from SwipeDismissTouchListener into DismissCallback calls, passing the
 * wrapped list's container with each.
 */
package com.dorvonix.swipedismiss;

import android.view.View;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.dorvonix.util.ListViewWrapper;

public class SwipeDismissAdapter extends SwipeDismissTouchListener {

    private final DismissCallback callback;

    public SwipeDismissAdapter(ListViewWrapper listViewWrapper, DismissCallback callback) {
        super(listViewWrapper);
        this.callback = callback;
    }

    protected void dismissItem(View dismissView, int position, boolean animated) {
        callback.onItemDismissed(getListWrapper().getContainer(), new DismissPosition(position, animated));
    }

    @Override
    protected void onSwipeStart(ViewHolder holder) {
        // A swipe with no resolved holder reports nothing.
        if(holder != null) {
            // onDismissed fires here, when a swipe starts, before any item is dismissed.
            callback.onDismissed(getListWrapper().getContainer());
        }
    }

    @Override
    protected void onDismissed(ViewHolder holder, boolean animated) {
        if(holder != null) {
            // The holder's current position and the animated flag go to the callback as a
            // DismissPosition.
            dismissItem(holder.itemView, holder.getPosition(), animated);
        }
    }
}
