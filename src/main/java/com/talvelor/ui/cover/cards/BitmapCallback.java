/*
 * Callback that receives a loaded bitmap along with the file path it came from.
 */
package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;

public interface BitmapCallback
{
	void onBitmapLoaded(Bitmap bitmap, String path) ;
}
