/*
 * Finishes a swipe that was not committed. When the return animation ends or is cancelled, it
 * restores the list's alpha, clears animating, calls onSwipeEnded with the held item and drops
 * both item references.
 */
package com.dorvonix.swipedismiss;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class ResetAnimatorListener extends AnimatorListenerAdapter {
    private SwipeDismissTouchListener listener;
    private ViewHolder holder;

    ResetAnimatorListener(SwipeDismissTouchListener listener, ViewHolder item) {
        super();
        this.listener = listener;
        this.holder = item;
    }

    @Override
    public final void onAnimationEnd(Animator aVar) {
        super.onAnimationEnd(aVar);
        listener.setItemsAlpha(1f);
        listener.setAnimating(false);
        listener.onSwipeEnded(holder);
        listener.currentItem = null;
        holder = null;
    }

    @Override
    public final void onAnimationCancel(Animator aVar) {
        this.onAnimationEnd(aVar);
    }
}
