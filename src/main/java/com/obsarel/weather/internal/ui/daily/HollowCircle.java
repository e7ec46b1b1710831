/*
 * Custom view that draws an anti-aliased oval outline filling its bounds. The stroke width and
 * color come from layout attributes. When the view is built from code alone, readAttributes never
 * runs and both stay 0, and color 0 is fully transparent.
 */
package com.obsarel.weather.internal.ui.daily;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obsarel.weather.R;

public class HollowCircle extends View {
    private int strokeColor;
    private float strokeWidth;

    public HollowCircle(Context context) {
        super(context);
    }

    public HollowCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public HollowCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Both values default to 0 when the attribute is absent, and the TypedArray must be
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HollowCircle);
        strokeWidth = a.getDimension(R.styleable.HollowCircle_obsarel_weather_stokenWidth, 0);
        strokeColor = a.getColor(R.styleable.HollowCircle_obsarel_weather_stokenColor, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is built on every draw so that it always reflects the current strokeWidth
        // and strokeColor fields.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the path, so insetting by the full width keeps it inside the
        // view. For example, a 100 px view with width 4 gives an oval from 4 to 96 whose stroke
        // covers 2 to 98.
        canvas.drawOval(new RectF(
                strokeWidth,
                strokeWidth,
                getWidth() - strokeWidth,
                getHeight() - strokeWidth), paint);
    }
}
