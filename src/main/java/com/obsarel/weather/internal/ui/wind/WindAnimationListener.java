/*
 * Callbacks used to start rotation with a per-frame step and to stop it.
 */
package com.obsarel.weather.internal.ui.wind;

public interface WindAnimationListener {
    void stopAnimation();

    void animateRotation(float angle);
}
