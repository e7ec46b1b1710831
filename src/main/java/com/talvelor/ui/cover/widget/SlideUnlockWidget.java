/*
 * A text view whose label is a glyph followed by its text, with a radial gradient shader on its
 * text paint. The gradient slides left to right to give a moving shine. While running, each onDraw
 * advances the gradient by shineStep and schedules the next frame 100 ms later, wrapping back to
 * the left once it passes the text's right edge. startShine fades the view in over one second with
 * SlideAnimationListener attached; stopShine halts the loop, parks the shine and hides the view.
 * Each text change shrinks the paint until the text fits the view's width.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.ui.cover.ShimmerTextBase;
import com.talvelor.ui.cover.TypefaceCache;
import com.drarivik.screensavernew.ScreenSaverUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SlideUnlockWidget extends ShimmerTextBase {
    /**
     * Read on every draw; the atomic flag makes a change made through startLoop or stopShine
     * visible to the next onDraw.
     */
    AtomicBoolean running = null;
    private RadialGradient gradient = null;
    private Paint shinePaint = null;
    private Matrix shineMatrix = null;
    /**
     * These defaults are replaced in initShader by values derived from the text size.
     */
    private float shineWidth = DisplayUtils.dpToPx(50.0f);
    private float shineStep = DisplayUtils.dpToPx(5.0f);
    private int shineColor = 0x33000000;
    private float shineX = 0;

    private float textLeft = 0;
    private float textRight = 0;

    public SlideUnlockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShader();

        loopTask = new SlideUnlockRunnable(this);
    }

    private void initShader() {
        // If the font cannot be loaded, the view keeps its current typeface.
        Typeface f = TypefaceCache.loadTypeface(getContext(), "fonts/GothamRnd-Light.ttf");
        if (f != null) {
            setTypeface(f);
        }

        // The glyph is prepended to whatever text the view already holds, and the span from index
        // 1 gives everything after the glyph sans-serif-light.
        SpannableString cs = new SpannableString(ScreenSaverUtils.codePointToString(0xf001) + getText());
        cs.setSpan(new TypefaceSpan("sans-serif-light"), 1, cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(cs);
        setTextColor(Color.BLACK);

        // For example, a 30px text size gives a shine 90px wide moving 12px per frame; at one
        // frame per 100 ms that is 120px per second.
        shineWidth = this.getTextSize() * 3;
        shineStep = this.getTextSize() / 2.5f;

        running = new AtomicBoolean(false);
        // The gradient centre starts a third of the shine width left of textLeft, so the bright
        // part enters from outside the text.
        shineX = textLeft - shineWidth / 3;
        // The centre is at x 0 and a sixth of the width down, with the whole shine width as
        // radius. CLAMP extends shineColor beyond that radius, so text outside the shine is drawn
        // in that colour.
        gradient = new RadialGradient(0, shineWidth / 6, shineWidth,
                Color.WHITE, shineColor, Shader.TileMode.CLAMP);
        shineMatrix = new Matrix();
        shineMatrix.setTranslate(shineX, 0);
        gradient.setLocalMatrix(shineMatrix);

        // This is the view's own text paint, so the shader replaces the text colour for all the
        // glyphs this view draws.
        shinePaint = getPaint();
        shinePaint.setShader(gradient);
    }

    public SlideUnlockWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initShader();

        loopTask = new SlideUnlockRunnable(this);
    }

    public SlideUnlockWidget(Context context) {
        super(context);
        initShader();

        loopTask = new SlideUnlockRunnable(this);
    }

    // Turns the shine loop on and requests the first frame
    void startLoop() {
        running.set(true);
        postInvalidate();
    }

    /**
     * The paint size drops by 1px until the measured text fits the view width. The loop stops at
     * once while the view has no width yet, or when the text is 10px wide or less. The final size
     * is written back in sp. Then the text bounds are recomputed and shineX is clamped to within a
     * third of the shine width outside them.
     */
    private void adjustTextBounds() {
        Paint paint = getPaint();
        if (paint == null) {
            return;
        }

        CharSequence txt = getText();
        if (TextUtils.isEmpty(txt)) {
            return;
        }

        float width = paint.measureText(txt.toString());
        int weight = getWidth();
        while ((weight > 0) && (width > weight) && (width > 10.0f)) {
            paint.setTextSize(paint.getTextSize() - 1);
            width = paint.measureText(txt.toString());
        }

        setTextSize(DisplayUtils
                .pxToSp(paint.getTextSize()));

        // weight / 2 is integer division. For example, a 200px-wide view and 120px of text give
        // textLeft -20 and textRight 220.
        textLeft = weight / 2 - width;
        textRight = width + weight / 2;
        final float step = shineWidth / 3;
        shineX = shineX < (textLeft - step) ? (textLeft - step) : shineX;
        shineX = shineX > (textRight + step) ? (textRight + step) : shineX;
    }

    /**
     * Bounds are refreshed before the fade, and clearAnimation drops any fade still in progress so
     * this one starts cleanly.
     */
    public final void startShine() {
        adjustTextBounds();
        clearAnimation();

        AlphaAnimation mTextAnimation = new AlphaAnimation(0.0f, 1.0f);
        mTextAnimation.setAnimationListener(new SlideAnimationListener(this));
        mTextAnimation.setDuration(1000);
        this.setAnimation(mTextAnimation);
        this.setVisibility(View.VISIBLE);
    }

    Runnable loopTask;

    public final void startShineDelayed(final long delay) {
        // Removing the task first keeps at most one loopTask pending; it is then posted to run on
        // the next pass of the message loop.
        removeCallbacks(loopTask);
        this.postDelayed(loopTask, 0);
    }

    public final void stopShine() {
        removeCallbacks(loopTask);
        // With the flag off, onDraw stops rescheduling frames; the gradient is then parked at
        // textLeft for the next start.
        running.set(false);
        shineX = textLeft;
        shineMatrix.setTranslate(shineX, 0);
        gradient.setLocalMatrix(shineMatrix);
        this.setVisibility(View.INVISIBLE);
    }

    private static final long UPDATE_FREQ = 100;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running.get()) {
            // For example, with textRight 220 and a 90px shine, once shineX passes 250 it jumps
            // back to textLeft minus 30.
            if (shineX > (textRight + shineWidth / 3)) {
                shineX = (textLeft - shineWidth / 3);
            } else {
                shineX += shineStep;
            }
            shineMatrix.setTranslate(shineX, 0);
            gradient.setLocalMatrix(shineMatrix);
            // The next frame is scheduled only while the flag is on, so the loop ends at the first
            // draw after it is cleared.
            postInvalidateDelayed(UPDATE_FREQ);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        adjustTextBounds();
    }

}
