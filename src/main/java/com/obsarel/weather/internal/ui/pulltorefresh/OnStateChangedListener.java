package com.obsarel.weather.internal.ui.pulltorefresh;

/**
 * Interface that allows you to listen for when the state of the View gets
 * changed.
 * 
 */
public interface OnStateChangedListener {

  /**
   * Receives the view, its new state and the mode of the pull.
   */
  public void onStateChanged(final PullView refreshView, final State state,
      final Mode direction);
}
