package com.dorvonix.swipedismiss;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.drarivik.commonlibrary.R;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * Draws a fading label behind the front view found by fontLayoutRes. swipeProgress from 0 to 1
 * sets the label alpha.
 */
public class SwipeItemLayout extends RelativeLayout {

    private String leftLabel = "left";
    private String rightLabel = "right";
    Paint paint = new Paint();
    private float labelWidth;
    private float leftMargin;
    private float rightMargin;
    private float topPadding;

    float swipeProgress = 0;
    private float swipeDistance = 0;
    private float swipeOffset;
    // 1: no swipe, 2: positive swipe (left label), 3: negative swipe (right label)
    private int swipeDirection = 1;
    private int mShortAnimTime;

    /**
     * Zero means no front layout, and swipe, reset and drag then do nothing.
     */
    private int fontLayoutRes;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeItemLayout);

        setFontLayout(typedArray.getResourceId(R.styleable.SwipeItemLayout_font_layout, 0));
        // The default of 20 is replaced by a sixth of the width on each layout that changes size.
        setSwipeOffset(typedArray.getDimension(R.styleable.SwipeItemLayout_swipe_offset, 20.0f));
        typedArray.recycle();

        // auto call onDraw
        setWillNotDraw(false);

        mShortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

        init();
    }

    /**
     * Unlike applyDragX, progress here is not capped, so distances beyond swipeOffset give progress
     * above 1.
     */
    final void setOffset(float swipeDistance) {
        if(swipeDistance < 0) {
            swipeDirection = 3;
        } else if(swipeDistance > 0) {
            swipeDirection = 2;
        } else {
            swipeDirection = 1;
        }

        if(swipeDirection == 3) {
            this.swipeDistance = swipeDistance;
            swipeProgress = Math.abs(swipeDistance) / swipeOffset;
        } else if(swipeDirection == 2) {
            this.swipeDistance = swipeDistance;
            swipeProgress = Math.abs(swipeDistance) / swipeOffset;
        } else {
            this.swipeProgress = 0;
            this.swipeDistance = 0;
        }

        invalidate();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * Updates the label state for the given drag distance.
     */
    final void applyDragX(float swipeDistance) {
        // Past swipeOffset, progress stays at 1 and swipeDistance holds the overshoot, which moves
        // the label. Offset 50 and drag -80 give swipeDistance -30.
        if (swipeDistance < 0) {
            swipeDirection = 3;
        } else if (swipeDistance > 0) {
            swipeDirection = 2;
        } else {
            swipeDirection = 1;
        }

        if (swipeDirection == 1) {
            swipeProgress = 0;
            this.swipeDistance = 0;
        } else if (Math.abs(swipeDistance) > swipeOffset) {
            swipeProgress = 1;
            if (swipeDirection == 3) {
                this.swipeDistance = swipeDistance + swipeOffset;
            } else {
                this.swipeDistance = swipeDistance - swipeOffset;
            }
        } else {
            // Within the offset the label stays in place and only fades in.
            swipeProgress = Math.abs(swipeDistance) / swipeOffset;
            this.swipeDistance = 0;
        }
        invalidate();
    }

    /* Methods for controlling the resetting position */

    /**
     * Moves the font layout back to its rest position and clears the running animations.
     */
    public void reset() {
        this.clearAnimation();

        if (fontLayoutRes != 0) {
            View viewOfLayoutBackground = findViewById(fontLayoutRes);

            // A zero duration sends the front view back to 0 at once through the same builder path
            // animateOut uses.
            ViewPropertyAnimator.animate(viewOfLayoutBackground)
                    .setDuration(0L)
                    .translationX(0.0f);
            viewOfLayoutBackground.clearAnimation();
        }
    }


    public void animateOut(float toX, final AnimatorListenerAdapter runWhenFinished) {
        if (fontLayoutRes != 0) {
            View viewOfLayoutBackground = findViewById(fontLayoutRes);
            ViewResetAnimatorListener animListener =
                    new ViewResetAnimatorListener(this, viewOfLayoutBackground, runWhenFinished);

            // Returning to 0 uses the builder, which also cancels a running animation of the same
            // property. Other targets use an ObjectAnimator on translationX that lasts 1.5 times
            // the short animation time, so 200 ms gives 300 ms.
            if (toX == 0) {
                ViewPropertyAnimator.animate(viewOfLayoutBackground)
                        .setDuration(mShortAnimTime)
                        .translationX(toX)
                        .setListener(animListener);
            } else {
                final ObjectAnimator resetAnim = ObjectAnimator.ofFloat(viewOfLayoutBackground,
                        "translationX", new float[]{toX});
                resetAnim.setDuration(
                        (long) (mShortAnimTime * 1.5f));
                resetAnim.addListener(animListener);
                resetAnim.setInterpolator(new DecelerateInterpolator(1f));
                // Captured before start, so the update listener works from the distance at the
                // start of the animation.
                float swipeDistanceNow = swipeDistance;
                resetAnim.addUpdateListener(new DragAnimatorUpdateListener(this , toX, swipeDistanceNow,
                        viewOfLayoutBackground));
                resetAnim.start();
            }
        }
    }

    public void animateBack(AnimatorListenerAdapter runWhenFinished) {
        animateOut(0, runWhenFinished);
    }

    /* Labels and sizing */

    /**
     * Set the labels shown upon a suitable swipe.
     *
     * @param leftLabel   The name of the action triggered by a left swipe: left being a positive X translation.
     * @param rightLabel  The name of the action triggered by a right swipe: right being a negative X translation.
     * @param yPosition   The Y position of the label text. The label is shifted down so that it stays below the
     *                    top of the parent.
     * @param sideMargins The distance of the labels from the side edges of the view
     */
    public void setActionButtons(String leftLabel, String rightLabel, int yPosition, int sideMargins) {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.topPadding = yPosition;
        this.leftMargin = sideMargins;
        this.rightMargin = sideMargins;

        // Only the right label is measured, since only the right-side position subtracts the label
        // width.
        this.labelWidth = paint.measureText(this.rightLabel);
    }

    /* Drawing methods */

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha runs from 0 to 255 as swipeProgress goes from 0 to 1.
        paint.setAlpha((int) (255 * swipeProgress));

        // Figure out how to offset the drawing of the text by considering
        // the height/width, adjust so that the text doesn't fall off the
        // top of the screen.
        float textHeight = topPadding +
                paint.getTextSize() + Math.max(0, -getTop());

        // With no swipe the label is empty, so drawing it shows nothing.
        String label = "";
        float xPos = 0;
        if (swipeDirection == 2) {
            label = leftLabel;
            xPos = swipeDistance + leftMargin;
        } else if (swipeDirection == 3) {
            label = rightLabel;
            // The right label is placed against the right edge. Width 600, label 80, margin 16 and
            // distance -30 give x 474.
            xPos = getWidth() + swipeDistance - labelWidth - rightMargin;

        }

        canvas.drawText(label, xPos, textHeight, paint);

        // The label is drawn before super.onDraw, so anything the layout itself draws covers it.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int width = right - left;

        // Widths of 2 or less are skipped. Each size change resets the offset, so width 600 gives
        // 100.
        if (changed && width > 2) {
            setSwipeOffset(width / 6);
        }
    }

    /**
     * Sets the horizontal drag of the font layout
     *
     * @param dragX Desired drag in x axis
     */
    public void setDragX(final float dragX) {
        if (fontLayoutRes != 0) {
            View viewOfLayoutBackground = findViewById(fontLayoutRes);
            float finalDragX = dragX;

            // Beyond swipeOffset the view moves at a third of the drag. Offset 100 and drag 160
            // give 120.
            if (finalDragX > 0) {
                if (Math.abs(finalDragX) > swipeOffset) {
                    finalDragX = swipeOffset + ((finalDragX - swipeOffset) / 3.0f);
                }
                ViewHelper.setTranslationX(viewOfLayoutBackground, finalDragX);
            } else if (finalDragX < 0) {
                if (Math.abs(finalDragX) > swipeOffset) {
                    finalDragX = -swipeOffset + (((finalDragX + swipeOffset)) / 3.0f);
                }
                ViewHelper.setTranslationX(viewOfLayoutBackground, finalDragX);
            }

            // applyDragX gets the damped value, so the label overshoot follows the view. A zero
            // drag leaves the view in place but resets the label state.
            applyDragX(finalDragX);
        }
    }

    /* Setters */
    public void setFontLayout(int fontLayoutRes) {
        this.fontLayoutRes = fontLayoutRes;
    }

    public void setSwipeOffset(float swipeOffset) {
        this.swipeOffset = swipeOffset;
    }

}
