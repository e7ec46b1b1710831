/*
 * Frame layout that plays a repeating gesture hint on an icon it creates itself. start sets
 * running and posts GestureStartRunnable after 200 ms; that runnable starts the hint animation,
 * and GestureAnimationListener reposts it 200 ms after each end while running is still true. stop
 * clears the flag, cancels animations on the icon and the layout, and removes any pending post.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.drarivik.screensavernew.R;

public class GestureLayout extends FrameLayout {
    Runnable showRunnable = new GestureStartRunnable(this);
    ImageView gestureIcon;
    boolean running = false;

    public GestureLayout(Context context) {
        this(context, null);
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gestureIcon = new ImageView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon sits 50 dp from the left, converted to pixels for this device's density.
        lp.leftMargin = Commons.dip2px(context, 50.0F);
        gestureIcon.setImageResource(R.drawable.locker_guide_gesture_icon);
        gestureIcon.setLayoutParams(lp);

        addView(gestureIcon);
        // Starts hidden; it is made visible only while GestureStartRunnable starts its animation.
        gestureIcon.setVisibility(View.INVISIBLE);
    }

    public final void start() {
        running = true;
        postDelayed(showRunnable, 200L);
    }

    public final void stop() {
        running = false;
        gestureIcon.clearAnimation();
        clearAnimation();
        removeCallbacks(showRunnable);
    }
}
