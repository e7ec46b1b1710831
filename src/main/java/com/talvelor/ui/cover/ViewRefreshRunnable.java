/*
 * Posted from onVisibilityChanged so the fade starts after the visibility change has finished.
 */
package com.talvelor.ui.cover;

final class ViewRefreshRunnable implements Runnable {
    private ShimmerTextBase textView;

    /**
     * Call ShimmerTextBase.animateToLevel
     * @param view ShimmerTextBase
     */
    ViewRefreshRunnable(ShimmerTextBase view) {
        textView = view;
    }

    @Override
    public final void run() {
        // The level is read when the runnable runs, not when it was posted.
        textView.animateToLevel(textView.textLevel);
    }
}
