/*
 * Text view that fades its color from dark gray to white when it becomes visible.
 * onVisibilityChanged resets textLevel to 2 and, when the view becomes visible, posts a
 * ViewRefreshRunnable that calls animateToLevel. That call starts a 300 ms ValueAnimator whose
 * ColorUpdateListener sets the text color on each frame.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

public class ShimmerTextBase extends TextView {
    private boolean animating;
    protected int textLevel = 2;

    public ShimmerTextBase(Context context) {
        super(context);
        animating = false;
        textLevel = 2;
        this.animState = 0;
    }

    public ShimmerTextBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        animating = false;
        textLevel = 2;
        this.animState = 0;
    }

    public ShimmerTextBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animating = false;
        textLevel = 2;
        this.animState = 0;
    }

    private int animState;

    public final void animateToLevel(int level) {
        textLevel = level;
        // animState is set to 2 and not reset anywhere in this class, so only the first call
        // starts the animator; later calls just store the level.
        if (animState != 2) {
            animState = 2;
            ValueAnimator valueanimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            valueanimator.addUpdateListener(new ColorUpdateListener(ShimmerTextBase.this));
            FadeListenerAdapter adapter = new FadeListenerAdapter(ShimmerTextBase.this);
            valueanimator.addListener(adapter);
            valueanimator.setDuration(300L);
            valueanimator.start();
        }

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The level goes back to 2 on every visibility change, hidden or shown, before any refresh
        // is posted.
        this.textLevel = 2;
        if (visibility == View.VISIBLE) {
            post(new ViewRefreshRunnable(this));
        }
    }
}
