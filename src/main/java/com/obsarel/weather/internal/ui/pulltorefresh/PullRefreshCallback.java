/*
 * Single-method callback that receives the PullView that should refresh.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

public interface PullRefreshCallback {

  public void onRefresh(PullView view);
}
