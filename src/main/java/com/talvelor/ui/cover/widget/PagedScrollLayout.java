/*
 * Children are laid out side by side, and page n is shown when scrollX equals n times the page
 * width (view width minus horizontal padding). During a drag, onInterceptTouchEvent and
 * onTouchEvent move scrollX directly. On release the code picks a target page from fling velocity
 * or drag distance and passes it to snapToPage. snapToPage and scrollToPage start the OverScroller
 * and record pendingPage. computeScroll advances the scroll each frame and, once the scroller
 * stops, commits pendingPage to currentPage and notifies the OnWidgetProgressListener. scrollTo
 * also reports progress to that listener.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.EdgeEffectCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.OverScroller;

import com.nineoldandroids.view.ViewHelper;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.talvelor.adswitch.DisplayUtils;

/**
 * Horizontally paged layout that snaps to whole pages.
 */
public class PagedScrollLayout extends ViewGroup {

    /**
     * Scales the distance ratio inside the sine easing that snapToPage uses to pick a duration.
     */
    private static final double LENGTH = 0.4712389167638204;
    /**
     * Extra scroll allowed past either end, as a fraction of page width; at 0, onLayout gives
     * minScrollX 0 and maxScrollX (childCount - 1) * pageWidth.
     */
    private static final float OVERSCROLL_DISTANCE = 0;
    private EdgeEffectCompat leftEdgeEffect;
    private EdgeEffectCompat rightEdgeEffect;
    /**
     * Fixed duration for scrollToPage, taken from the platform's short animation time.
     */
    private int animDuration;
    private OverScroller scroller;
    private int touchSlop;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnWidgetProgressListener pageListener;
    private float swipeOffset = 0.0f;

    /**
     * 1 while a horizontal drag is in progress and 0 otherwise; onInterceptTouchEvent takes the
     * gesture from the children only while it is 1.
     */
    private int dragState = 0;
    /**
     * Scroll limits set in onLayout; drags clamp scrollX to them, and the edge effects trigger
     * when a scroll goes past them.
     */
    private int maxScrollX;
    private int minScrollX;
    // current page position
    protected int currentPage;
    /**
     * In onTouchEvent, downPoint follows the finger during a drag, while lastPoint stays at the
     * down position shifted by the touch slop; their x difference, added to downScrollX, gives the
     * drag scroll.
     */
    private PointF downPoint = new PointF();
    private PointF lastPoint = new PointF();
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new LayoutListener(this);
    /**
     * tan 60°, set in initialize; a long move steeper than this stops horizontal scrolling.
     */
    private double angleTangent;
    // page being scrolled to, or -1
    private int pendingPage = -1;
    /**
     * Set by setCurrentPage when the page is at least as wide as the content is tall;
     * onSizeChanged applies the deferred scroll once the view becomes taller than wide.
     */
    private boolean needsResize;
    /**
     * Makes the first onSizeChanged move the scroll to currentPage.
     */
    private boolean firstLayout = true;
    /**
     * scrollX at ACTION_DOWN; drag scrolling is measured from here.
     */
    private int downScrollX;

    /**
     * Either plus or minus touchSlop, set when a drag starts, and reset to 0 on release or cancel.
     * The distance-based snap subtracts it from scrollX.
     */
    private float lastFlingDelta;

    private int scrollRange;

    /**
     * Finger travel added to the edge pulls during one gesture; once it reaches 80 px the pulls
     * stop growing, and it resets on release or cancel.
     */
    private int overscrollAmount;

    /**
     * Velocity passed to snapToPage for distance-based snaps, read from the display density once
     * when the class loads; for example, 1100 px/s at density 1 and 3300 at density 3.
     */
    private static final int FLING_THRESHOLD = (int) (1100 * DisplayUtils.displayMetrics.density);

    public PagedScrollLayout(final Context context) {
        super(context);
        initialize();
    }

    public PagedScrollLayout(final Context context, final int defStyleAttr) {
        super(context);
        initialize();
    }

    public PagedScrollLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Starts on page 1, not 0; the matching scroll is applied on the first onSizeChanged, because
     * the page width is unknown until then.
     */
    private void initialize() {
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        scroller = new OverScroller(getContext());
        final ViewConfiguration config = ViewConfiguration.get(getContext());
        touchSlop = config.getScaledTouchSlop();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        angleTangent = Math.tan(Math.PI / 3);
        currentPage = 1;
    }

