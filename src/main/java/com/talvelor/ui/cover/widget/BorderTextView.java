package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One sub row of a messenger card (messenger_sub0..9).
 */
public class BorderTextView extends TextView {

    public BorderTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor for the messenger_sub rows in XML.
     */
    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
