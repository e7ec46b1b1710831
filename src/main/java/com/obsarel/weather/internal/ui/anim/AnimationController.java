/*
 * Contract for frame-driven animations that can be started, stepped to a frame rate and paused,
 * plus three size factors scaled by the device's base scale.
 */
package com.obsarel.weather.internal.ui.anim;

import com.obsarel.weather.utils.DensityUtils;

public interface AnimationController {

    void start();

    void setFrame(int nRate);

    void setRunning(boolean bRunning);

    float scaleSmall = 0.4f * DensityUtils.getBaseScale();
    float scaleMedium = 0.76f * DensityUtils.getBaseScale();
    float scaleLarge = 0.75f * DensityUtils.getBaseScale();
}