    /**
     * Starts an animated scroll to a page, clamped to 0..childCount-1. The call is ignored while
     * an earlier scroll is still running. The velocity decides the duration.
     */
    private void snapToPage(int page, final int velocity) {
        // if we tried to snap while the scroller still
        // hasn't finished finished its last intent, fail
        if (!this.scroller.isFinished()) {
            return;
        }
        // clamp to the number of children
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        // Recorded before the scroll starts; computeScroll moves it into currentPage only after
        // the scroller finishes.
        this.pendingPage = page;
        if (pageListener != null) {
            // The listener hears the target page when the snap starts, before currentPage changes.
            pageListener.onSizeChanged(pendingPage);
        }
        int newX = page * getPageWidth();
        int deltaX = newX - getScrollX();
        // Any vertical scroll is always animated back to 0.
        final int deltaY = 0 - getScrollY();
        int duration;
        final int scrollX = getScrollX();
        final int scrollY = getScrollY();
        final int velocityX = velocity;
        final int width = getWidth();
        final int halfWidth = width / 2;
        final float distanceRatio = Math.min(1f, 1f * Math.abs(deltaX) / width);
        // Sine-eased distance: a half-page move gives exactly half the width, for example 540 px
        // when the width is 1080.
        final float distance = halfWidth + halfWidth *
                (float) Math.sin((float) ((distanceRatio - 0.5f) * LENGTH));
        final int absVelocityX = Math.abs(velocityX);
        if (absVelocityX > 0) {
            // With a velocity, the duration is four times the travel time. For example, 540 px at
            // 3300 px/s gives 4 * round(163.6) = 656 ms, which is capped to 600. At 7200 px/s it
            // gives 4 * 75 = 300 ms.
            duration = 4 * Math.round(1000 * Math.abs(distance / absVelocityX));
        } else {
            final float pageDelta = (float) Math.abs(deltaX) / width;
            // Without a velocity, the duration is 300 ms per page moved plus 300 ms: 450 ms for
            // half a page and 600 ms for a full page.
            duration = (int) ((pageDelta + 1) * 300.00f);
        }
        duration = Math.min(duration, 600);
        this.scroller.startScroll(scrollX, scrollY, deltaX, deltaY, duration);
        ViewCompat.postInvalidateOnAnimation(PagedScrollLayout.this);
    }

    /**
     * Every page position and snap calculation divides or multiplies by this value.
     */
    private int getPageWidth() {
        return getWidth() - (getPaddingLeft() + getPaddingRight());
    }

    /**
     * Snaps to the page nearest the current scroll and returns it.
     */
    public final int snapToNearestPage() {
        final int pageWidth = getPageWidth();
        // Adding half a page rounds to the nearest page. With pageWidth 1000, scrollX 1499 gives
        // 1999 / 1000 = page 1, and 1500 gives page 2. The unclamped page is returned even when
        // snapToPage ignores the request because a scroll is still running.
        int scrollX = getScrollX() + pageWidth / 2;
        final int page = scrollX / pageWidth;
        snapToPage(page, 0);
        return page;
    }

    public final void setPageListener(final OnWidgetProgressListener pageListener) {
        this.pageListener = pageListener;
    }

    private boolean touchEnabled = true;

    public final void setTouchEnabled(final boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }


    /**
     * Jumps to a page without animation. It cancels any running scroll and pending page, clamps to
     * a valid index, and either scrolls now or, if needsResize is set, leaves the scroll to
     * onSizeChanged. currentPage changes in both cases, but onIndexSelected fires only when the
     * page changed and the scroll was applied now.
     */
    public final void setCurrentPage(final int currentPage) {
        pendingPage = -1;
        scroller.forceFinished(true);
        final int clampedCurrentPage = Math.min(Math.max(currentPage, 0), getChildCount());
        requestLayout();
        final int lastCurrentPage = this.currentPage;
        // The two clamps together keep the result in 0..childCount-1; with no children, max(0,
        // min(x, -1)) gives 0.
        this.currentPage = Math.max(0, Math.min(clampedCurrentPage, getChildCount() - 1));
        final int newX = this.currentPage * getPageWidth();
        if (getPageWidth() >= getHeight() - (getPaddingTop()
                + getPaddingBottom())) {
            needsResize = true;
        } else {
            if (newX != getScrollX()) {
                scrollTo(newX, 0);
            }
            if (pageListener != null && lastCurrentPage != this.currentPage) {
                getChildAt(this.currentPage);
                pageListener.onIndexSelected(this.currentPage);
            }
        }
    }

