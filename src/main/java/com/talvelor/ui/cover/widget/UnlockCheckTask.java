package com.talvelor.ui.cover.widget;

/**
 * Shows the list if needed, then starts the list animation while the main layout
 * is fading, otherwise starts charging.
 */
final class UnlockCheckTask implements Runnable {

    private AdListController owner;

    UnlockCheckTask(final AdListController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The list is shown first so the animation or charging starts on a visible view.
        if (!owner.isListVisible()) {
            owner.showList();
        }

        if (WidgetMainLayout.isFading()) {
            owner.swipeCallback.onSwipeDown(owner.listView);
        } else {
            owner.mainLayout.startCharging();
        }
    }
}
