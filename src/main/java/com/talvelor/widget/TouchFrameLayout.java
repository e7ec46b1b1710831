/*
 * A FrameLayout that only forwards the two standard constructors, so it can be built in code or
 * inflated from XML attributes.
 */
package com.talvelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The cover's root frame (layout locker_float_cover).
 */
public class TouchFrameLayout extends FrameLayout {

    public TouchFrameLayout(Context context) {
        super(context);
    }

    public TouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
