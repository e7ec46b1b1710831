/*
 * Builds a slide-in with fade-in. A translation, measured in fractions of the animated view's own
 * size, runs alongside a 0-to-1 alpha fade. The whole set is then delayed by a caller-given
 * offset, so several views can be staggered.
 */
package com.obsarel.weather.internal.ui.daily;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
    public static Animation createSlideFadeAnimation(float fromX, float toX, float fromY, float toY, long duration ,long startOffset){
        Animation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        translateAnim.setDuration(duration);

        Animation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(duration);
        // The fade starts a fifth of the duration late. For example, a duration of 500 ms starts
        // the fade at 100 ms and ends it at 600 ms, after the slide has finished.
        alphaAnim.setStartOffset(duration / 5);

        // Passing false lets each child keep its own interpolator instead of sharing one from the
        // set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(alphaAnim);
        animationSet.setStartOffset(startOffset);
        return animationSet;
    }
}
