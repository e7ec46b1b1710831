/*
 * Animation that applies no transform of its own. On each frame it stores the interpolated time as
 * progress and invalidates the owning CurveView. That view reads the progress while drawing, which
 * makes its curves grow.
 */
package com.obsarel.weather.internal.ui.days;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CurveAnimation extends Animation {
    private CurveView curveView;
    private boolean started;
    /**
     * Holds the latest interpolated time, from 0 to 1. It stays 0 until the first frame is
     * applied.
     */
    private float progress;

    public CurveAnimation(CurveView curveView) {
        started = true;
        this.curveView = curveView;
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (this.started) {
            this.progress = interpolatedTime;
            this.curveView.invalidate();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The duration is forced to 600 ms at initialization, which overrides any earlier
        // setDuration call.
        setDuration(600L);
    }

    @Override
    public void start() {
        super.start();
        this.started = true;
    }
}
