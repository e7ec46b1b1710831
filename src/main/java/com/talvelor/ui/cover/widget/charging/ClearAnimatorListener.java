package com.talvelor.ui.cover.widget.charging;

import com.drarivik.screensavershared.dependence.PowerEventObserver;

/**
 * Listens to the animation events of a ChargingClear view.
 */
final class ClearAnimatorListener implements com.a.a.b {
    /**
     * True for the clear-show animation, false for the dismiss animation.
     */
    private boolean showing;
    private ChargingClear clearView;

    ClearAnimatorListener(ChargingClear clearView, boolean showing) {
        this.clearView = clearView;
        this.showing = showing;
    }

    @Override
    public final void a(com.a.a.a animator) {
        // On end, the show animation finishes the clear view; the dismiss animation tells the load
        // listener instead.
        if (showing) {
            ChargingClear.finishClearAnimation(clearView);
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
    public final void b(com.a.a.a animator) {
    }

    @Override
    public final void c(com.a.a.a animator) {
        // On cancel, only the show animation reports onHide.
        if (showing && clearView.loadListener != null) {
            clearView.loadListener.onHide();
        }
    }

    @Override
    public final void d(com.a.a.a animator) {
    }
}
