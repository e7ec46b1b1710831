package com.talvelor.ui.cover.widget;

import com.dorvonix.AnimationListAdapter;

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
        // Does nothing once detached.
        if (owner.attached) {
            AnimationListAdapter adapter = owner.getCurrentShimmer();
            if (adapter != null) {
                // Refreshes a single item only if the item count still matches the expected count;
                // otherwise everything is refreshed.
                if (adapter.getCount() == targetPage) {
                    adapter.refreshItem(targetIndex);
                } else {
                    adapter.refreshAll();
                }
            }
        }
    }
}
