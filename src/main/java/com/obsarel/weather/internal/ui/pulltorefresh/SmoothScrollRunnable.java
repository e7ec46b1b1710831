/*
 * Animates the header scroll of a PullView from one offset to another. It reposts itself on each
 * animation frame and maps the elapsed time through the view's interpolator. Once the target is
 * reached, it calls the finish listener.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

import android.support.v4.view.ViewCompat;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable {

  final PullView view;
  private boolean running;
  private long startTime;
  private int currentY;

  private final int from;
  private final int to;
  private final long duration;
  private final Interpolator interpolator;
  private OnScrollFinishedListener listener;

  public SmoothScrollRunnable(PullView view, final int fromY, final int toY, final long duration,
      final OnScrollFinishedListener scrollFinishedListener) {
    this.view = view;

    this.running = true;
    this.startTime = -1;
    this.currentY = -1;

    this.from = fromY;
    this.to = toY;
    this.interpolator = view.scrollInterpolator;
    this.duration = duration;
    this.listener = scrollFinishedListener;
  }

  public void stop() {
    this.running = false;
    // Removing the pending posts halts the animation, and the finish listener does not fire.
    this.view.removeCallbacks(this);
  }

  @Override
  public void run() {

    /**
     * Only set startTime if this is the first time we're starting, else
     * actual time-based scroll is elapsed
     */
    if (startTime == -1) {
      // The first frame only records the start time. currentY stays -1, so unless the target is -1
      // the runnable is posted again.
      startTime = System.currentTimeMillis();
    } else {

      /**
       * Elapsed time is normalized to the range 0..1000.
       */
      long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
      normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

      final int deltaY = Math
          .round((from - to) * interpolator.getInterpolation(normalizedTime / 1000f));
      currentY = from - deltaY;
      view.setHeaderScroll(currentY);
    }

    // If we're not at the target Y, keep going...
    if (running && (to != currentY)) {
      ViewCompat.postOnAnimation(view, this);
    } else {
      if (null != listener) {
        listener.onFinished();
      }
    }
  }
}
