/*
 * Callback that SmoothScrollRunnable calls once its animated scroll reaches the target offset.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

interface OnScrollFinishedListener {

  void onFinished();

}
