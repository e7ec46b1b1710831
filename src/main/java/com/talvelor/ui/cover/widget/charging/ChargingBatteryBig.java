/*
 * Draws a battery gauge sized to a decoded body bitmap. When not in charging mode, onDraw paints
 * the body, a level fill and a translucent "wave" rectangle over it. When charging is set, it
 * instead paints a stroked white border that is rotated and scaled. Setters change the shared
 * fields that onDraw reads (level, connected, charging, hidden and others), then ask for a redraw
 * through the ticker or invalidate(). Animations started here pass their frame values and end
 * events to separate listener objects that hold this view, and startAnimation builds a new set
 * only while neither suspended nor running is set.
 */
package com.talvelor.ui.cover.widget.charging;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.DisplayUtils;

public class ChargingBatteryBig extends View {
    private Bitmap bodyBitmap = null;
    private int bitmapWidth;
    private int bitmapHeight;
    private int innerWidth;
    /**
     * innerWidth equals the bitmap width, so every (bitmapWidth - innerWidth) / 2 term below is 0;
     * fillHeight is the body height minus 11dp.
     */
    private int fillHeight;
    private int padding = 0;

    private Paint fillPaint = new Paint();
    private Paint solidPaint = new Paint();
    private Paint wavePaint = new Paint();

    /**
     * Corners for the border path in drawBorder; they are computed once in initialize and never
     * updated.
     */
    private int leftX = 0;
    private int topY = 0;
    private int rightX = 0;
    private int bottomY = 0;

    /**
     * Percent used as level / 100 of fillHeight when placing the fill and wave tops.
     */
    private int level = 0;
    boolean charging = false;

    ChargingUpdateListener listener;

    /**
     * Fraction of the fill height that the wave rectangle covers: 0 leaves only the edge strip and
     * 1 reaches the fill top.
     */
    float waveProgress = 0;
    boolean connected = false;
    /**
     * Multiplied by 255 to give the wave paint's alpha when not connected.
     */
    float alpha = 0.0f;
    private boolean animatingIn = false;
    /**
     * Multiplies the border's offsets, its extra stroke width and, while animatingIn, its rotation
     * angle.
     */
    float scale = 1.0f;

    /**
     * Pushes the fill and wave tops 2.5dp lower than the pure level height.
     */
    private int waveOffset;
    private RectF bounds = new RectF();

    private int centerX;
    private int centerY;

    ThrottledRunner ticker;

    public ChargingBatteryBig(Context context) {
        super(context);
        initialize();
    }

    public ChargingBatteryBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ChargingBatteryBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        waveOffset = DisplayUtils.dpToPx(2.5f);

