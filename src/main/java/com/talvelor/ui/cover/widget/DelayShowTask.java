/*
 * Shows the owner's list when posted, then clears its delayShowTask field so that isListVisible
 * stops counting a pending show.
 */
package com.talvelor.ui.cover.widget;

final class DelayShowTask implements Runnable {
    private AdListController owner;

    DelayShowTask(AdListController controller) {
        owner = controller;
    }

    @Override
    public final void run() {
        owner.showList();
        owner.delayShowTask = null;
    }
}
