/*
 * Axis along which a pull-to-refresh view is dragged and scrolled.
 */
package com.obsarel.weather.internal.ui.pulltorefresh;

public enum Orientation {

  VERTICAL,

  HORIZONTAL;
}
