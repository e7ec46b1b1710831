/*
 * Base for ad cards. When scrolling starts it records the position id and time, then posts a task
 * that calls the subclass's loadAd. onResume cancels that task and resolves a still-pending
 * position code from the show time and scroll direction. roundBitmap gives subclasses a
 * rounded-corner copy of an image.
 */
package com.obsarel.weather.internal.ui.ad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.internal.ui.BaseCard;

public abstract class AdCardBase extends BaseCard {

    /**
     * A single instance, so removeCallbacks in scheduleRefresh and onResume matches the posted
     * task.
     */
    private final Runnable refreshTask = new AdRefreshTask(this);
    private int displayState;
    /**
     * Set by onScrollStarted and cleared by onResume; refreshIfVisible acts only while it is true.
     */
    private boolean shown = false;

    public AdCardBase() {
        super();
        displayState = -1;
    }

    /**
     * Supplies no view; subclasses return their own layout.
     */
    @Override
    protected View createView(final LayoutInflater inflater, final View anchor) {
        return null;
    }

    /**
     * Draws an anti-aliased rounded rectangle of the given corner radius onto a transparent
     * ARGB_8888 bitmap of the same size. It then draws the source with SRC_IN so only pixels
     * inside the rectangle remain; the input bitmap is not drawn on.
     */
    public static Bitmap roundBitmap(final Bitmap bitmap, final int pixels) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(src);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, src, paint);
        return output;
    }

    /**
     * 设置广告的显示状态
     */
    public void setDisplayState(final int state) {
        displayState = state;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    protected abstract void loadAd(int id);

    /**
     * Removing before posting keeps at most one load queued; without a view nothing is scheduled.
     */
    private void scheduleRefresh() {
        if (getView() != null) {
            getView().removeCallbacks(refreshTask);
            getView().post(refreshTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = false;
        if (getView() != null) {
            getView().removeCallbacks(refreshTask);
        }
        // Code 6 means loadAd began but never finished. Within 1000 ms of scroll start it becomes
        // 9, otherwise 11 if scrolledDown or 10 if not. E.g. shown 400 ms ago gives 9; shown 3 s
        // ago and not scrolled down gives 10.
        if (position == 6) {
            if (System.currentTimeMillis() - shownTime < 1000) {
                position = 9;
            }
            if (position == 6) {
                if (scrolledDown) {
                    position = 11;
                } else {
                    position = 10;
                }
            }
        }
    }

    /**
     * Package access lets AdRefreshTask pass this id to loadAd.
     */
    int posId = 0;
    private long shownTime;

    @Override
    public final void onScrollStarted(final int id) {
        super.onScrollStarted(id);
        shown = true;
        this.posId = id;
        shownTime = System.currentTimeMillis();
        scheduleRefresh();
    }

    /**
     * Re-posts the load only while shown is set and the view exists but is not VISIBLE, e.g. after
     * a failed loadAd left it GONE.
     */
    public final void refreshIfVisible() {
        if (shown) {
            if (getView() != null && getView().getVisibility() != View.VISIBLE) {
                scheduleRefresh();
            }
        }
    }
}
