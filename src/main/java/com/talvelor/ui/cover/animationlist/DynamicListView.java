/*
 * A RecyclerView with optional swipe-to-dismiss: enableSwipeDismiss builds a SwipeDismissAdapter
 * around this list through DynamicListHost, and the other setters pass filters, listeners and
 * state on to it. Those setters first check for the helper, so calls made before
 * enableSwipeDismiss are dropped, not stored. Touches reach the helper from dispatchTouchEvent,
 * not from a touch listener, and once a swipe is under way the list itself is sent a cancel
 * instead of the gesture.
 */
package com.talvelor.ui.cover.animationlist;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvonix.swipedismiss.DismissFilter;
import com.dorvonix.swipedismiss.SwipeDismissAdapter;
import com.dorvonix.swipedismiss.SwipeDismissTouchListener;
import com.dorvonix.swipedismiss.VerticalSwipeCallback;
import android.support.v7.widget.RecyclerView;
import com.talvelor.ui.cover.MessageGuideController;

public class DynamicListView extends RecyclerView {
    private SwipeDismissTouchListener swipeHelper;

    public DynamicListView(Context context) {
        this(context, null);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        // Looks up the platform listViewStyle attribute id by name; getIdentifier returns 0 when
        // the name is not found, which means no default style.
        this(context, attrs, Resources.getSystem().getIdentifier("listViewStyle", "attr", "android"));
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setDismissFilter(DismissFilter filter) {
        if (swipeHelper != null) {
            swipeHelper.setDismissFilter(filter);
        }
    }

    public final void enableSwipeDismiss(com.dorvonix.swipedismiss.DismissCallback callbacks) {
        // Replaces any earlier helper, so filters and listeners set before this call are lost and
        // must be set again.
        swipeHelper = new SwipeDismissAdapter(new DynamicListHost(this), callbacks);
        swipeHelper.lockInterception();
    }

    public final void setSwipeListener(VerticalSwipeCallback listener) {
        if (swipeHelper != null) {
            // The callback goes to the helper's setDismissCallback, while setDismissCallback and
            // setOnCoverCloseListener below both use the helper's setSwipeListener, so whichever
            // of those two runs last wins.
            swipeHelper.setDismissCallback(listener);
        }
    }

    public final void setDismissCallback(DismissCallback listener) {
        if (swipeHelper != null) {
            // The callback is wrapped so its onClick runs when the helper reports a swiped view.
            swipeHelper.setSwipeListener(new ActionClickListener(this, listener));
        }
    }

    public final void setOnCoverCloseListener(MessageGuideController callback) {
        if (swipeHelper != null) {
            swipeHelper.setSwipeListener(new CoverClickListener(this, callback));
        }
    }

    public final void setSwipeDismissPaused(boolean paused) {
        if (swipeHelper != null) {
            swipeHelper.setPaused(paused);
        }
    }

    public final void setDismissEnabled(boolean enabled) {
        if (swipeHelper != null) {
            if (enabled) {
                swipeHelper.enable();
            } else {
                swipeHelper.disable();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each event first; if it then reports a swipe in progress, the list gets
        // an ACTION_CANCEL copy so scrolling and child presses end, and the original event is
        // consumed without reaching RecyclerView.
        boolean swiping = false;
        if (swipeHelper != null) {
            swipeHelper.dispatchTouchEvent(ev);
            swiping = swipeHelper.isSwiping();
        }
        if (swiping) {
            MotionEvent cancelEvent = MotionEvent.obtain(ev);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancelEvent);
        }
        return swiping || super.dispatchTouchEvent(ev);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        int offset = computeVerticalScrollOffset();
        int extent = computeVerticalScrollExtent();
        int range = computeVerticalScrollRange();
        // Full strength whenever content lies below the visible part, none at the end: offset 900,
        // extent 600 and range 1500 give 1500 >= 1500, so 0.
        return offset < 0 || offset + extent >= range ? 0 : 1;
    }

    public final void cancelPendingDismiss() {
        if (swipeHelper != null) {
            swipeHelper.setAnimating(false);
        }
    }

    public final boolean hasPendingDismiss() {
        return swipeHelper != null ? swipeHelper.getPaused() : false;
    }

    public final boolean canDismiss() {
        return swipeHelper == null ? false : swipeHelper.getSwiping();
    }

    public final void finishDismiss() {
        // Needs enableSwipeDismiss to have run first, as this call does no null check.
        swipeHelper.cancel();
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        // Swipe touch listeners are not installed, because dispatchTouchEvent already feeds the
        // helper; any other listener is set normally.
        if (!(listener instanceof SwipeDismissTouchListener)) {
            super.setOnTouchListener(listener);
        }
    }
}
