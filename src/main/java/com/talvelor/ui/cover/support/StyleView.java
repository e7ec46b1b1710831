/*
 * View contract: builds into a container, supplies show and hide animations, takes a readiness
 * callback, recycles.
 */
package com.talvelor.ui.cover.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public interface StyleView {
    Animation getHideAnimation();

    Animation getShowAnimation();

    View createView(ViewGroup container);

    void setCallback(Checkable callback);

    void recycle();
}
