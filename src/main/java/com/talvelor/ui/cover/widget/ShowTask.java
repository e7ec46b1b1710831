/*
 * Runnable whose only work is to pause charging on the controller's main layout.
 */
package com.talvelor.ui.cover.widget;

final class ShowTask implements Runnable {

    private AdListController owner;

    ShowTask(final AdListController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.mainLayout.pauseCharging();
    }
}
