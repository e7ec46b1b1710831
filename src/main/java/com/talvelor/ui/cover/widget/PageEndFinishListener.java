/*
 * When the animation ends, cancels the pending dismiss on the controller's list and shows the big
 * ad arrow, reaching AdListController through the SwipeCallback's owner field.
 */
package com.talvelor.ui.cover.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class PageEndFinishListener extends AnimatorListenerAdapter {
    private SwipeCallback owner;

    PageEndFinishListener(final SwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        this.owner.owner.listView.cancelPendingDismiss();
        this.owner.owner.showBigAdArrow();
    }
}
