/*
 * Callbacks PageSwitchView fires while scrolling, when a snap target is chosen, and when a page
 * settles.
 */
package com.obsarel.weather.internal.ui.hourly;

import android.view.View;

public interface OnViewSwitchListener {
    void onScroll(float progress);

    void onPageSelected(int index);

    void onPageChanged(View view, int index);
}
