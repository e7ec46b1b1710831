/*
 * Gives each card a view that is inflated once and cached in cardView, on-screen tracking through
 * state and position while the page scrolls, and a refresh posted to the view's queue. Every
 * method first checks cardView, so nothing happens before inflate2 has produced a view. refresh
 * posts CardRefreshTask, which calls onShow; detach cancels that pending post and then calls
 * onHide.
 */
package com.obsarel.weather.internal.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.obsarel.weather.internal.ui.pulltorefresh.PullRefreshLayout;
import com.obsarel.weather.utils.DensityUtils;

/**
 *
 * 天气卡片的基类，定义卡片的显示状态，支持刷新
 */
public abstract class BaseCard implements Card {

    /**
     * One instance is kept so that removeCallbacks in refresh and detach can cancel a post made
     * earlier.
     */
    private final Runnable refreshRunnable = new CardRefreshTask(this);
    public int position = 6;
    public boolean scrolledDown = false;
    public View cardView = null;
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the view's top y in window pixels and
     * is compared against screenHeight.
     */
    public int[] location = new int[2];
    public int screenHeight = 1280;
    public byte state = 2;
    private LinearLayoutForListView parentLayout = null;

    @Override
    public final View getView(){
        return cardView;
    }

    /**
     * The view is created only until a call yields one, so later calls return the cached view and
     * onViewCreated runs once for it; screenHeight is re-read on every call.
     */
    @Override
    public final View inflate2(LayoutInflater inflater, View container){
        if (cardView == null) {
            cardView = createView(inflater, container);
            if (cardView != null) {
                onViewCreated(cardView);
            }
        }
        screenHeight = DensityUtils.getScreenHeight();
        return cardView;
    }

    @Override
    public void onScrollStarted(int top) {}

    protected void onViewCreated(View v) {}

    @Override
    public void onLayoutChanged(View changed, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {}

    public void setParentLayout(LinearLayoutForListView layout) {
        this.parentLayout = layout;
    }

    @Override
    public void onScrolled(PullRefreshLayout pullRefreshLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A zero scrollY is ignored; any positive value sets scrolledDown, which nothing here
        // clears.
        if(scrollY != 0 && cardView != null) {
            if (scrollY > 0) {
                this.scrolledDown = true;
            }
            updatePosition();
        }
    }

    protected abstract View createView(LayoutInflater inflater, View container);

    @Override
    public final void refresh() {
        if (getView() != null) {
            // Removing before posting keeps at most one pending onShow, however often refresh is
            // called.
            getView().removeCallbacks(refreshRunnable);
            getView().post(refreshRunnable);
        }
    }

    protected final void setVisibility2(int v) {
        // Only a real change asks the parent layout for a layout pass.
        if (cardView != null && cardView.getVisibility() != v) {
            cardView.setVisibility(v);
            if (parentLayout != null) {
                parentLayout.scheduleLayoutUpdate();
            }
        }
    }

    @Override
    public final void detach() {
        if (getView() != null) {
            getView().removeCallbacks(refreshRunnable);
        }
        onHide();
    }

    protected void onShow(){}

    protected void onHide() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void onReset() {}

    /**
     * A state of 1 is never changed here; otherwise GONE gives 3, and a view with height whose top
     * is above the screen bottom gives 1. Position 3 or 8 becomes 8 once the top is on screen and
     * 4 once the bottom is too; 4 and 5 are left alone. Example: screenHeight 1280, top 1000,
     * height 200 gives 8, then 1000 + 200 = 1200 < 1280 gives 4.
     */
    public void updatePosition() {
        if (cardView != null && location != null) {
            cardView.getLocationInWindow(location);
            screenHeight = DensityUtils.getScreenHeight();
            if (this.state != 1) {
                if (cardView.getVisibility() == View.GONE) {
                    this.state = 3;
                } else if (cardView.getHeight() == 0 || location[1] >= screenHeight) {
                } else {
                    this.state = 1;
                }
            }
            if (position == 4) {
                return;
            } else if (position == 5) {
                return;
            } else if (position == 3 || position == 8) {
                if (cardView.getHeight() == 0 || location[1] >= screenHeight) {
                } else {
                    position = 8;
                }
                if (cardView.getHeight() == 0 || location[1] + cardView.getHeight() >= screenHeight) {
                } else {
                    position = 4;
                }
            }
        }
    }
}
