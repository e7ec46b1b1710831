/*
 * Passes the cover's drag and page-selection callbacks to the fragment's card manager, and ignores
 * them once the activity is gone or the manager has been released. Selecting page 0 counts as an
 * unlock and calls unlockFromCard.
 */
package com.talvelor.ui.fragment;

import com.talvelor.ui.cover.ScreenPageController;
import com.talvelor.ui.cover.widget.OnWidgetProgressListener;

final class ScrollListener implements OnWidgetProgressListener {
    
    private ScreenSaverFragment owner;

    ScrollListener(ScreenSaverFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onProgress(float offset) {
        if (owner.isActivityGone()) {
            return;
        }
        if (owner.cardManager == null) {
            return;
        }
        // The raw offset goes to the card manager unchanged.
        owner.cardManager.onDragOffset(offset);
        int state = owner.cardManager.getUnlockState();
        if ((state != 0 || !(offset > 0)) && state != 0 && offset > 0) {
            ScreenPageController controller = owner.cardManager;
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        // Selection callbacks can arrive after teardown, so they are ignored then.
        if (owner.isActivityGone()) {
            return;
        }
        if (owner.cardManager == null) {
            return;
        }
        owner.cardManager.onPageSelected(index);
        // Page 0 is the unlock page: the selection is passed on first, and then the unlock runs
        // with action 33 and both flags set.
        if (index == 0) {
            owner.unlockFromCard(33, true, true);
        }
    }

    @Override
    public final void onSizeChanged(int width) {
        ScreenPageController controller = owner.cardManager;
    }
}
