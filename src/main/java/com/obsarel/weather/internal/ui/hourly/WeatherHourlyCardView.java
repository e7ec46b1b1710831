/*
 * Card holding a horizontally scrolling row of 28 hourly cells. onFinishInflate finds the bounce
 * scroll view and its container and fills the container with exactly 28 HourlyItemView children,
 * with the first one bolded; bindData later writes items into those cells. dispatchTouchEvent
 * watches each gesture so that a horizontal drag stops ancestors from intercepting it, and on
 * release it posts resetRunnable after 200 ms.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obsarel.weather.R;

public class WeatherHourlyCardView extends LinearLayout {
  private Context context;
  BounceHorizontalScrollView scrollView;
  LinearLayout itemContainer;
  /**
   * Posted 200 ms after each gesture ends; it is built once, with a reference to this card.
   */
  Runnable resetRunnable = new HourlyScrollSnapper(this);
  /**
   * 1 once the current gesture has been judged horizontal, 0 otherwise.
   */
  int scrollDirection;
  float downY;
  float downX;

  public WeatherHourlyCardView(Context context) {
    super(context);
    this.context = context;
  }

  public WeatherHourlyCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public WeatherHourlyCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }

  public void clearItems() {
    itemContainer.removeAllViews();
  }

  public void bindData(HourlyItem[] items) {
    // Nothing is bound unless both the array and the container hold at least 28 entries. Extra
    // items are ignored, and null entries leave their cells unchanged.
    if (items == null || items.length < 28 || itemContainer.getChildCount() < 28) {
      return;
    }

    for (int i = 0; i < 28; i++) {
      HourlyItemView hourlyItemView = (HourlyItemView) itemContainer.getChildAt(i);
      hourlyItemView.bindItem(items[i]);
    }
  }

  public void resetScroll() {
    this.scrollView.scrollTo(0, 0);
  }

  public void setViewPage(ShaderPagerView viewPage) {
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        scrollDirection = 0;
        break;
      case MotionEvent.ACTION_MOVE:
        // downX and downY are rebased on every move, so the comparison uses per-move deltas. Once
        // a gesture counts as horizontal, later moves are not checked.
        if (scrollDirection != 1) {
          float dx = Math.abs(downX - ev.getX());
          float dy = Math.abs(downY - ev.getY());
          downX = ev.getX();
          downY = ev.getY();
          // Horizontal drag: keep the parent from stealing the gesture
          if (dx > dy) {
            scrollDirection = 1;
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        scrollDirection = 0;
        // Releasing the lock lets ancestors intercept the next gesture. Every event, including
        // this one, still goes on to the children through super.
        getParent().requestDisallowInterceptTouchEvent(false);
        if (scrollView != null) {
          this.postDelayed(resetRunnable, 200);
        }
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    scrollView = (BounceHorizontalScrollView) findViewById(R.id.bounce_scrollview);
    // Turns off the platform edge glow for the hourly row.
    scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    itemContainer = (LinearLayout) findViewById(R.id.bounce_linearlayout);
    // The container is rebuilt only when its child count differs from 28. An inflated row that
    // already has 28 children is kept as is, and bindData casts each of them to HourlyItemView.
    if (itemContainer != null && itemContainer.getChildCount() != 28) {
      itemContainer.removeAllViews();
      for (int i = 0; i < 28; i++) {
        HourlyItemView hourlyItemView = new HourlyItemView(context);
        if (i == 0) {
          hourlyItemView.setBoldText();
        }
        itemContainer.addView(hourlyItemView);
      }
    }
  }
}
