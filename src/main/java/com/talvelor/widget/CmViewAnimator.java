package com.talvelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * Shows one of its children at a time (setDisplayedChild); the charging phase views build on it.
 */
public class CmViewAnimator extends ViewAnimator {

    public CmViewAnimator(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets layouts inflate this view from XML.
     */
    public CmViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
