/*
 * Extends ScrollView only to forward each scroll change, with new and old offsets, to the single
 * listener set on it, after the ScrollView has done its own handling.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling content of a PullToRefreshScrollView; reports its scrolls to one listener.
 */
public class PullRefreshLayout extends ScrollView {
  private PullScrollListener scrollViewListener;

  public PullRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollViewListener(PullScrollListener listener) {
    // A new listener replaces the previous one, and null stops the forwarding.
    this.scrollViewListener = listener;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (scrollViewListener != null) {
      scrollViewListener.onScrolled(this, l, t, oldl, oldt);
    }
  }
}