    /**
     * On each frame while the scroller runs, applies its position and asks for another frame.
     * After the scroller stops, the pending page is committed once and then cleared, so later
     * frames do nothing.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int x = scroller.getCurrX();
            scrollTo(x, scroller.getCurrY());
            postInvalidate();
            int overScrollMode = getOverScrollMode();
            if (overScrollMode == OVER_SCROLL_ALWAYS
                    || (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && maxScrollX > 0)) {
                // An edge effect absorbs the scroller's velocity only on the frame where the
                // scroll first crosses 0 or maxScrollX.
                if (x < 0 && oldX >= 0 && leftEdgeEffect != null) {
                    leftEdgeEffect.onAbsorb((int) ScreenSaverUtils.getScrollerVelocity(scroller));
                } else if (x > maxScrollX && oldX <= maxScrollX && rightEdgeEffect != null) {
                    rightEdgeEffect.onAbsorb((int) ScreenSaverUtils.getScrollerVelocity(scroller));
                }
            }
        } else if (pendingPage != -1) {
            // scrolling has finished, commit the pending page
            final int lastReportedCurrentPage = this.currentPage;
            this.currentPage = Math.max(0, Math.min(pendingPage, getChildCount() - 1));
            pendingPage = -1;
            if (pageListener != null && lastReportedCurrentPage != this.currentPage) {
                getChildAt(this.currentPage);
                pageListener.onIndexSelected(this.currentPage);
            }
        }
    }

    public final int getCurrentPage() {
        return currentPage;
    }


    /**
     * Animated scroll with the fixed animDuration. Unlike snapToPage, it cancels a running scroll
     * instead of giving way to it. pendingPage is set even when deltaX is 0, so the next
     * computeScroll still commits the page and notifies the listener.
     */
    public final void scrollToPage(int page) {
        final int newX;
        final int deltaX;
        final int deltaY;
        final int duration = animDuration;
        this.scroller.forceFinished(true);
        // Clamped to 0..childCount here; computeScroll then clamps the committed page to
        // childCount - 1.
        page = Math.min(Math.max(page, 0), getChildCount());
        pendingPage = page;
        newX = page * getPageWidth();
        deltaX = newX - getScrollX();
        deltaY = 0;
        if (deltaX != 0) {
            scroller.startScroll(getScrollX(), this.scroller.getCurrY(),
                    deltaX, deltaY,
                    duration);
        }
        postInvalidate();
    }

