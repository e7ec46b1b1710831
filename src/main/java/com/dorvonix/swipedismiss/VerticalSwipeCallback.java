/*
 * Receives vertical swipes: onSwipeUp when the finger moves down the screen, onSwipeDown when it
 * moves up.
 */
package com.dorvonix.swipedismiss;

import android.view.View;

public interface VerticalSwipeCallback {

    boolean canSwipeVertically();

    void onSwipeUp(View top);

    void onSwipeDown(View bottom);
}
