package com.dorvonix.animator;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

import java.util.ArrayList;

/**
 * This class receives the animator events and redirects them to the
 * client's listener.
 */
class ListenerProxy implements AnimatorUpdateListener, AnimatorListener {
    final ViewAnimatorBuilder owner;

    ListenerProxy(ViewAnimatorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After forwarding, this callback drops the animator from activeAnimators. Once none
        // remain, the client listener is cleared and must be set again for the next run.
        if (owner.listener != null) {
            owner.listener.onAnimationEnd(animation);
        }
        owner.activeAnimators.remove(animation);
        if (owner.activeAnimators.isEmpty()) {
            owner.listener = null;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationRepeat(animation);
        }
    }

    // Gets called during the course of the underlying animator calculating its
    // current value. We intercept it and perform that same calculation on our slightly more
    // complex operations
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only the animator's fraction is used. Each operation computes its own value from it.
        float fraction = animation.getAnimatedFraction();
        // This relies on the animator still being registered, which startAnimation does before
        // starting it.
        PropertyBundle activeAnimatorInfo =
                (PropertyBundle) owner.activeAnimators.get(animation);
        // 0x1ff covers the property bits 1 to 256
        if ((activeAnimatorInfo.propertyMask & 0x1ff) != 0) {
            View view = (View) owner.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
        ArrayList ops = activeAnimatorInfo.operations;
        if (ops != null) {
            int count = ops.size();
            for (int i = 0; i < count; ++i) {
                PropertyOperation op = (PropertyOperation) ops.get(i);
                // For example, fromValue 10, delta 20 and fraction 0.25 give 15.
                float value = (op.fromValue + (op.deltaValue * fraction));
                owner.setPropertyValue(op.property, value);
            }
        }

        // Redraw on position/size changes
        View view = (View) owner.viewRef.get();
        // The view is invalidated again after the values are set, even when the mask check above
        // already did so.
        if (view != null) {
            view.invalidate();
        }
    }
}
