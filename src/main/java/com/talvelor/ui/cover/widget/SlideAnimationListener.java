/*
 * Animation listener for SlideUnlockWidget. It ignores start and repeat and calls startLoop when
 * the animation ends, so the loop begins only after that animation has finished.
 */
package com.talvelor.ui.cover.widget;

import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {
    
    private SlideUnlockWidget widget;
    
    SlideAnimationListener(final SlideUnlockWidget widget) {
        this.widget = widget;
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.widget.startLoop();
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
