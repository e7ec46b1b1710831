/*
 * Listener added to the shimmer color animation in ShimmerTextBase.animateToLevel; it receives the
 * end event and takes no action.
 */
package com.talvelor.ui.cover;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class FadeListenerAdapter extends AnimatorListenerAdapter {

    FadeListenerAdapter(ShimmerTextBase shimmerTextBase) {
        super();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Nothing to do for this animation event
    }
}