    /**
     * Draws the edge glows over the children. The left glow is rotated 270° and pinned to the
     * visible left edge. The right glow is rotated 90° and placed after max(maxScrollX, scrollX)
     * plus the width. save and restoreToCount keep the rotation from affecting later drawing.
     * Frames keep coming while either glow still animates.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        final int scrollX = getScrollX();
        if (leftEdgeEffect != null && !leftEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            final int height = getHeight() - getPaddingTop() - getPaddingBottom();
            canvas.rotate(270);
            canvas.translate(-height + getPaddingTop(),
                    Math.min(0, scrollX));
            leftEdgeEffect.setSize(height, getWidth());
            if (leftEdgeEffect.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
            canvas.restoreToCount(restoreCount);
        }
        if (rightEdgeEffect != null && !rightEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            final int width = getWidth();
            final int height = getHeight() - getPaddingTop() - getPaddingBottom();
            canvas.rotate(90);
            canvas.translate(-getPaddingTop(),
                    -(Math.max(maxScrollX, scrollX) + width));
            rightEdgeEffect.setSize(height, width);
            if (rightEdgeEffect.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
            canvas.restoreToCount(restoreCount);
        }
    }

    /**
     * After normal dispatch, an ACTION_UP that leaves scrollX between page boundaries with no
     * scroll running snaps to the nearest page; this also covers gestures that a child consumed.
     * IllegalArgumentException and ArrayIndexOutOfBoundsException from dispatch are printed, and
     * the event is reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            boolean handled = super.dispatchTouchEvent(ev);
            final int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP && this.scroller.isFinished()) {
                if (getScrollX() % getPageWidth() != 0) {
                    snapToNearestPage();
                }
            }
            return handled;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Once released, the glows come back only when setOverScrollMode is called with a mode other
     * than OVER_SCROLL_NEVER.
     */
    public final void releaseEdgeEffects() {
        if (leftEdgeEffect != null) {
            leftEdgeEffect.onRelease();
            leftEdgeEffect = null;
        }

        if (rightEdgeEffect != null) {
            rightEdgeEffect.onRelease();
            rightEdgeEffect = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0 || !touchEnabled) {
            return false;
        }
        // The tracker is created on demand here or in onTouchEvent, and is recycled only after a
        // drag release in onTouchEvent.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        final int action = ev.getActionMasked();
        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                final float dx = downPoint.x - x;
                final float dy = downPoint.y - y;
                final float xDiff = Math.abs(dx);
                final float yDiff = Math.abs(dy);

                // Touch slop should be calculated using ViewConfiguration
                // constants.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    dragState = 1;
                    downPoint.set(x, y);

                    float moveOffset = 0;
                    if (dx < 0) {
                        moveOffset = touchSlop;
                    } else if (dx > 0) {
                        moveOffset = -touchSlop;
                    }

                    this.lastFlingDelta = moveOffset;
                    lastPoint.offset(lastFlingDelta, 0);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downPoint.x = x;
                downScrollX = getScrollX();
                downPoint.y = y;
                lastPoint.set(downPoint);
                dragState = this.scroller.isFinished() ? 0 : 1;
                break;
        }
        // The only time we want to intercept motion events is if we are in the
        // drag mode.
        return dragState == 1;
    }

    /**
     * Places visible children left to right from the left padding, each at its measured size; GONE
     * children take no space. Then it sets the scroll range. With 3 children and pageWidth 1000,
     * scrollRange is 2000, minScrollX is 0 and maxScrollX is 2000.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = getPaddingLeft();
        final int childCount = getChildCount();
        view:
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue view;
            }
            int childWidth = child.getMeasuredWidth();
            child.layout(childLeft, getPaddingTop(), childLeft + childWidth,
                    getPaddingTop() + child.getMeasuredHeight());
            childLeft += childWidth;
        }

        int pageWidth = getPageWidth();
        scrollRange = (int) ((getChildCount() - 1) * pageWidth
                + pageWidth * OVERSCROLL_DISTANCE);
        minScrollX = -(int) (pageWidth * OVERSCROLL_DISTANCE);
        maxScrollX = (scrollRange - minScrollX);

    }

    /**
     * Takes its own size straight from the specs, whatever their mode, and measures each child
     * against the same specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // set our view dimensions: use the desired width and height
        setMeasuredDimension(width, height);
    }

    /**
     * The first size change puts the scroll at currentPage. A scroll deferred by setCurrentPage is
     * applied once, when the view becomes taller than it is wide.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (firstLayout) {
            ViewHelper.setScrollX(this, currentPage * getPageWidth());
            firstLayout = false;
        }
        if (w < h && needsResize) {
            needsResize = false;
            ViewHelper.setScrollX(this, currentPage * getPageWidth());
        }
    }

    /**
     * Returns true for every event once there are children and touch is enabled, so this view
     * keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (getChildCount() == 0 || !touchEnabled) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        final int action = event.getActionMasked();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downScrollX = getScrollX();
                downPoint.x = x;
                downPoint.y = y;
                lastPoint.set(downPoint);
                dragState = this.scroller.isFinished() ? 0 : 1;
                break;
            case MotionEvent.ACTION_UP:
                if (dragState == 1) {
                    VelocityTracker velocityTrackerCompat = velocityTracker;
                    // Velocity is in pixels per second, capped at the platform's maximum fling
                    // speed.
                    velocityTrackerCompat.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTrackerCompat.getXVelocity();
                    int yVelocity = (int) velocityTrackerCompat.getYVelocity();
                    final float finalDeltaX = lastPoint.x - x;
                    final int densityLevel = DisplayUtils.getDensityLevel();
                    int amuVelocity = initialVelocity;
                    int amuYVelocity = yVelocity;
                    // For density level 6 the velocities are divided by density * 0.9, and for
                    // level 5 by the density; other levels are left as measured. The ±680 and
                    // ±2040 limits compare against these values.
                    if (densityLevel == 6) {
                        amuVelocity = (int) (initialVelocity / (DisplayUtils.displayMetrics.density * 0.9f));
                        amuYVelocity = (int) (yVelocity / (DisplayUtils.displayMetrics.density * 0.9f));
                    } else if (densityLevel == 5) {
                        amuVelocity = (int) (initialVelocity / DisplayUtils.displayMetrics.density);
                        amuYVelocity = (int) (yVelocity / DisplayUtils.displayMetrics.density);
                    }
                    // A fast rightward fling goes back one page, but only if the finger ended to
                    // the right of lastPoint; otherwise it snaps back to currentPage. For example,
                    // at density 3 and level 5, 2400 px/s becomes 800, which is above 680.
                    if (amuVelocity > 680 && amuYVelocity < 2040) {
                        if (finalDeltaX < 0) {
                            snapToPage(currentPage - 1, initialVelocity);
                        } else {
                            snapToPage(currentPage, initialVelocity);
                        }
                    } else if (amuVelocity < -680 && amuYVelocity > -2040) {
                        if (finalDeltaX > 0) {
                            snapToPage(currentPage + 1, initialVelocity);
                        } else {
                            snapToPage(currentPage, initialVelocity);
                        }
                    } else {
                        // Snap to the page being dragged in once a third of it shows
                        final int scrollX1 = getScrollX();
                        final int pageWidth1 = getPageWidth();
                        final int adjustedScrollX = (int) (scrollX1 - lastFlingDelta);
                        final int nextPage;
                        if (scrollX1 / pageWidth1 >= currentPage) {
                            nextPage = (pageWidth1 / 3 * 2 + adjustedScrollX) / pageWidth1;
                        } else {
                            nextPage = (pageWidth1 / 3 + adjustedScrollX) / pageWidth1;
                        }
                        // Passing FLING_THRESHOLD as the velocity makes snapToPage use the
                        // velocity-based duration.
                        snapToPage(nextPage, FLING_THRESHOLD);
                    }
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                } else {
                    // A release without a drag, such as a tap, snaps to the nearest page.
                    snapToNearestPage();
                }
                dragState = 0;
                if (leftEdgeEffect != null) {
                    leftEdgeEffect.onRelease();
                }
                if (rightEdgeEffect != null) {
                    rightEdgeEffect.onRelease();
                }
                overscrollAmount = 0;
                lastFlingDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                // During a drag, downPoint is reset to the finger on each move, so xDiffInt is the
                // travel since the previous move. xMoved is stricter than the intercept test:
                // vertical travel must also stay within the slop.
                int xDiffInt = (int) (downPoint.x - x);
                int yDiff = (int) (downPoint.y - y);
                boolean xMoved = Math.abs(xDiffInt) > touchSlop && Math.abs(yDiff) < touchSlop;
                if (xMoved) {
                    dragState = 1;
                    float moveOffset = 0;
                    if (xDiffInt < 0) {
                        moveOffset = touchSlop;
                    } else if (xDiffInt > 0) {
                        moveOffset = -touchSlop;
                    }

                    lastFlingDelta = moveOffset;
                    lastPoint.offset(lastFlingDelta, 0);
                }
                if (dragState == 1) {
                    // Scroll to follow the motion event
                    downPoint.x = x;
                    downPoint.y = y;
                    float deltaX = lastPoint.x - downPoint.x;
                    float deltaY = lastPoint.y - downPoint.y;
                    // Don't scroll if the gesture is mostly vertical
                    boolean hasMoved = deltaX != 0.0f;
                    if (hasMoved) {
                        boolean largeEnough = Math.abs(deltaY) > 0.35f * getWidth();
                        if (largeEnough && Math.abs(deltaY / deltaX) > angleTangent) {
                            hasMoved = false;
                        }
                    }

                    if (hasMoved) {
                        // scrollX is the scroll at the down event plus the drag distance; it is
                        // clamped before scrolling, but the unclamped value decides which edge is
                        // being pulled.
                        int scrollX = Math.round(downScrollX + deltaX);
                        scrollTo(Math.max(minScrollX, Math.min(scrollX, maxScrollX)), 0);
                        int i = getOverScrollMode();
                        boolean canOverscroll = i == OVER_SCROLL_ALWAYS ||
                                (i == OVER_SCROLL_IF_CONTENT_SCROLLS && maxScrollX > 0);
                        // Edge pulls happen only when both glows exist, which depends on
                        // setOverScrollMode.
                        if (canOverscroll && leftEdgeEffect != null && rightEdgeEffect != null) {
                            if (scrollX < minScrollX) {
                                // Each pull has the strength of this move's travel divided by the
                                // width, until 80 px in total have been added; after that, pulls
                                // of 0 keep the glow without growing it.
                                if (overscrollAmount < 0.1f * 800) {
                                    overscrollAmount += Math.abs(xDiffInt);
                                    leftEdgeEffect.onPull((float) xDiffInt / getWidth());
                                } else {
                                    leftEdgeEffect.onPull(0.0f);
                                }
                                if (!rightEdgeEffect.isFinished()) {
                                    rightEdgeEffect.onRelease();
                                }
                            } else if (scrollX > maxScrollX) {
                                if (overscrollAmount < 0.1f * 800) {
                                    overscrollAmount += Math.abs(xDiffInt);
                                    rightEdgeEffect.onPull((float) xDiffInt / getWidth());
                                } else {
                                    rightEdgeEffect.onPull(0.0f);
                                }
                                if (!leftEdgeEffect.isFinished()) {
                                    leftEdgeEffect.onRelease();
                                }
                            }
                            if ((leftEdgeEffect != null && !leftEdgeEffect.isFinished())
                                    || (rightEdgeEffect != null
                                    && !rightEdgeEffect.isFinished())) {
                                ViewCompat.postInvalidateOnAnimation(this);
                            }
                        }
                    } else {
                        // A vertical gesture is turned into a synthetic cancel that re-enters this
                        // method, which snaps to the nearest page and clears the drag state.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        int actionIndex = event.getActionIndex();
                        cancel.setAction(MotionEvent.ACTION_CANCEL
                                | (actionIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        onTouchEvent(cancel);
                    }
                }
                break;
            }
            // Snaps to the nearest page and clears every piece of drag state, so the next gesture
            // starts fresh.
            case MotionEvent.ACTION_CANCEL:
                snapToNearestPage();
                lastPoint.set(0, 0);
                downPoint.set(0, 0);
                dragState = 0;
                if (leftEdgeEffect != null) {
                    leftEdgeEffect.onRelease();
                }
                if (rightEdgeEffect != null) {
                    rightEdgeEffect.onRelease();
                }
                overscrollAmount = 0;
                lastFlingDelta = 0;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(final int x, final int y) {
        // The scroll is always applied; only the progress report below is skipped.
        super.scrollTo(x, y);
        final float pageWidth = getPageWidth();
        if (pageWidth <= 0 || pageListener == null) {
            return;
        }

        // Progress is reported only while scrollX lies within the pages, and never for
        // over-scroll.
        if (x < 0 || x > (getChildCount() - 1) * pageWidth) {
            return;
        }

        // Reports 1 on page 0, 0 on page 1, and 1 less for each page after that. With pageWidth
        // 1000, x 500 gives 0.5 and x 2000 gives -1.
        final float ratio = (pageWidth - x) / pageWidth;
        pageListener.onProgress(ratio);
    }

    /**
     * Creates the edge effects unless over-scrolling is disabled
     * ({@link #OVER_SCROLL_NEVER}), in which case they are released.
     *
     * @param overScrollMode The new over-scroll mode for this view.
     *
     */
    @Override()
    public void setOverScrollMode(int overScrollMode) {
        if (overScrollMode != OVER_SCROLL_NEVER) {
            // Both glows are created together, so checking the left one is enough.
            if (leftEdgeEffect == null) {
                final Context context = getContext();
                this.leftEdgeEffect = new EdgeEffectCompat(context);
                this.rightEdgeEffect = new EdgeEffectCompat(context);
            }
        } else {
            if (leftEdgeEffect != null) {
                leftEdgeEffect.onRelease();
                leftEdgeEffect = null;
            }
            if (rightEdgeEffect != null) {
                rightEdgeEffect.onRelease();
                rightEdgeEffect = null;
            }
        }
        super.setOverScrollMode(overScrollMode);
    }
}
