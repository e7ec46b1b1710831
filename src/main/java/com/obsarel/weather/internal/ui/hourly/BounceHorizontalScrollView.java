/*
 * Horizontal scroll view that replaces the platform over-scroll clamping. Horizontal scrolling may
 * run 100px past each normal over-scroll limit, which gives a bounce margin, while vertical
 * scrolling stays inside its usual range. overScrollBy computes the proposed position, clamps each
 * axis on its own, hands the result to onOverScrolled and returns whether either axis hit its
 * limit.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class BounceHorizontalScrollView extends HorizontalScrollView {

  public BounceHorizontalScrollView(Context context) {
    super(context);
  }

  public BounceHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BounceHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
    // The proposed position is the current scroll plus the requested delta. For example, scrollX
    // 0, deltaX -150 and maxOverScrollX 0 give -150, which is clamped to minX -100 and flagged as
    // clamped.
    int scrollX_ = scrollX + deltaX;
    int scrollY_ = scrollY + deltaY;
    boolean isScrollXChanged = false;
    boolean isScrollYChanged = false;
    // Horizontal bounds allow an extra 100px of bounce beyond the regular over-scroll
    int minX = -maxOverScrollX - 100;
    int maxX = maxOverScrollX + scrollRangeX + 100;

    if (scrollX_ > maxX) {
      scrollX_ = maxX;
      isScrollXChanged = true;
    } else if (scrollX_ < minX) {
      scrollX_ = minX;
      isScrollXChanged = true;
    }

    int maxY = scrollRangeY + maxOverScrollY;
    int minY = -maxOverScrollY;

    if (scrollY_ > maxY) {
      scrollY_ = maxY;
      isScrollYChanged = true;
    } else if (scrollY_ < minY) {
      scrollY_ = minY;
      isScrollYChanged = true;
    }

    onOverScrolled(scrollX_, scrollY_, isScrollXChanged, isScrollYChanged);
    return isScrollXChanged || isScrollYChanged;
  }
}
