/*
 * Keeps the gesture hint looping by scheduling the layout's show runnable again each time the hint
 * animation ends.
 */
package com.talvelor.ui.cover;

import android.view.animation.Animation;

final class GestureAnimationListener implements Animation.AnimationListener {
    private GestureLayout gestureLayout;

    /**
     * @param _layout GestureLayout
     */
    GestureAnimationListener(GestureLayout _layout) {
        gestureLayout = _layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reschedules only while the layout is running; stop clears the flag and removes the
        // pending runnable, which ends the loop.
        if (gestureLayout.running) {
            gestureLayout.postDelayed(gestureLayout.showRunnable, 200L);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
