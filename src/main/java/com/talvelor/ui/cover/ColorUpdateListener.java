/*
 * Per-frame listener for the shimmer animation that turns the animated fraction into an opaque
 * gray text color and redraws the view.
 */
package com.talvelor.ui.cover;

import android.graphics.Color;

import com.nineoldandroids.animation.ValueAnimator;

final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private ShimmerTextBase textView;

    /**
     * Updates the current color
     *
     * @param view ShimmerTextBase
     */
    ColorUpdateListener(ShimmerTextBase view) {
        textView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator _animator) {
        // Maps the fraction 0 to 1 onto gray level 35 to 255; e.g. 0.5 gives 35 + 110 = 145, and
        // the clamp caps any value past 1 at 255.
        int reverseAlpha = 35 + (int) ((Float) _animator.getAnimatedValue() * (float) 220);
        if (reverseAlpha > 255) {
            reverseAlpha = 255;
        }

        textView.setTextColor(Color.argb(255, reverseAlpha, reverseAlpha, reverseAlpha));
        textView.invalidate();
    }
}
