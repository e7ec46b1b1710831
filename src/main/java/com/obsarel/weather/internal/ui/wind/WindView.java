/*
 * Draws two icon pairs: a full-size rotating icon over a trunk icon at the origin, and a 70% copy
 * placed right and down. Both rotating icons turn by rotationAngle degrees on every onDraw while
 * animating. initBitmaps decodes the images and fixes every size, offset and pivot once.
 * animateRotation starts a self-repeating invalidate loop, and stopAnimation ends it after the
 * next frame. reloadBitmaps and recycleBitmaps free and restore the images without changing the
 * computed geometry.
 */
package com.obsarel.weather.internal.ui.wind;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.obsarel.weather.R;

public class WindView extends View implements WindAnimationListener {
    private Bitmap leafBitmap; // 风力的旋转图标
    private Bitmap treeBitmap; // 树干图标
    /**
     * Rotation builds up in this matrix, because each onDraw post-rotates it again.
     */
    private Matrix leafMatrix; // 风力的旋转图标的矩阵

    private Bitmap scaledLeafBitmap; // 风力的旋转图标的缩正图
    private Bitmap scaledTreeBitmap; // 树干图标的缩正图
    private Matrix scaledLeafMatrix; // 风力的旋转图标缩正图的矩阵
    private Matrix scaledTreeMatrix; // 树干图标缩正图的矩阵
    private int leafPivotX;
    private int leafPivotY;
    private int treeOffsetX;
    private int viewWidth;
    private int viewHeight;
    private float rotationAngle = 0; // 旋转的角度
    private boolean isAnimating = false;
    private int scaledLeafPivotX;
    private int scaledLeafPivotY;

    /**
     * The invalidated region runs from the top of the view to one pixel below the scaled rotating
     * icon.
     */
    private int dirtyHeight; // 最下方脏矩形框的高度。

    public WindView(Context context) {
        super(context);

        initBitmaps();
    }

