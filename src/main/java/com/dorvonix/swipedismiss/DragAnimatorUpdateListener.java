/*
 * Drives a SwipeItemLayout's horizontal drag from an animator and fades a view along with it.
 */
package com.dorvonix.swipedismiss;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewHelper;

final class DragAnimatorUpdateListener implements AnimatorUpdateListener {
    private float distance;
    private SwipeItemLayout layout;
    private View view;
    private float range;

    DragAnimatorUpdateListener(final SwipeItemLayout layout, final float range, float distance, View view) {
        this.layout = layout;
        this.range = range;
        this.distance = distance;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        // The animator must supply Float values. As they climb from 0 to range, the offset shrinks
        // from distance to zero: with range 200 and value 50, the factor is 0.75.
        float value = 1f - ((Float) animation.getAnimatedValue()) / range;
        float animatedValue = this.distance * value;
        this.layout.applyDragX(animatedValue);
        // The alpha follows the layout's swipeProgress, read after the drag has been applied.
        ViewHelper.setAlpha(this.view, this.layout.swipeProgress);
    }
}
