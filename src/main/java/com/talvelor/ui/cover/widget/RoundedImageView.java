/*
 * Draws its bitmap clipped to a circle, with a stroked ring around it, when circle mode is on (the
 * default) and the drawable is a BitmapDrawable. The circle's centre is at (cornerRadius,
 * cornerRadius) and its radius is cornerRadius, both taken from ss_corner_radius. The circle is
 * therefore centred only when that value is half the view's width and height. Other drawables, and
 * circle mode turned off, fall back to plain ImageView drawing.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarivik.screensavernew.R;

public class RoundedImageView extends ImageView {
    private float cornerRadius;
    private float strokeWidth;

    private Paint borderPaint = new Paint();
    private boolean circleMode = true;
    private PorterDuffXfermode xfermode;
    private DrawFilter drawFilter;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // STROKE style makes this paint draw only the outline ring, at the width read from
        // ss_stroke_width.
        this.borderPaint.setColor(-1);
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // SRC_IN keeps source pixels only where the destination already has pixels, that is,
        // inside the circle drawn first.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoRoundedImageView);
        if (array != null) {
            this.cornerRadius = array.getDimension(R.styleable.LoRoundedImageView_ss_corner_radius, 0.0f);
            this.strokeWidth = array.getDimension(R.styleable.LoRoundedImageView_ss_stroke_width, 0.0f);
            this.borderPaint.setStrokeWidth(this.strokeWidth);
            array.recycle();
        }
    }

    /**
     * Only stores the flag; the change shows at the next draw, so callers must invalidate the view
     * themselves.
     */
    public final void setCircleMode(boolean z) {
        this.circleMode = z;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Canvas throws when asked to draw a recycled bitmap, so in that case the view draws
            // nothing at all.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            if (this.circleMode) {
                // A separate layer makes SRC_IN composite only against the mask circle, not
                // against whatever lies behind the view; the layer is restored at the end of this
                // branch.
                int save = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, 4);
                Paint paint = ((BitmapDrawable) drawable).getPaint();
                DrawFilter drawFilter = canvas.getDrawFilter();
                canvas.setDrawFilter(this.drawFilter);
                // The mask radius is reduced by the stroke width, and the ring drawn later
                // straddles that same radius. For example, a radius of 40 and a stroke of 4 give a
                // mask of radius 36 and a ring covering 34 to 38.
                canvas.drawCircle(this.cornerRadius, this.cornerRadius, this.cornerRadius - this.strokeWidth, paint);
                // The drawable's own paint is borrowed, so its original xfermode is saved here and
                // put back right after the bitmap is drawn.
                Xfermode xfermode = paint.getXfermode();
                paint.setAntiAlias(true);
                paint.setColor(-16777216);
                paint.setXfermode(this.xfermode);
                // The bitmap is drawn through that same paint, now in SRC_IN mode, so only the
                // pixels inside the mask circle remain.
                super.onDraw(canvas);
                paint.setXfermode(xfermode);
                canvas.drawCircle(this.cornerRadius, this.cornerRadius, this.cornerRadius - this.strokeWidth, this.borderPaint);
                // Restores the canvas's earlier draw filter before the layer is popped.
                canvas.setDrawFilter(drawFilter);
                canvas.restoreToCount(save);
                return;
            }
            super.onDraw(canvas);
            return;
        }
        super.onDraw(canvas);
    }
}
