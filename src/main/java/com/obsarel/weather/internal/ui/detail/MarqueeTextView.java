/*
 * Text view that always reports itself as focused. Android scrolls a marquee-ellipsized view only
 * while it is focused or selected, so this one scrolls without holding focus.
 */
package com.obsarel.weather.internal.ui.detail;

import android.content.Context;
import android.util.AttributeSet;

import com.obsarel.weather.internal.ui.StyleTextView;

public class MarqueeTextView extends StyleTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
