/*
 * PageSwitchView that stores a Runnable for other code to fetch and tints its own background black
 * with a chosen alpha.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.graphics.Color;

public class ShaderPagerView
  extends PageSwitchView {
  public static int DEFAULT_SHADER_ALPHA = 120;
  public static int SHADER_OFFSET = 0;
  private Runnable pendingRunnable;
  int shader;

  public Runnable getPendingRunnable() {
    return this.pendingRunnable;
  }

  public void setPendingRunning(Runnable paramRunnable) {
    this.pendingRunnable = paramRunnable;
  }

  public void setShader(int paramInt) {
    // The background is only touched when the value changes. The value is the alpha (0-255) of a
    // black fill; for example, 120 gives a semi-transparent black.
    if (this.shader != paramInt) {
      this.shader = paramInt;
      setBackgroundColor(Color.argb(this.shader, 0, 0, 0));
    }
  }
}
