/*
 * Runnable that refreshes the controller's message adapter, but only while the controller is
 * active and has an adapter. When the adapter's item count still equals targetPage, only the item
 * at targetIndex is redrawn. Otherwise the whole data set is marked changed.
 */
package com.talvelor.ui.cover.widget;

import com.dorvonix.BaseListAdapter;

final class AnimationStepTask implements Runnable {

    private AdListController owner;
    private int targetIndex;
    private int targetPage;

    AnimationStepTask(final AdListController owner, final int targetPage, final int targetIndex) {
        this.owner = owner;
        this.targetPage = targetPage;
        this.targetIndex = targetIndex;
    }

    @Override
    public final void run() {
        if (owner.active) {
            BaseListAdapter adapter = owner.getMessageAdapter();
            if (adapter != null) {
                if (adapter.getItemCount() == targetPage) {
                    adapter.notifyItemChanged(targetIndex);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
