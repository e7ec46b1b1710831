package com.obsarel.weather.internal.ui.pulltorefresh;

/**
 * The codes are not contiguous: the refreshing states are 0x8 and 0x9, and OVERSCROLLING is 0x10.
 */
public enum State {

  /**
   * When the UI is in a state which means that user is not interacting with the
   * Pull-to-Refresh function.
   */
  RESET(0x0),

  /**
   * When the UI is currently being pulled by the user, but has not been pulled
   * far enough so that it refreshes when released.
   */
  PULL_TO_REFRESH(0x1),

  /**
   * When the UI is being pulled by the user, and <strong>has</strong> been
   * pulled far enough so that it will refresh when released.
   */
  RELEASE_TO_REFRESH(0x2),

  /**
   * When the UI is currently refreshing, caused by a pull gesture.
   */
  REFRESHING(0x8),

  /**
   * When the UI is currently refreshing, triggered manually.
   */
  MANUAL_REFRESHING(0x9),

  /*
   * 手指离开屏幕之后，还在回弹的过程
   */
  OVERSCROLLING(0x10);

  /**
   * An unknown value maps to RESET, never null.
   */
  static State fromValue(final int value) {
    for (final State state : values()) {
      if (value == state.getValue()) {
        return state;
      }
    }
    return RESET;
  }

  private int value = 0x0;

  private State(final int value) {
    this.value = value;
  }

  int getValue() {
    return value;
  }
}
