/*
 * Starts one round of the gesture hint: loads the gesture AnimationSet from resources, picks its
 * interpolator, attaches the listener that schedules the next round, and plays it on the layout's
 * icon.
 */
package com.talvelor.ui.cover;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.drarivik.screensavernew.R;

final class GestureStartRunnable implements Runnable {
    private GestureLayout gestureLayout;

    GestureStartRunnable(GestureLayout _layout) {

        gestureLayout = _layout;
    }

    @Override
    public final void run() {
        gestureLayout.gestureIcon.clearAnimation();
        gestureLayout.gestureIcon.setVisibility(View.VISIBLE);

        AnimationSet set = (AnimationSet) AnimationUtils.loadAnimation(gestureLayout.getContext(),
                R.anim.locker_gesture_animation);

        // If the set holds any translate animation, the set's interpolator becomes
        // AccelerateInterpolator(2.5); several translate children give the same result.
        for (Animation ani : set.getAnimations()) {
            if (ani instanceof TranslateAnimation) {
                set.setInterpolator(new AccelerateInterpolator(2.5f));
            }
        }

        set.setAnimationListener(new GestureAnimationListener(gestureLayout));

        gestureLayout.gestureIcon.startAnimation(set);
        // The icon is hidden right after starting; ViewGroup still draws a child that has an
        // animation attached, so it shows while animating and disappears when the animation ends.
        gestureLayout.gestureIcon.setVisibility(View.INVISIBLE);
    }
}
