/*
 * Callback pair reporting when a PullView starts and finishes refreshing.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

public interface OnRefreshStartEndListener {

  void onRefreshStart(final PullView view);

  void onRefreshEnd(final PullView view);
}
