package com.dorvonix.swipedismiss;

import com.dorvonix.widget.SwipeItemHolder;

final class ResetAnimatorListener extends com.a.a.c {
    private SwipeDismissTouchListener listener;
    private SwipeItemHolder holder;

    ResetAnimatorListener(SwipeDismissTouchListener listener, SwipeItemHolder item) {
        super();
        this.listener = listener;
        this.holder = item;
    }

    /**
     * Mirrors the dismiss path, but reports onSwipeEnded because the item slid back into place.
     */
    @Override
    public final void a(com.a.a.a aVar) {
        super.a(aVar);
        listener.setItemsAlpha(1f);
        listener.setAnimating(false);
        listener.onSwipeEnded(holder);
        listener.currentItem = null;
        holder = null;
    }

    /**
     * Sends the second callback through the same cleanup.
     */
    @Override
    public final void b(com.a.a.a aVar) {
        this.a(aVar);
    }
}
