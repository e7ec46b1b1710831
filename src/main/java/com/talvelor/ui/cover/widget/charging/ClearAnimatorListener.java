/*
 * Reacts to a ChargingClear animation in one of two roles fixed at construction. As a show
 * listener, it tells the load listener onHide when the animation starts and starts the view's spin
 * when it ends. As a hide listener, it sends onDismiss at the end and, if the view has a context,
 * fetches the PowerEventObserver instance for it. Cancel and repeat events are ignored.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.Animator;
import com.drarivik.screensavershared.dependence.PowerEventObserver;

/**
 * Listens to the animation events of a ChargingClear view.
 */
final class ClearAnimatorListener implements Animator.AnimatorListener {
    private boolean showing;
    private ChargingClear clearView;

    ClearAnimatorListener(ChargingClear clearView, boolean showing) {
        this.clearView = clearView;
        this.showing = showing;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (showing) {
            ChargingClear.startSpin(clearView);
        } else {
            if (clearView.loadListener != null) {
                clearView.loadListener.onDismiss();
            }

            if (clearView.context != null) {
                PowerEventObserver.getInstance(clearView.context);
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (showing && clearView.loadListener != null) {
            clearView.loadListener.onHide();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
