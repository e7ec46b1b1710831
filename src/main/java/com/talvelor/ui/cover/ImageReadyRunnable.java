/*
 * Posted by BitmapLoadTask once the blurred bitmap is decoded; it puts the bitmap into the
 * holder's blur view and makes that view fully opaque.
 */
package com.talvelor.ui.cover;

import com.nineoldandroids.view.ViewHelper;

final class ImageReadyRunnable implements Runnable {
	private BitmapLoadTask task;
	
	ImageReadyRunnable(BitmapLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		task.holder.blurView.setImageBitmap(task.holder.blurredBitmap);
		task.holder.blurView.alpha = 89;
		ViewHelper.setAlpha(task.holder.blurView, 1.0F);
	}
}
