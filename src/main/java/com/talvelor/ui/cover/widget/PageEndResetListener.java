/*
 * When the animation ends, cancels the pending dismiss on the controller's list and hides the big
 * ad arrow, reaching AdListController through the SwipeCallback's owner field.
 */
package com.talvelor.ui.cover.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class PageEndResetListener extends AnimatorListenerAdapter {

    private SwipeCallback owner;

    PageEndResetListener(final SwipeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        this.owner.owner.listView.cancelPendingDismiss();
        AdListController.hideBigAdArrow(this.owner.owner);
    }
}