    public WindView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBitmaps();

    }

    private void initBitmaps() {
        leafBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.obsarel_weather_windcard_leaf);

        treeBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.obsarel_weather_windcard_tree);
        leafMatrix = new Matrix();
        // The pivot is the centre of the full-size icon, and treeOffsetX centres the trunk under
        // it.
        leafPivotX = leafBitmap.getWidth() / 2;
        leafPivotY = leafBitmap.getHeight() / 2;
        treeOffsetX = leafPivotX - treeBitmap.getWidth() / 2;

        int w = leafBitmap.getWidth();
        int h = leafBitmap.getHeight();
        double scaleWidth = 0.7;
        double scaleHeight = 0.7;

        scaledLeafBitmap = Bitmap.createScaledBitmap(leafBitmap,
                (int) (w * scaleWidth), (int) (h * scaleHeight), true);

        int wc = treeBitmap.getWidth();
        int hc = treeBitmap.getHeight();
        double scaleWidthc = 0.7;
        double scaleHeightc = 0.7;

        scaledTreeBitmap = Bitmap.createScaledBitmap(treeBitmap,
                (int) (wc * scaleWidthc), (int) (hc * scaleHeightc), true);

        // Example: a 120×120 icon and a 60×200 trunk give offsetX 80 and a scaled icon 84 wide, so
        // viewWidth is 164. viewHeight is 200, the scaled trunk is 140 tall, offsetY is 60, and
        // dirtyHeight is 60+84+1 = 145.
        int offsetX = (int) (w * 2 / 3);
        viewWidth = offsetX + scaledLeafBitmap.getWidth();
        viewHeight = hc;

        int offsetY = viewHeight - (int) (hc * scaleHeightc);

        dirtyHeight = offsetY + scaledLeafBitmap.getHeight() + 1;

        scaledLeafMatrix = new Matrix();
        scaledLeafMatrix.postTranslate(offsetX, offsetY);
        scaledTreeMatrix = new Matrix();
        // The scaled trunk is centred horizontally under the scaled icon and shares its top
        // offset.
        scaledTreeMatrix.postTranslate(offsetX + scaledLeafBitmap.getWidth()
                / 2 - scaledTreeBitmap.getWidth() / 2, offsetY);
        scaledLeafPivotX = offsetX + scaledLeafBitmap.getWidth() / 2;
        scaledLeafPivotY = offsetY + scaledLeafBitmap.getHeight() / 2;
    }

    public WindView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }

    @Override
    public void stopAnimation() {
        isAnimating = false;
    }

    @Override
    public void animateRotation(float angle) {
        rotationAngle = angle;
        // A step of 0 never starts the loop. A new step that arrives while animating only changes
        // the per-frame rotation.
        if (!isAnimating && rotationAngle != 0) {
            isAnimating = true;
            invalidate(0, 0, viewWidth, dirtyHeight);
        }
    }

    public void reloadBitmaps() {
        // Only missing or recycled bitmaps are rebuilt, and the scaled copies come from the
        // current originals. The pivots, offsets and view size from initBitmaps are not
        // recomputed.
        if (leafBitmap == null || leafBitmap.isRecycled()) {
            leafBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.obsarel_weather_windcard_leaf);
        }
        if (treeBitmap == null || treeBitmap.isRecycled()) {
            treeBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.obsarel_weather_windcard_tree);
        }
        int w = leafBitmap.getWidth();
        int h = leafBitmap.getHeight();
        double scaleWidth = 0.7;
        double scaleHeight = 0.7;
        if (scaledLeafBitmap == null || scaledLeafBitmap.isRecycled()) {
            scaledLeafBitmap = Bitmap.createScaledBitmap(leafBitmap,
                    (int) (w * scaleWidth), (int) (h * scaleHeight), true);
        }
        int wc = treeBitmap.getWidth();
        int hc = treeBitmap.getHeight();
        double scaleWidthc = 0.7;
        double scaleHeightc = 0.7;
        if (scaledTreeBitmap == null || scaledTreeBitmap.isRecycled()) {
            scaledTreeBitmap = Bitmap.createScaledBitmap(treeBitmap,
                    (int) (wc * scaleWidthc), (int) (hc * scaleHeightc), true);
        }
    }

    public void recycleBitmaps() {
        // Each bitmap is recycled and set to null; onDraw skips null or recycled bitmaps, so
        // nothing shows until reloadBitmaps.
        if (leafBitmap != null && !leafBitmap.isRecycled()) {
            leafBitmap.recycle();
            leafBitmap = null;
        }
        if (treeBitmap != null && !treeBitmap.isRecycled()) {
            treeBitmap.recycle();
            treeBitmap = null;
        }
        if (scaledLeafBitmap != null && !scaledLeafBitmap.isRecycled()) {
            scaledLeafBitmap.recycle();
            scaledLeafBitmap = null;
        }
        if (scaledTreeBitmap != null && !scaledTreeBitmap.isRecycled()) {
            scaledTreeBitmap.recycle();
            scaledTreeBitmap = null;
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix is rotated before the bitmap check, so the angle keeps building up on frames
        // that draw nothing.
        leafMatrix.postRotate(rotationAngle, leafPivotX, leafPivotY);
        if (leafBitmap != null && !leafBitmap.isRecycled()) {
            canvas.drawBitmap(leafBitmap, leafMatrix, null);
        }

        if (treeBitmap != null && !treeBitmap.isRecycled()) {
            canvas.drawBitmap(treeBitmap, treeOffsetX, 0, null);
        }

        scaledLeafMatrix.postRotate(rotationAngle, scaledLeafPivotX,
                scaledLeafPivotY);
        if (scaledLeafBitmap != null && !scaledLeafBitmap.isRecycled()) {
            canvas.drawBitmap(scaledLeafBitmap, scaledLeafMatrix, null);
        }
        if (scaledTreeBitmap != null && !scaledTreeBitmap.isRecycled()) {
            canvas.drawBitmap(scaledTreeBitmap, scaledTreeMatrix, null);
        }
        // Invalidating from inside onDraw forms the animation loop; once stopAnimation clears
        // isAnimating, the loop ends after this frame.
        if (isAnimating) {
            invalidate(0, 0, viewWidth, dirtyHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the fixed size from initBitmaps and ignores the parent's measure specs.
        setMeasuredDimension(viewWidth, viewHeight);
    }

}
