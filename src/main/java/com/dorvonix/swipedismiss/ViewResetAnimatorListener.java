package com.dorvonix.swipedismiss;

import android.view.View;

import com.a.c.a_2;

final class ViewResetAnimatorListener extends com.a.a.c {
    ViewResetAnimatorListener(final SwipeItemLayout view, View child, final com.a.a.c listener) {
        super();
        this.layout = view;
        this.view = child;
        this.listener = listener;
    }

    private SwipeItemLayout layout;
    private View view;
    private com.a.a.c listener;

    /**
     * The child's alpha and the layout's offset are reset before the chained listener runs, so it
     * sees the item at rest.
     */
    @Override
    public final void a(com.a.a.a aVar) {
        super.a(aVar);
        a_2.a(view, 1f);
        this.layout.setOffset(0);
        if (listener != null) listener.a(aVar);
    }
}
