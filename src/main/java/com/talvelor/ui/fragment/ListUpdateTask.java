/*
 * Pushes the fragment's latest bitmaps and visible start/end range to the card manager, and does
 * nothing once the activity is gone or finishing.
 */
package com.talvelor.ui.fragment;

final class ListUpdateTask implements Runnable {

    private ScreenSaverFragment owner;

    ListUpdateTask(ScreenSaverFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        if (!owner.isActivityGone()) {
            if (owner.cardManager != null) {
                owner.cardManager.updateMessages(owner.messages, owner.visibleStart, owner.visibleEnd);
            }
        }
    }
}
