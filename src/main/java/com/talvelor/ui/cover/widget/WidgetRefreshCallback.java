package com.talvelor.ui.cover.widget;

import com.dorvonix.AnimationListAdapter;
import com.dorvonix.widget.SwipeItemHolder;
import com.talvelor.ui.cover.animationlist.DismissCallback;
import com.talvelor.ui.cover.cards.GestureViewHolder;

/**
 * Implementation of {@link DismissCallback} that hides the gesture on every gesture card holder
 */
final class WidgetRefreshCallback implements DismissCallback {

    private AdListController owner;

    WidgetRefreshCallback(final AdListController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        // The adapter's count bounds the holder indices; positions without a holder are skipped.
        AnimationListAdapter adapter = owner.getCurrentShimmer();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                SwipeItemHolder holder = owner.listView.getItemHolder(i);
                if (holder != null && holder instanceof GestureViewHolder) {
                    ((GestureViewHolder) holder).hideGesture();
                }
            }
        }
    }
}
