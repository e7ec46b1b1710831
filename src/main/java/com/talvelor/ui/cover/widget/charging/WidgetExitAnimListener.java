/*
 * Clears the widget's animating flag when the animation ends or is cancelled; only a normal end
 * also posts a task that repositions the phase tips.
 */
package com.talvelor.ui.cover.widget.charging;

import android.os.Handler;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class WidgetExitAnimListener extends AnimatorListenerAdapter {

    /**
     * Left package-visible so WidgetExitCallbackTask can reach the widget through this listener.
     */
    final ChargingWidget widget;

    WidgetExitAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        widget.animating = false;
        Handler handler = widget.getHandler();
        // View.getHandler returns null while the view is detached, and then no repositioning is
        // posted.
        if (handler != null) {
            handler.post(new WidgetExitCallbackTask(this));
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        widget.animating = false;
    }
}
