/*
 * Base for covers shown by CoverManager: it holds the Checkable passed to setCallback, clears it
 * on recycle, and supplies a shared pop-in and shrink-out animation. Equality goes by simple class
 * name, so any two instances of one cover class count as the same cover.
 */
package com.talvelor.ui.cover.battery;

import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import com.talvelor.ui.cover.support.Checkable;
import com.talvelor.ui.cover.support.StyleView;

public abstract class AnimatedCover
        implements
            StyleView {
    protected Checkable owner;

    private static Animation createScaleAnimation(boolean show) {
        // Show grows from 40% to full size with an overshoot; hide shrinks from full size to
        // nothing; both pivot on the view's center and last 300 ms.
        float scale = (show) ? 0.4f : 1.0f;
        float toScale = (show) ? 1.0f : 0.0f;
        ScaleAnimation animation = new ScaleAnimation(scale, toScale, scale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300L);
        if (show) {
            animation.setInterpolator(new OvershootInterpolator());
        }
        return animation;
    }

    @Override
    public final Animation getShowAnimation() {
        return createScaleAnimation(true);
    }

    @Override
    public void setCallback(Checkable instance) {
        owner = instance;
    }

    @Override
    public final Animation getHideAnimation() {
        return createScaleAnimation(false);
    }

    @Override
    public final void recycle() {
        owner = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null) {
            if (this == o) {
                return true;
            }

            if (o instanceof AnimatedCover) {
                // CoverManager.show compares the new cover with the current one using equals, so
                // showing a second instance of the same class adds no view.
                return getClass().getSimpleName().equals(o.getClass().getSimpleName());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getClass().getSimpleName().hashCode();
    }
}
