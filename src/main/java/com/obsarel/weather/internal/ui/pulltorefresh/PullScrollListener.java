package com.obsarel.weather.internal.ui.pulltorefresh;

/**
 * Told of every scroll of a PullRefreshLayout.
 */
public interface PullScrollListener {
  /**
   * Receives the layout's new and previous scroll offsets in pixels.
   */
  void onScrolled(PullRefreshLayout pullRefreshLayout, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
