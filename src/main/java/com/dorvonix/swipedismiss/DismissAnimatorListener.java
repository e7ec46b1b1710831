package com.dorvonix.swipedismiss;

import com.dorvonix.widget.SwipeItemHolder;

final class DismissAnimatorListener extends com.a.a.c {

    private SwipeDismissTouchListener listener;
    private SwipeItemHolder holder;
    private final boolean dismiss;

    DismissAnimatorListener(SwipeDismissTouchListener listener, SwipeItemHolder item, final boolean dismiss) {
        super();
        this.listener = listener;
        this.holder = item;
        this.dismiss = dismiss;
    }

    /**
     * Runs once the dismiss animation ends: other items get their alpha back, new downs are
     * accepted again, and then the subclass is told.
     */
    @Override
    public final void a(com.a.a.a aVar) {
        super.a(aVar);
        listener.setItemsAlpha(1f);
        listener.setAnimating(false);
        listener.onDismissed(holder, dismiss);
        listener.currentItem = null;
        // Releasing the holder stops a repeated call from reaching a stale item.
        holder = null;

    }

    /**
     * An ending after a cancel goes through the same cleanup.
     */
    @Override
    public final void b(com.a.a.a aVar) {
        this.a(aVar);
    }
}
