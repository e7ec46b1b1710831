/*
 * Receives the item view hit by a touch down while swiping is enabled and not animating.
 */
package com.dorvonix.swipedismiss;

import android.view.View;

public interface SwipeListener {
    void onViewSwiped(View view);
}
