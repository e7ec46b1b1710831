/*
 * A RelativeLayout that posts showRunnable 200 ms after being attached to a window, and on detach
 * cancels that pending post and clears animations on itself and its image view.
 */
package com.talvelor.ui.cover;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class DelayedShowLayout extends RelativeLayout {
	Runnable showRunnable;
	private ImageView imageView;
	private boolean attached;
    
	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.attached = true;
		postDelayed(showRunnable, 200L);
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.attached = false;
		imageView.clearAnimation();
		clearAnimation();
		removeCallbacks(showRunnable);
	}

	protected DelayedShowLayout() {
		super(null);
	}
}
