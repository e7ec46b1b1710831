/*
 * Image view that draws its last bitmap stretched to fill the measured size, scaling each axis on
 * its own so the aspect ratio is not kept; it does not call the ImageView drawing in super.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CMImageView extends ImageView {
    private Matrix matrix;
    private Bitmap bitmap;

    public CMImageView(Context context) {
        super(context);
    }

    public CMImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CMImageView(final Context context, final AttributeSet attrs,
                       final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        try {
            int mBitmapWidth = bitmap.getWidth();
            int mBitmapHeight = bitmap.getHeight();
            float mWidth = getMeasuredWidth();
            float mHeight = getMeasuredHeight();
            // Example: a 100x50 bitmap in a 300x300 view gives scaleW 3 and scaleH 6.
            float scaleW = mWidth / mBitmapWidth;
            float scaleH = mHeight / mBitmapHeight;
            matrix = getImageMatrix();
            if (bitmap != null && !bitmap.isRecycled() && matrix != null) {
                matrix.setScale(scaleW, scaleH);
                canvas.drawBitmap(bitmap, matrix, null);
            }
        } catch (Exception e){

        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }
}
