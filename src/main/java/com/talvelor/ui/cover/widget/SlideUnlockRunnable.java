/*
 * Runnable that calls startShine on the SlideUnlockWidget it was built with.
 */
package com.talvelor.ui.cover.widget;

final class SlideUnlockRunnable implements Runnable {
    private SlideUnlockWidget widget;
    
    SlideUnlockRunnable(final SlideUnlockWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void run() {
        this.widget.startShine();
    }
}
