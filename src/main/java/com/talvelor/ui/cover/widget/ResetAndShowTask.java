/*
 * Runs these steps in order on the shared AdListController: sets the list's translation back to 0,
 * stops the main layout fading, hides the big ad arrow and pauses charging.
 */
package com.talvelor.ui.cover.widget;

/**
 * Resets the list and the main layout state
 */
final class ResetAndShowTask implements Runnable {

    private AdListController owner;
    
    ResetAndShowTask(final AdListController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdListController.resetTranslation(this.owner, this.owner.listView, 0.0f);
        this.owner.mainLayout.setFading(false);
        AdListController.hideBigAdArrow(this.owner);
        this.owner.mainLayout.pauseCharging();
    }
}