        // All geometry below is derived from this bitmap, so this decode must succeed; a null
        // result makes the next line throw.
        bodyBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.chargeboost_battery_body_img);
        bitmapWidth = bodyBitmap.getWidth();
        bitmapHeight = bodyBitmap.getHeight();

        innerWidth = bodyBitmap.getWidth();
        fillHeight = bodyBitmap.getHeight() - DisplayUtils.dpToPx(11f);

        bounds.set(0, 0, bodyBitmap.getWidth(), bodyBitmap.getHeight());

        centerX = bodyBitmap.getWidth() / 2;
        centerY = bodyBitmap.getHeight() / 2;

        solidPaint.setColor(0xffef4343);

        // Integer division halves the px value of 8dp; for example 24 px becomes a padding of 12.
        padding = DisplayUtils.dpToPx(8f) / 2;

        // With innerWidth equal to bitmapWidth these reduce to padding / 2 from each edge; for
        // width 100 and padding 12 that gives leftX 6 and rightX 94.
        leftX = (bitmapWidth - innerWidth) / 2 + padding / 2;
        rightX = bitmapWidth - (bitmapWidth - innerWidth) / 2 - padding / 2;
        bottomY = bitmapHeight;
        // topY sits fillHeight above the bottom, which puts it 11dp down from the top edge.
        topY = bitmapHeight - fillHeight;

        // drawBorder paints with strokeWidth * (1 + scale), so scale 1 doubles this base and scale
        // 0 leaves it as is.
        strokeWidth = DisplayUtils.dpToPx(1.5f);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        ticker = new BatteryInvalidateTask(this, 20);
    }

    /**
     * After this call onDraw's null and isRecycled check skips the body, though the fill and wave
     * still draw.
     */
    public final void recycle() {
        if (bodyBitmap != null && !bodyBitmap.isRecycled()) {
            bodyBitmap.recycle();
        }
        bodyBitmap = null;
        connected = true;
    }

    /**
     * Redraws go through the ticker instead of calling invalidate() directly.
     */
    public final void setLevel(int level, int maxMinutes, boolean connected) {
        this.level = level;
        this.connected = connected;

        ticker.requestRefresh(false);
    }

    public final void setListener(ChargingUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Connected: marks animatingIn and runs a 200ms tween from 1 to 0 into BatteryZoomListener.
     * Disconnected: leaves charging mode and starts the fade/width sequence, which is still
     * subject to startAnimation's guards.
     */
    public final void setChargingState(boolean connected) {
        if(connected) {
            this.animatingIn = true;
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0f);
            scaleAnimator.setDuration(200L);
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.addUpdateListener(new BatteryZoomListener(this));

            AnimatorSet animatorSet = new AnimatorSet();

            animatorSet.addListener(new BatteryAnimStartListener(this));
            animatorSet.playTogether(scaleAnimator);
            animatorSet.start();
        }else {
            this.charging = false;
            startAnimation();
            ticker.requestRefresh(false);
        }
    }

    /**
     * Sets charging, which switches onDraw to the border-only branch.
     */
    public final void showBolt() {
        charging = true;
        ticker.requestRefresh(false);
    }

    public final void setConnected(boolean connected) {
        this.connected = connected;

        new StringBuilder("ChargingBatteryBig ---> ").append(connected);

        // Disconnecting starts the sequence; connecting only drops the stored set reference and
        // redraws, and leaves running unchanged.
        if (!this.connected) {
            startAnimation();
        } else {
            animatorSet = null;
            invalidate();
        }
    }

    private AnimatorSet animatorSet;

    public final void startAnimation() {
        // running is set right after start, so a second call does nothing until running is cleared
        // again.
        if (!suspended && !running) {
            animatorSet = new AnimatorSet();
            // First step: 0 to 1 over 2000ms with ease-in-out.
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            alphaAnimator.setDuration(2000L);
            alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnimator.addUpdateListener(new BatteryScaleListener(this));

            // Second step: 1 to 0 over 500ms.
            ValueAnimator lineWidthAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            lineWidthAnimator.setDuration(500L);
            lineWidthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            lineWidthAnimator.addUpdateListener(new BatteryWidthListener(this));
            animatorSet.addListener(new BatteryAnimatorEndListener(this));

            // Plays the 2s alpha fade, then the 500ms width tween.
            animatorSet.playSequentially(alphaAnimator, lineWidthAnimator);
            animatorSet.start();
            running = true;
        }
    }

    /**
     * Only blocks future starts; a set that is already playing keeps going.
     */
    public final void suspendAnimation() {
        suspended = true;
    }

    public final void resumeAnimation() {
        suspended = false;
        // Still does nothing if running is already set.
        startAnimation();
    }

    /////////////          border

    private Paint strokePaint = new Paint();

    private float strokeWidth = 0;

    /**
     * Paints an L-shaped stroke: from 10dp*scale right of leftX and 20dp*scale above bottomY,
     * across to rightX, then up to 20dp*scale above topY. While finishing, a segment back toward
     * leftX and a vertical line up from the bottom-left are added, each scaled by (1 - progress):
     * progress 1 gives zero length and 0.25 gives 75% of the full span.
     */
    private void drawBorder(Canvas canvas) {
        strokePaint.setStrokeWidth(strokeWidth + strokeWidth * scale);

        Path topLine = new Path();
        topLine.moveTo(leftX + DisplayUtils.dpToPx(10f) * scale,  bottomY - DisplayUtils.dpToPx(20f) * scale);
        topLine.lineTo(rightX, bottomY - DisplayUtils.dpToPx(20f) * scale);
        topLine.lineTo(rightX, topY - DisplayUtils.dpToPx(20f) * scale);

        if (finishing) {
            topLine.lineTo(rightX - (rightX - leftX) * (1 - progress), topY - DisplayUtils.dpToPx(20f) * scale);


            Path leftLine = new Path();
            leftLine.moveTo(leftX, bottomY);
            leftLine.lineTo(leftX, bottomY - (bottomY - topY) * (1 - progress));

            canvas.drawPath(leftLine, strokePaint);
        }
        canvas.drawPath(topLine, strokePaint);
    }

    //////////    finish animator

    boolean finishing = false;
    /**
     * Starts at 1, so the finishing segments have zero length until progress changes.
     */
    float progress = 1;
    /**
     * Once set, onDraw skips both the fill and the wave.
     */
    boolean hidden = false;

    // Shrinks the border lines from full length to nothing.
    void playFinishAnimation() {
        // Setting finishing also makes onDraw skip rotating the border while animatingIn is set.
        finishing = true;
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        progressAnimator.setDuration(200L);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(new BatteryAlphaListener(this));

        AnimatorSet finishSet = new AnimatorSet();
        finishSet.addListener(new BatteryAnimEndListener(this));
        finishSet.playTogether(progressAnimator);
        finishSet.start();
    }

    void hideLevel() {
        hidden = true;
        charging = false;
        ticker.requestRefresh(false);
        // 100ms later the paused wave resumes, and its redraws after the throttle window pick up
        // hidden = true.
        postDelayed(new BatteryResetTask(this), 100L);
    }

    /////// playing animation

    boolean running = false;

    private boolean suspended = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if (charging) {
            if(!animatingIn) {
                canvas.save();
                // The pivot uses bitmapWidth / 2 for both x and y, so it is the center only when
                // the bitmap is square.
                canvas.rotate(45f, bitmapWidth / 2, bitmapWidth / 2);
                drawBorder(canvas);
                canvas.restore();
            } else {
                if (!finishing) {
                    canvas.save();
                    // While the zoom tween runs, the angle follows scale, for example 22.5 degrees
                    // at scale 0.5.
                    canvas.rotate(45f * scale, bitmapWidth / 2, bitmapWidth / 2);
                    drawBorder(canvas);
                    canvas.restore();
                } else {
                    drawBorder(canvas);
                }
            }
        } else {
            //////////   interior

            if(bodyBitmap != null && !bodyBitmap.isRecycled()) {
                // Passing a null source rect draws the whole bitmap into bounds, which matches its
                // own size.
                canvas.drawBitmap(bodyBitmap, null, bounds, null);
            }

            if (!hidden) {
                // A green gradient is used when disconnected or at 20% and above; below 20% while
                // connected the fill is solid red.
                if (!connected || level >= 20) {
                    int left = (bitmapWidth - innerWidth) / 2 + padding;
                    int right = bitmapWidth - (bitmapWidth - innerWidth) / 2 - padding;
                    int bottom = bitmapHeight - padding;
                    // Example: height 200, fillHeight 167, padding 12, level 50 and waveOffset 7
                    // give 200 - (83.5 + 12) = 104.5, which truncates to 104, plus 7 = 111.
                    int top = (int) (bitmapHeight - (fillHeight * level / 100f + padding)) + waveOffset;
                    RectF fillRect = new RectF(left , top , right, bottom);

                    // Shader coordinates run from bottom to top, so the darker green sits at the
                    // bottom of the fill.
                    LinearGradient fillShader = new LinearGradient(left , bottom, left, top,
                            Color.parseColor("#6ac829"), Color.parseColor("#abfa2f"), Shader.TileMode.CLAMP);

                    fillPaint.setShader(fillShader);

                    canvas.drawRect(fillRect, fillPaint);
                } else {
                    int left2 = (bitmapWidth - innerWidth) / 2 + padding;
                    int right2 = bitmapWidth - (bitmapWidth - innerWidth) / 2 - padding;
                    int bottom2 = bitmapHeight - padding;
                    int top2 = (int) (bitmapHeight - (fillHeight * level / 100f + padding)) + waveOffset;
                    RectF solidRect = new RectF(left2 , top2 , right2, bottom2);

                    canvas.drawRect(solidRect, solidPaint);
                }

                //////////   wave

                float left3 = (bitmapWidth - innerWidth) / 2 + padding;
                float right3 = bitmapWidth - (bitmapWidth - innerWidth) / 2 - padding;
                float bottom3 = bitmapHeight - padding;
                float top3 = bitmapHeight - (fillHeight * level / 100f + padding) + waveOffset;

                float edge = level <= 98 ? 1.5f : 0f;
                // Moves the top from the bottom toward the level top by waveProgress, then raises
                // it 1.5 px below 99%. Example: bottom 188, top 111 and waveProgress 0.5 give 188
                // - 38.5 - 1.5 = 148.
                top3 = bottom3 - ((bottom3 - top3) * waveProgress) - edge;

                RectF waveRect = new RectF(left3, top3, right3, bottom3);

                RectF wave = waveRect;

                LinearGradient waveShader = new LinearGradient(left3, bottom3, left3, top3,
                        Color.parseColor("#006ac829"), Color.parseColor("#affa2f"), Shader.TileMode.CLAMP);

                wavePaint.setShader(waveShader);

                // While connected the wave is painted fully transparent.
                if (connected) {
                    wavePaint.setAlpha(0);
                } else {
                    wavePaint.setAlpha((int) (255 * this.alpha));
                }

                canvas.drawRect(wave, wavePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The requested measure specs are ignored; the view always takes the bitmap's size.
        setMeasuredDimension(bitmapWidth, bitmapHeight);
    }
}
