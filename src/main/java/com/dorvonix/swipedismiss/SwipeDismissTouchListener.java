/*
 * Turns touches on a list into per-item horizontal swipes. A down on an item records the start
 * point and the item. Mostly horizontal moves past the touch slop start a swipe that dims the
 * other items and drags the item's SwipeItemLayout. Mostly vertical moves can instead pause
 * tracking and go to a VerticalSwipeCallback. On up, distance or fling speed picks between sliding
 * the item out (DismissAnimatorListener, then onDismissed) and sliding it back
 * (ResetAnimatorListener, then onSwipeEnded), while the animating flag blocks new downs until that
 * animation finishes.
 */
package com.dorvonix.swipedismiss;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorvonix.util.ListViewWrapper;
import com.nineoldandroids.view.ViewHelper;

/**
 * A {@link android.view.View.OnTouchListener} that makes the items of a wrapped list dismissable
 * by horizontal swipes and hands vertical swipes over to a {@link VerticalSwipeCallback}.
 *
 * <p>The swipe behaviour can be enabled/disabled and paused. Touch events that don't reach this
 * listener directly can be forwarded with {@link #dispatchTouchEvent(MotionEvent)}.</p>
 */
public abstract class SwipeDismissTouchListener implements View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values
    private final int touchSlop;
    /**
     * The minimum is sixteen times the system fling minimum, so a slow fling never dismisses on
     * speed alone.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final long animationDuration;


    /**
     * Set while a vertical swipe has been handed off. onTouchMove ignores every move until
     * setPaused(false) clears it.
     */
    boolean paused;
    private final ListViewWrapper listWrapper;
    /**
     * Starts at 1 so the first touch reads the container width. Any value under 2, including 0
     * from a container not yet laid out, is read again later.
     */
    private int viewWidth = 1;
    private SwipeListener swipeListener;
    /**
     * Position tracked since the last accepted down, reset to INVALID_POSITION by resetState.
     */
    private int activePosition = AdapterView.INVALID_POSITION;
    private boolean enabled = true;
    /**
     * True from the start of a swipe until an animator listener or cancelSwipe clears it.
     * onTouchDown refuses touches meanwhile.
     */
    protected boolean animating = false;
    /**
     * Result of canDismiss for the current item. A non-dismissable item still swipes but is never
     * dragged or dismissed.
     */
    private boolean dismissable;
    private VerticalSwipeCallback dismissCallback;
    private DismissFilter dismissFilter;

    /**
     * finishSwipe and resetItem clear this as soon as their animation starts, and the animator
     * listener clears it again when the animation ends.
     */
    ViewHolder currentItem;
    private float downX;
    private float downY;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    private boolean interceptLocked;
    private int targetId;

    /**
     * Constructs a new swipe-to-dismiss touch listener for the given list view.
     *
     * @param wrapper Wrapper of the list view to make dismissable.
     */
    protected SwipeDismissTouchListener(ListViewWrapper wrapper) {
        final ViewConfiguration vc = ViewConfiguration.get(wrapper.getContainer().getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = wrapper.getContainer().getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        listWrapper = wrapper;
    }

    /**
     * Skips the current item so it keeps its own alpha while the rest dim. Once currentItem is
     * cleared, every visible child gets the value, the swiped one included.
     */
    void setItemsAlpha(float alpha) {
        final ViewGroup list = listWrapper.getContainer();
        int count = list.getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = list.getChildAt(i);
            if (currentItem == null || currentItem.itemView != child) {
                ViewHelper.setAlpha(child, alpha);
            }
        }
    }

    /**
     * Returns a rect which provides the coordinates of the given child view relative to the given
     * ancestor. This will throw if a relative path can't be found.
     */
    private static Rect getRelativeBounds(View viewGroup, View child) {
        // Adds up each ancestor's left and top until viewGroup is reached. A child at (10, 20)
        // inside a parent placed at (0, 100) in the container yields a top of 120.
        final Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        if (viewGroup.equals(child)) return bounds;

        ViewGroup parent = (ViewGroup) child.getParent();
        while (!parent.equals(viewGroup)) {
            bounds.offset(parent.getLeft(), parent.getTop());
            parent = (ViewGroup) parent.getParent();
        }
        return bounds;
    }

    /**
     * When interception is locked, the container always asks its parents not to intercept.
     * Otherwise, with a target id set, it asks only if the touch lands inside that view's bounds
     * in container coordinates.
     */
    private void disallowParentIntercept(MotionEvent motionEvent, View view) {
        if (interceptLocked) {
            listWrapper.getContainer().requestDisallowInterceptTouchEvent(true);
        } else if (targetId != 0) {
            interceptLocked = false;
            View target = view.findViewById(targetId);

            if (target != null) {
                final Rect relative = getRelativeBounds(listWrapper.getContainer(), target);
                if (relative.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    listWrapper.getContainer().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    /**
     * Without an adapter nothing is dismissable. Without a filter every item is; otherwise the
     * filter decides from the item's id and position.
     */
    private boolean canDismiss(int position) {
        if (listWrapper.getItemAdapter() == null) return false;
        boolean result;
        if (dismissFilter != null) {
            long id = listWrapper.getItemAdapter().getItemId(position);
            result = dismissFilter.canDismiss(id, position);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns true only when a new item starts being tracked. The swipe listener is notified and
     * dismissable is updated even when the touch lands on the item already tracked.
     */
    private boolean onTouchDown(View view, MotionEvent motionEvent) {
        if (!enabled || animating) return false;
        ViewHolder holder = findItemHolder(motionEvent);
        if (holder == null) return false;

        notifyListener(holder.itemView);

        int position = holder.getPosition();
        dismissable = canDismiss(position);
        // A repeated down on the tracked position is ignored so the running gesture state
        // survives.
        if (activePosition == position) return false;

        // Replays the down on the view itself; dispatchTouchEvent passes null to skip this.
        if (view != null) view.onTouchEvent(motionEvent);
        disallowParentIntercept(motionEvent, holder.itemView);
        downX = motionEvent.getX();
        downY = motionEvent.getY();

        currentItem = holder;
        activePosition = position;
        // A fresh tracker per gesture, recycled by resetState. While it is null, moves and ups
        // with no accepted down are ignored.
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(motionEvent);
        return true;
    }

    private ViewHolder findItemHolder(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        View childView = listWrapper.findChildViewUnder(x, y);
        if (childView != null) return listWrapper.getItemHolder(childView);
        return null;
    }

    /**
     * Item views must be SwipeItemLayout. A positive target slides right, a negative one left.
     */
    private void animateDismiss(ViewHolder item, final boolean dismiss) {
        if (viewWidth < 2) viewWidth = listWrapper.getContainer().getWidth();
        ((SwipeItemLayout) currentItem.itemView).animateOut(dismiss ? viewWidth : -viewWidth, new DismissAnimatorListener(
                this, item, dismiss));
    }

    private boolean onTouchMove(View listView, MotionEvent motionEvent) {
        if (velocityTracker == null || currentItem == null || paused) return false;

        velocityTracker.addMovement(motionEvent);
        float deltaX = motionEvent.getX() - downX;
        float deltaY = motionEvent.getY() - downY;

        // A swipe needs horizontal travel past the slop and more than twice the vertical travel.
        // With slop 16, dx 40 and dy 15 starts one; dx 40 and dy 25 does not.
        if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY) * 2) {
            if (!swiping) {
                // Setting animating here locks out new downs until the slide animation ends.
                animating = true;
                setItemsAlpha(0.5f);
                onSwipeStart(currentItem);
            }
            swiping = true;
            listWrapper.getContainer().requestDisallowInterceptTouchEvent(true);

            if (listView != null) {
                // Cancel ListView's touch
                MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                // The cancel keeps the original pointer index so the list drops its own handling
                // of that pointer.
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex()
                        << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                listView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        } else if (dismissCallback != null && dismissCallback.canSwipeVertically() && !swiping
                && (Math.abs(deltaY) > touchSlop)
                && Math.abs(deltaY) > Math.abs(deltaX) * 2) {

            // Vertical swipe: pause, hand it to the callback and cancel the current item swipe
            float alpha = ViewHelper.getTranslationY(getListWrapper().getContainer());
            if (deltaY > 0) {
                if (alpha > 20) {
                    return false;
                }
                paused = true;
                dismissCallback.onSwipeUp(currentItem.itemView);
            } else {
                if (alpha < 0.01f) {
                    return false;
                }
                paused = true;
                dismissCallback.onSwipeDown(currentItem.itemView);
            }
            // swiping is false here, so cancel only clears tracking state without animating the
            // item.
            cancel();
            return true;
        }
        if (swiping) {
            // A non-dismissable item still consumes moves once swiping, but stays in place.
            if (dismissable) {
                //noinspection ConstantConditions
                ((SwipeItemLayout) currentItem.itemView).setDragX(deltaX);
            }
            return true;
        }
        return false;
    }

    private void finishSwipe(boolean dismiss) {
        if (currentItem != null) {
            animateDismiss(currentItem, dismiss);
        }
        currentItem = null;
    }

    private boolean onTouchUp(MotionEvent motionEvent) {

        if (velocityTracker == null || currentItem == null) return false;

        if (swiping) {
            float deltaX = motionEvent.getX() - downX;
            boolean dismiss = false;
            boolean dismissRight = false;
            if (dismissable) {
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                float absVelocityX = Math.abs(velocityTracker.getXVelocity());
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                // Integer division: on a 1080-pixel-wide list, a drag beyond 216 pixels dismisses
                // whatever the speed.
                if (Math.abs(deltaX) > viewWidth / 5) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX) {
                    // A fling that is within the speed range and faster horizontally than
                    // vertically dismisses in the direction of its velocity.
                    dismiss = true;
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
            }
            if (dismiss) {
                onSwipeCommit(currentItem);
                finishSwipe(dismissRight);
            } else {
                onSwipeFinished(currentItem);
                resetItem();
            }
        }
        // Runs for every tracked up, swipe or not. Returning false lets the view's own handling
        // still receive the up.
        resetState();
        return false;
    }

    private boolean cancelSwipe() {
        if (velocityTracker == null || currentItem == null) return false;

        // An item that still has an adapter position animates back. One already removed skips the
        // animation, so alpha and animating are reset here directly.
        if (currentItem.getPosition() != AdapterView.INVALID_POSITION) {
            if (swiping) {
                onSwipeFinished(currentItem);
                resetItem();
            }
        } else if (swiping) {
            onSwipeFinished(currentItem);
            setItemsAlpha(1f);
            animating = false;
            currentItem = null;
        }
        resetState();
        return false;
    }

    private void resetItem() {
        if (currentItem != null) {
            ((SwipeItemLayout) currentItem.itemView)
                    .animateBack(new ResetAnimatorListener(this, currentItem));
            currentItem = null;
        }
    }


    private void resetState() {
        if (velocityTracker != null) velocityTracker.recycle();
        velocityTracker = null;
        downX = 0;
        downY = 0;
        activePosition = AdapterView.INVALID_POSITION;
        swiping = false;
        dismissable = false;
    }

    /**
     * Makes every later accepted down keep the container's parents from intercepting, and drops
     * any target id.
     */
    public void lockInterception() {
        interceptLocked = true;
        targetId = 0;
    }

    protected void notifyListener(View view) {
        if (swipeListener != null) swipeListener.onViewSwiped(view);
    }

    public void setDismissFilter(DismissFilter filter) {
        dismissFilter = filter;
    }

    public void setAnimating(boolean value) {
        animating = value;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * Called once per swipe, when horizontal movement first passes the threshold.
     */
    protected void onSwipeStart(ViewHolder holder) {
    }

    protected void onSwipeEnded(ViewHolder holder) {

    }

    /**
     * Called on a committed up before the slide-out starts; onDismissed follows when it finishes.
     */
    protected void onSwipeCommit(ViewHolder holder) {

    }


    /**
     * Called when the slide-out ends or is cancelled; byRightSwipe is true if the item left to the
     * right.
     */
    protected abstract void onDismissed(ViewHolder holder, boolean byRightSwipe);

    /**
     * Called when a swipe ends without dismissal, before the item animates back; onSwipeEnded
     * follows afterwards.
     */
    protected void onSwipeFinished(ViewHolder item) {

    }

    public void setDismissCallback(VerticalSwipeCallback callback) {
        dismissCallback = callback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean getSwiping() {
        return swiping;
    }

    public ListViewWrapper getListWrapper() {
        return listWrapper;
    }

    /**
     * Feeds in touches that reach another view. The null view means the down is not replayed and
     * no cancel is sent to a list view.
     */
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return onTouch(null, motionEvent);
    }

    public boolean getPaused() {
        return paused;
    }

    public boolean isSwiping() {
        return swiping;
    }


    public void cancel() {
        cancelSwipe();
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (listWrapper.getItemAdapter() != null) {
            // The width is read lazily here and in animateDismiss, since it may be 0 before
            // layout.
            if (viewWidth < 2) viewWidth = listWrapper.getContainer().getWidth();

            // Other actions, such as extra pointers going down or up, return false unhandled.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    handled = onTouchDown(view, motionEvent);
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    handled = onTouchUp(motionEvent);
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    handled = cancelSwipe();
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    handled = onTouchMove(view, motionEvent);
                    break;
                }
            }
        }
        return handled;
    }
}
