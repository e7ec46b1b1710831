/*
 * A FrameLayout that passes CoverPager calls on to a single child pager, reporting zero pages when
 * it has none. The callback is kept so that it also reaches a child added later by
 * addDefaultChild. removeChild clears both the child and the callback.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class UnlockLayout extends FrameLayout implements CoverPager {

    private CoverPager child;
    private WidgetCallback listener;

    public UnlockLayout(final Context context) {
        super(context);
    }

    public UnlockLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public UnlockLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final int getCount() {
        return child != null ? child.getCount() : 0;
    }

    @Override
    public final void setCallback(final WidgetCallback listener) {
        this.listener = listener;
        if (child != null) {
            child.setCallback(listener);
        }
    }

    /**
     * removeAllViews leaves exactly one child. The stored callback is handed to the new
     * placeholder, and the -1 sizes make it fill the layout.
     */
    public final void addDefaultChild() {
        final PlaceholderUnlockView placeholder = new PlaceholderUnlockView(getContext());
        removeAllViews();
        child = placeholder;
        child.setCallback(listener);
        addView(placeholder, new LinearLayout.LayoutParams(-1, -1));
    }

    public final void removeChild() {
        removeAllViews();
        child = null;
        // The callback is cleared too, so a child added afterwards starts without one until
        // setCallback is called again.
        listener = null;
    }
}
