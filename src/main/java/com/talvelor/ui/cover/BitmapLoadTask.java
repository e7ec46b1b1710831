/*
 * Extends the blur save task so that, after a successful save, the blurred image is decoded back
 * from the blur path into the wallpaper holder and an ImageReadyRunnable is posted to the main
 * handler to show it.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.graphics.Bitmap;

import com.talvelor.adswitch.BitmapUtils;
import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.blur.BlurPaths;
import com.talvelor.blur.BlurSaveTask;
import com.talvelor.ui.cover.support.HandlerTask;

final class BitmapLoadTask extends BlurSaveTask {
	final CoverWallpaper holder;

	BitmapLoadTask(CoverWallpaper holder, Bitmap bitmap, Context context) {
		super(bitmap, context);
		this.holder = holder;
	}

	@Override
	protected final void onSaved(Boolean succeed) {
		super.onSaved(succeed);
		if (succeed) {
			String blurPath = BlurPaths.getBlurPath(holder.context);
			// Both size arguments are the screen width; when the save fails nothing is decoded or
			// posted.
			holder.blurredBitmap = BitmapUtils.decodeFile(blurPath, true, 
					DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth());
			HandlerTask.mainHandler.post(new ImageReadyRunnable(this));
		}
	}
}
