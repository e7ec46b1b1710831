/*
 * An ImageView that paints a black layer over its drawn content, with the public alpha field (0 to
 * 255) setting how dark that layer is. At the default of 0 the layer adds nothing visible.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BlurImageView extends ImageView {

    /**
     * The value is read on each draw, so a caller must invalidate the view after changing it for
     * the new darkness to show.
     */
    public int alpha = 0;

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public BlurImageView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //提供一层alpha
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));
    }
}
