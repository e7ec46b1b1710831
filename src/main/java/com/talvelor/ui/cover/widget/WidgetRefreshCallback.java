/*
 * On onClick, walks every position of the controller's message adapter and hides the gesture on
 * each GestureViewHolder it finds. It does nothing if there is no adapter.
 */
package com.talvelor.ui.cover.widget;

import com.dorvonix.BaseListAdapter;
import android.support.v7.widget.RecyclerView;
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
        BaseListAdapter adapter = owner.getMessageAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // findViewHolderForAdapterPosition returns null for a position that has no
                // laid-out holder, so only cards currently bound in the list are changed, and the
                // rest are skipped.
                RecyclerView.ViewHolder holder = owner.listView.findViewHolderForAdapterPosition(i);
                if (holder != null && holder instanceof GestureViewHolder) {
                    ((GestureViewHolder) holder).hideGesture();
                }
            }
        }
    }
}
