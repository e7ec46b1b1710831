/*
 * Finishes a swipe that ended in a dismissal. When the item's slide-out animation ends or is
 * cancelled, it restores the list's alpha, clears the animating flag and calls onDismissed with
 * the held item and direction.
 */
package com.dorvonix.swipedismiss;

import android.support.v7.widget.RecyclerView.ViewHolder;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class DismissAnimatorListener extends AnimatorListenerAdapter {

    private SwipeDismissTouchListener listener;
    private ViewHolder holder;
    private final boolean dismiss;

    DismissAnimatorListener(SwipeDismissTouchListener listener, ViewHolder item, final boolean dismiss) {
        super();
        this.listener = listener;
        this.holder = item;
        this.dismiss = dismiss;
    }

    @Override
    public final void onAnimationEnd(Animator aVar) {
        super.onAnimationEnd(aVar);
        listener.setItemsAlpha(1f);
        listener.setAnimating(false);
        // dismiss is true for a rightward dismissal, matching the sign animateDismiss gave the
        // slide.
        listener.onDismissed(holder, dismiss);
        listener.currentItem = null;
        holder = null;

    }

    @Override
    public final void onAnimationCancel(Animator aVar) {
        this.onAnimationEnd(aVar);
    }
}
