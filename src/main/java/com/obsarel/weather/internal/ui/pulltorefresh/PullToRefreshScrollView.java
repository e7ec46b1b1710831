/*
 * Supplies PullView with a PullRefreshLayout that fills its viewport as the refreshable view, and
 * lets a pull start only when that layout is scrolled to its very top.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around a PullRefreshLayout (a ScrollView).
 */
public class PullToRefreshScrollView extends PullView<PullRefreshLayout> {

  public PullToRefreshScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected PullRefreshLayout createRefreshableView(Context context, AttributeSet attrs) {
    // The inner layout gets null attributes, so the XML attributes reach only this container.
    PullRefreshLayout scrollView = new PullRefreshLayout(context, null);
    scrollView.setFillViewport(true);
    return scrollView;
  }

  @Override
  protected boolean isReadyForPull() {
    return getRefreshableView().getScrollY() == 0;
  }
}
