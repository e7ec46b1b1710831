/*
 * When a reset animation ends, restores the child's full opacity, zeroes the layout's offset, then
 * passes the end on to an optional wrapped listener.
 */
package com.dorvonix.swipedismiss;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

final class ViewResetAnimatorListener extends AnimatorListenerAdapter {
    ViewResetAnimatorListener(final SwipeItemLayout view, View child, final AnimatorListenerAdapter listener) {
        super();
        this.layout = view;
        this.view = child;
        this.listener = listener;
    }

    private SwipeItemLayout layout;
    private View view;
    private AnimatorListenerAdapter listener;

    @Override
    public final void onAnimationEnd(Animator aVar) {
        super.onAnimationEnd(aVar);
        ViewHelper.setAlpha(view, 1f);
        this.layout.setOffset(0);
        // Only onAnimationEnd is overridden, so the wrapped listener hears of nothing else from
        // this class.
        if (listener != null) listener.onAnimationEnd(aVar);
    }
}
