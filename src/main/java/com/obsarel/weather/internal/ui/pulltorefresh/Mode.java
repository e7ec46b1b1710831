/*
 * Names which edges of a pull-to-refresh view react to pulling. Each constant holds a bit value,
 * and BOTH (0x3) combines the bits of the two single-edge modes. The predicates below say whether
 * pulling is on and whether a header or a footer shows.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

public enum Mode {

  DISABLED(0x0),
  PULL_FROM_START(0x1),
  PULL_FROM_END(0x2),
  BOTH(0x3),
  MANUAL_REFRESH_ONLY(0x4);

  static Mode getDefault() {
    return PULL_FROM_START;
  }

  /**
   * An id that matches no constant, e.g. 5 or 0x7, falls back to PULL_FROM_START.
   */
  static Mode fromInt(final int id) {
    final Mode[] array = values();
    for (final Mode mode : array) {
      if (id == mode.getValue()) {
        return mode;
      }
    }
    return getDefault();
  }

  public static Mode defaultMode = PULL_FROM_START;
  public static Mode alternateMode = PULL_FROM_END;

  private int value = 0x0;

  private Mode(final int modeInt) {
    value = modeInt;
  }

  boolean isPullEnabled() {
    // MANUAL_REFRESH_ONLY turns pulling off yet still shows the footer.
    return !((this == Mode.DISABLED) || (this == Mode.MANUAL_REFRESH_ONLY));
  }

  public boolean showsHeader() {
    return (this == PULL_FROM_START || this == BOTH);
  }

  public boolean showsFooter() {
    return (this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY);
  }

  int getValue() {
    return value;
  }
}
