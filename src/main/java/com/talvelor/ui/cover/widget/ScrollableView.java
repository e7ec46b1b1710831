/*
 * A PagedScrollLayout that paints a black backdrop whose alpha is set through setMaskAlpha. It
 * also stores a window type and a hide Runnable that other code can read back. Overscroll effects
 * appear only when the content can scroll.
 */
package com.talvelor.ui.cover.widget;

import com.nineoldandroids.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class ScrollableView extends PagedScrollLayout {
    private static int MIN_ALPHA = 0;
    private static int DEFAULT_ALPHA = 120;

    private ValueAnimator animator;
    private Runnable hideTask;

    private int maskAlpha;

    /**
     * Stored and returned only; nothing in this class acts on the value.
     */
    private int windowType = 3002;

    public ScrollableView(Context context) {
        this(context, null);
    }

    public ScrollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public final void initialize() {
        // 停止动画, 保留 alpha
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * An unchanged alpha skips setBackgroundColor, avoiding a needless background swap and redraw;
     * for example, calling it twice with 120 sets the background once.
     */
    public final void setMaskAlpha(int alpha) {
        if (maskAlpha != alpha) {
            maskAlpha = alpha;
            setBackgroundColor(Color.argb(maskAlpha, 0, 0, 0));
        }
    }

    public final void setHideTask(final Runnable task) {
        hideTask = task;
    }

    public final Runnable getHideTask() {
        return hideTask;
    }

    public final void setWindowType(int windowType) {
        if (windowType != this.windowType) {
            this.windowType = windowType;
        }
    }

    public final int getWindowType() {
        return windowType;
    }
}
