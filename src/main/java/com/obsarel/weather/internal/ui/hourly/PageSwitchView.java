/*
 * Horizontally paged ViewGroup that lays its children side by side and follows a finger drag. On
 * release it picks a page from the fling velocity and drag distance, then animates there with an
 * OverScroller. computeScroll drives that animation frame by frame, and once the scroller finishes
 * it commits pendingPage into currentScreen and notifies the listener. onInterceptTouchEvent and
 * onTouchEvent share the down/track points, dragOffset and dragState, so a drag started in either
 * handler continues in the other. Edge glows are pulled during the drag, absorbed when an
 * animation crosses an edge, and drawn over the children in dispatchDraw.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import com.obsarel.weather.utils.DensityUtils;

public class PageSwitchView extends ViewGroup {

    protected PageSwitchView() {
        super(null);
    }

    /**
     * Fixed velocity passed to snapToPage for slow releases: 1100 scaled by the display density
     * DensityUtils holds when the class loads.
     */
    private static final int BASE_WIDTH_PX = (int) (1100 * DensityUtils.displayMetrics.density);
    /**
     * Index of the settled page, clamped to 0..childCount-1 whenever it is assigned.
     */
    protected int currentScreen;
    /**
     * Fraction of a child width that updateScrollBounds allows past either end.
     */
    private float offsetRatio;
    /**
     * Set when setVisibleView runs while children are at least as wide as tall; onSizeChanged
     * applies the scroll once the view becomes taller than wide.
     */
    private boolean pendingResizeScroll;
    private int minScrollX;
    private int maxScrollX;
    /**
     * Scroll position at ACTION_DOWN; every drag position is computed relative to it.
     */
    int downScrollX;
    private static final int INVALID_PAGE = -1;
    /**
     * Target of the running snap, or INVALID_PAGE when none is pending; computeScroll moves it
     * into currentScreen after the scroller finishes.
     */
    private int pendingPage;
    /**
     * Consumed once by the next onSizeChanged, which jumps to the current page.
     */
    private boolean pendingScrollToCurrent;
    /**
     * 1 while a horizontal drag is in progress, 0 otherwise.
     */
    private int dragState;
    private VelocityTracker velocityTracker;
    /**
     * Accumulated edge pull in pixels for the current gesture; once it reaches 80, further pulls
     * pass 0. It is reset on up and cancel.
     */
    private int overscrollDistance;
    private int touchSlop;
    private OnViewSwitchListener switchListener;
    private OverScroller scroller;
    private EdgeEffect leftEdgeEffect;
    private EdgeEffect rightEdgeEffect;
    private int maxFlingVelocity;
    private int scrollRange;
    /**
     * Ratio of |dy/dx| that isSwipeDominant tolerates before treating a large vertical move as
     * vertical.
     */
    private double slopeLimit;
    /**
     * downPoint follows the finger, rebased on each drag move; trackPoint is the drag start
     * shifted by dragOffset. Their difference is the drag distance.
     */
    PointF downPoint;
    PointF trackPoint;
    /**
     * Plus or minus touchSlop, chosen opposite to the drag direction, so the page does not jump by
     * the slop distance when a drag starts.
     */
    float dragOffset;
    boolean scrollEnabled;

    /**
     * Scroll bounds span the last page's left edge plus the allowed extra at each end. For
     * example, 3 children 1000 wide with ratio 0.1 give maxScrollX 2100, minScrollX -100 and
     * scrollRange 2200.
     */
    private void updateScrollBounds() {
        int childWidth = getChildWidth();
        this.maxScrollX = (int) ((getChildCount() - 1) * childWidth + (childWidth * this.offsetRatio));
        this.minScrollX = -((int) (childWidth * this.offsetRatio));
        this.scrollRange = this.maxScrollX - this.minScrollX;
    }

    /**
     * Ignored while a previous animation is still running. The target is clamped and announced
     * through onPageSelected before animating; currentScreen changes only later, in computeScroll.
     */
    private void snapToPage(int whichPage, int velocity) {
        if (this.scroller.isFinished()) {
            int page = this.pendingPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
            if (this.switchListener != null) {
                this.switchListener.onPageSelected(this.pendingPage);
            }
            smoothScrollTo(page * getChildWidth(), 0, velocity);
        }
    }

    /**
     * Returns false when dx is zero. Otherwise the move counts as horizontal unless the vertical
     * distance exceeds 35% of the width AND the slope exceeds slopeLimit. For example, with width
     * 1000, dy 400, dx 100 and slopeLimit 2, both 400>350 and 4>2 hold, so the result is false.
     */
    private boolean isSwipeDominant(float dx, float dy) {
        return dx != 0.0f && (!(Math.abs(dy) > ((float) getWidth()) * 0.35f) || !(Math.abs(dy / dx) > this.slopeLimit));
    }

    /**
     * Rounds to the nearest page by adding half a width before dividing: with width 1000, scrollX
     * 1499 gives page 1 and 1500 gives page 2. A zero velocity makes smoothScrollTo time the
     * animation by distance.
     */
    private void snapToNearestPage() {
        int childWidth = getChildWidth();
        snapToPage((getScrollX() + (childWidth / 2)) / childWidth, 0);
    }

    private int getHeightPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    private int getWidthPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    /**
     * The scroll and the onPageChanged callback happen only when children are taller than wide.
     * The callback fires only if the index actually changed.
     */
    private void setVisibleView(int currentPage) {
        int oldCurrentScreen = this.currentScreen;
        this.currentScreen = Math.max(0, Math.min(currentPage, getChildCount() - 1));
        if (getChildWidth() < getChildHeight()) {
            int newX = this.currentScreen * getChildWidth();
            if (newX != getScrollX()) {
                scrollTo(newX, 0);
            }
            if (this.switchListener != null && oldCurrentScreen != this.currentScreen) {
                this.switchListener.onPageChanged(getChildAt(this.currentScreen), this.currentScreen);
            }
        } else {
            // Landscape: defer the scroll until the size changes back
            this.pendingResizeScroll = true;
        }
    }

    /**
     * A sine curve centred on time 0.5: zero there, negative below it and positive above it.
     * smoothScrollTo uses it to shape how distance affects the animation duration.
     */
    float interpolate(float time) {
        return ((float) Math.sin((float) ((((double) (time - 0.5f)) * 0.4712389167638204d)))) * 1.0f;
    }

    /**
     * dragOffset is removed first so the slop shift does not count. Moving forward from
     * currentScreen rounds with +2/3 of a width, and moving back rounds with +1/3, so either
     * direction must travel more than a third of a page to change page. For example, with
     * currentScreen 1 and width 900: scrollX 1200 gives (1200+600)/900 = 2, scrollX 600 gives
     * (600+300)/900 = 1, and scrollX 500 gives 0.
     */
    protected int pageForScrollX(int scrollX) {
        int nextPage;
        int childWidth = getChildWidth();
        int offsetX = (int) (scrollX - this.dragOffset);
        if (scrollX / childWidth >= this.currentScreen) {
            nextPage = (offsetX + childWidth / 3 * 2) / childWidth;
        } else {
            nextPage = (offsetX + childWidth / 3) / childWidth;
        }
        return nextPage;
    }

    /**
     * With a velocity, the duration is 4*round(1000*|influence/velocity|) ms; without one it is
     * 300*(1+|dx|/width) ms. Both are capped at 600 ms. For example, width 1000, dx 500 and
     * velocity 0 give 450 ms; influence 500 at velocity 2000 gives 1000 ms, capped to 600.
     */
    void smoothScrollTo(int x, int y, int velocity) {
        int sx = getScrollX();
        int sy = getScrollY();
        int dx = x - sx;
        int dy = y - sy;
        int width = getWidth();
        int halfWidth = width / 2;
        float distanceInfluenceForSnapDuration = ((float) halfWidth) + (((float) halfWidth) * interpolate(Math.min(1.0f, ((((float) Math.abs(dx)) * 1.0f) / ((float) width)))));
        int duration;
        int velocity2 = Math.abs(velocity);
        if (velocity2 > 0) {
            duration = 4 * Math.round(1000.0f * Math.abs(distanceInfluenceForSnapDuration / ((float) velocity2)));
        } else {
            duration = (int) (((((float) Math.abs(dx)) / ((float) width)) + 1.0f) * 300.0f);
        }
        int duration2 = Math.min(duration, 600);
        this.scroller.startScroll(sx, sy, dx, dy, duration2);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * While the scroller runs, each frame applies its position and keeps redrawing. Mode 0
     * (always) or mode 1 (if content scrolls, with a positive range) lets an edge glow absorb the
     * current velocity on the frame the position first crosses 0 or scrollRange.
     */
    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int x = this.scroller.getCurrX();
            scrollTo(x, this.scroller.getCurrY());
            postInvalidate();
            int overScrollMode = getOverScrollMode();
            if (overScrollMode == 0 || (overScrollMode == 1 && this.scrollRange > 0)) {
                if (x < 0 && oldX >= 0 && this.leftEdgeEffect != null) {
                    this.leftEdgeEffect.onAbsorb((int) this.scroller.getCurrVelocity());
                } else if (x > this.scrollRange && oldX <= this.scrollRange && this.rightEdgeEffect != null) {
                    this.rightEdgeEffect.onAbsorb((int) this.scroller.getCurrVelocity());
                }
            }
        } else if (this.pendingPage != INVALID_PAGE) {
            int oldCurrentScreen = this.currentScreen;
            this.currentScreen = Math.max(0, Math.min(this.pendingPage, getChildCount() - 1));
            this.pendingPage = INVALID_PAGE;
            if (this.switchListener != null && oldCurrentScreen != this.currentScreen) {
                this.switchListener.onPageChanged(getChildAt(this.currentScreen), this.currentScreen);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int scrollX = getScrollX();
        if (this.leftEdgeEffect != null && !this.leftEdgeEffect.isFinished()) {
            int restoreCount = canvas.save();
            int height = (getHeight() - getPaddingTop()) - getPaddingBottom();
            canvas.rotate(270.0f);
            canvas.translate((float) ((-height) + getPaddingTop()), (float) Math.min(0, scrollX));
            this.leftEdgeEffect.setSize(height, getWidth());
            if (this.leftEdgeEffect.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
            canvas.restoreToCount(restoreCount);
        }
        if (this.rightEdgeEffect != null && !this.rightEdgeEffect.isFinished()) {
            int restoreCount2 = canvas.save();
            int width = getWidth();
            int height2 = (getHeight() - getPaddingTop()) - getPaddingBottom();
            canvas.rotate(90.0f);
            canvas.translate((float) (-getPaddingTop()), (float) (-(Math.max(this.scrollRange, scrollX) + width)));
            this.rightEdgeEffect.setSize(height2, width);
            if (this.rightEdgeEffect.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
            canvas.restoreToCount(restoreCount2);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean bResult = false;
        try {
            bResult = super.dispatchTouchEvent(ev);
            if (ev.getAction() == 1 && this.scroller.isFinished()) {
                if (getScrollX() % getChildWidth() != 0) {
                    snapToNearestPage();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            bResult = false;
        } catch (ArrayIndexOutOfBoundsException e2) {
            e2.printStackTrace();
            bResult = false;
        }
        return bResult;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(-1, -1);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }

    public int getChildHeight() {
        return getHeight() - getHeightPadding();
    }

    public int getChildWidth() {
        return getWidth() - getWidthPadding();
    }

    public int getCurrentScreen() {
        return this.currentScreen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean xMoved = false;
        if (getChildCount() == 0 || !this.scrollEnabled) {
            return false;
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case 0:
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }
                this.downPoint.x = x;
                this.downScrollX = getScrollX();
                this.downPoint.y = y;
                this.trackPoint.set(this.downPoint);
                this.dragState = this.scroller.isFinished() ? 0 : 1;
                break;
            case 2:
                float xDiff = this.downPoint.x - x;
                float yDiff = this.downPoint.y - y;
                if (Math.abs(xDiff) > ((float) this.touchSlop) && Math.abs(xDiff) > Math.abs(yDiff)) {
                    this.dragState = 1;
                    this.downPoint.set(x, y);
                    this.dragOffset = xDiff < 0.0f ? (float) this.touchSlop : xDiff > 0.0f ? (float) (-this.touchSlop) : 0.0f;
                    this.trackPoint.offset(this.dragOffset, 0.0f);
                    break;
                }
                break;
        }
        if (this.dragState == 1) {
            xMoved = true;
        }
        return xMoved;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset2 = getPaddingLeft();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childStart = lp.leftMargin + offset2;
                int childTop = lp.topMargin + getPaddingTop();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                child.layout(childStart, childTop, childStart + childWidth, childTop + childHeight);
                offset2 = childStart + childWidth + lp.rightMargin;
            }
        }
        updateScrollBounds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        if (this.pendingScrollToCurrent) {
            setScrollX(this.currentScreen * getChildWidth());
            this.pendingScrollToCurrent = false;
        }
        if (xNew < yNew && this.pendingResizeScroll) {
            this.pendingResizeScroll = false;
            setScrollX(this.currentScreen * getChildWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || !this.scrollEnabled) {
            return false;
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case 0:
                if (!this.scroller.isFinished()) {
                    this.scroller.abortAnimation();
                }
                this.downScrollX = getScrollX();
                this.downPoint.x = x;
                this.downPoint.y = y;
                this.trackPoint.set(this.downPoint);
                this.dragState = !this.scroller.isFinished() ? 1 : 0;
                break;
            case 1:
                // On ACTION_UP, a tap with no drag just snaps to the nearest page. After a drag,
                // the velocity is measured in px/s, limited to maxFlingVelocity.
                if (this.dragState != 1) {
                    snapToNearestPage();
                } else {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                    int initialXVelocity = (int) velocityTracker.getXVelocity();
                    int initialYVelocity = (int) velocityTracker.getYVelocity();
                    float xDiff = this.trackPoint.x - x;
                    // On screen types 5 and 6, velocities are divided by the density (times 0.9
                    // for type 6) before the threshold tests. The raw X velocity is still what
                    // drives the animation.
                    int displayType = DensityUtils.getScreenType();
                    // Thresholds are compared in density-normalized units on some screen types
                    int scaledXVelocity;
                    if (displayType == 6) {
                        scaledXVelocity = (int) (((float) initialXVelocity) / (DensityUtils.displayMetrics.density * 0.9f));
                        initialYVelocity = (int) (((float) initialYVelocity) / (DensityUtils.displayMetrics.density * 0.9f));
                    } else if (displayType == 5) {
                        scaledXVelocity = (int) (((float) initialXVelocity) / DensityUtils.displayMetrics.density);
                        initialYVelocity = (int) (((float) initialYVelocity) / DensityUtils.displayMetrics.density);
                    } else {
                        scaledXVelocity = initialXVelocity;
                    }
                    // A fast rightward fling (above 680) that is not too fast vertically goes to
                    // the previous page if the finger ended right of the track point, otherwise it
                    // stays on the current page. A fast leftward fling (below -680) mirrors this
                    // toward the next page. Anything slower picks the page from the position,
                    // using the fixed BASE_WIDTH_PX velocity.
                    if (scaledXVelocity > 680 && initialYVelocity < 2040) {
                        if (xDiff < 0.0f) {
                            snapToPage(this.currentScreen - 1, initialXVelocity);
                        } else {
                            snapToPage(this.currentScreen, initialXVelocity);
                        }
                    } else if (scaledXVelocity >= -680 || initialYVelocity <= -2040) {
                        snapToPage(pageForScrollX(getScrollX()), BASE_WIDTH_PX);
                    } else if (xDiff > 0.0f) {
                        snapToPage(this.currentScreen + 1, initialXVelocity);
                    } else {
                        snapToPage(this.currentScreen, initialXVelocity);
                    }
                    // The tracker is released after each drag; a fresh one is obtained on the next
                    // event.
                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                }
                this.dragState = 0;
                if (this.leftEdgeEffect != null) {
                    this.leftEdgeEffect.onRelease();
                }
                if (this.rightEdgeEffect != null) {
                    this.rightEdgeEffect.onRelease();
                }
                // Per-gesture state is cleared so the next gesture starts with no offset or pull.
                this.overscrollDistance = 0;
                this.dragOffset = 0.0f;
                break;
            case 2:
                // A drag starts when horizontal movement passes the slop while vertical movement
                // stays under it. Because downPoint is rebased on every dragging move, xDiffInt is
                // the delta since the previous move.
                int xDiffInt = (int) (this.downPoint.x - x);
                int yDiffInt = (int) (this.downPoint.y - y);
                if (Math.abs(xDiffInt) > this.touchSlop && Math.abs(yDiffInt) < this.touchSlop) {
                    this.dragState = 1;
                    this.dragOffset = xDiffInt < 0 ? (float) this.touchSlop : xDiffInt > 0 ? (float) (-this.touchSlop) : 0.0f;
                    this.trackPoint.offset(this.dragOffset, 0.0f);
                }
                if (this.dragState == 1) {
                    this.downPoint.x = x;
                    this.downPoint.y = y;
                    float xDiff2 = this.trackPoint.x - this.downPoint.x;
                    if (isSwipeDominant(xDiff2, this.trackPoint.y - this.downPoint.y)) {
                        // The target is downScrollX plus the drag distance, clamped between
                        // minScrollX and scrollRange. The unclamped value decides whether an edge
                        // is being pulled.
                        int scrollTo = Math.round(((float) this.downScrollX) + xDiff2);
                        scrollTo(Math.max(this.minScrollX, Math.min(scrollTo, this.scrollRange)), 0);
                        int overScrollMode = getOverScrollMode();
                        if (overScrollMode == 0 || (overScrollMode == 1 && this.scrollRange > 0)) {
                            if (this.leftEdgeEffect != null && this.rightEdgeEffect != null) {
                                // Past an edge, each move's delta, relative to the width, feeds
                                // the glow until 80 px have accumulated; later moves pull with 0.
                                // The opposite glow is released so only one edge shows.
                                if (scrollTo < this.minScrollX) {
                                    if (this.overscrollDistance < 80) {
                                        this.overscrollDistance += Math.abs(xDiffInt);
                                        this.leftEdgeEffect.onPull((1.0f * ((float) xDiffInt)) / ((float) getWidth()));
                                    } else {
                                        this.leftEdgeEffect.onPull(0.0f);
                                    }
                                    if (!this.rightEdgeEffect.isFinished()) {
                                        this.rightEdgeEffect.onRelease();
                                    }
                                } else if (scrollTo > this.scrollRange) {
                                    if (this.overscrollDistance < 80) {
                                        this.overscrollDistance += Math.abs(xDiffInt);
                                        this.rightEdgeEffect.onPull((1.0f * ((float) xDiffInt)) / ((float) getWidth()));
                                    } else {
                                        this.rightEdgeEffect.onPull(0.0f);
                                    }
                                    if (!this.leftEdgeEffect.isFinished()) {
                                        this.leftEdgeEffect.onRelease();
                                    }
                                }
                                // A redraw is requested while either glow is active so
                                // dispatchDraw keeps animating it.
                                if ((this.leftEdgeEffect != null && !this.leftEdgeEffect.isFinished()) || (this.rightEdgeEffect != null && !this.rightEdgeEffect.isFinished())) {
                                    ViewCompat.postInvalidateOnAnimation(this);
                                    break;
                                }
                            }
                        }
                    } else {
                        // Mostly vertical movement: cancel the horizontal drag
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        // The copy carries ACTION_CANCEL (3) with the pointer index bits kept.
                        // Routing it back through onTouchEvent runs the cancel branch, which snaps
                        // and resets.
                        cancelEvent.setAction((event.getActionIndex() << 8) | 3);
                        onTouchEvent(cancelEvent);
                        break;
                    }
                }
                break;
            case 3:
                // A cancel snaps to the nearest page, zeroes both tracking points and clears the
                // drag, glow and offset state.
                snapToNearestPage();
                this.trackPoint.set(0.0f, 0.0f);
                this.downPoint.set(0.0f, 0.0f);
                this.dragState = 0;
                if (this.leftEdgeEffect != null) {
                    this.leftEdgeEffect.onRelease();
                }
                if (this.rightEdgeEffect != null) {
                    this.rightEdgeEffect.onRelease();
                }
                this.overscrollDistance = 0;
                this.dragOffset = 0.0f;
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        float childWidth = getChildWidth();
        if (childWidth > 0.0f && this.switchListener != null && x >= 0 && x <= (getChildCount() - 1) * childWidth) {
            this.switchListener.onScroll((childWidth - ((float) x)) / childWidth);
        }
    }

    public void setOnViewSwitchListener(OnViewSwitchListener listener) {
        this.switchListener = listener;
    }

    @Override
    public void setOverScrollMode(int mode) {
        if (mode != 2) {
            if (this.leftEdgeEffect == null) {
                Context context = getContext();
                this.leftEdgeEffect = new EdgeEffect(context);
                this.rightEdgeEffect = new EdgeEffect(context);
            }
        } else {
            if (this.leftEdgeEffect != null) {
                this.leftEdgeEffect.onRelease();
                this.leftEdgeEffect = null;
            }
            if (this.rightEdgeEffect != null) {
                this.rightEdgeEffect.onRelease();
                this.rightEdgeEffect = null;
            }
        }
        super.setOverScrollMode(mode);
    }

    public void setScrollEnable(boolean bScrollingEnable) {
        this.scrollEnabled = bScrollingEnable;
    }

    public void setSelection(int which) {
        // Cancels any pending snap and running animation, then jumps without animation through
        // setVisibleView, which clamps the index to the last page.
        this.pendingPage = INVALID_PAGE;
        this.scroller.forceFinished(true);
        int which2 = Math.min(Math.max(which, 0), getChildCount());
        requestLayout();
        setVisibleView(which2);
    }
}
