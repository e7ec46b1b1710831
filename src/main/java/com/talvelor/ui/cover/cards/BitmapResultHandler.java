/*
 * Android Handler that passes a message's Bitmap to a BitmapCallback, together with the path fixed
 * at construction. It does this on the thread whose Looper it was created on.
 */
package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapResultHandler extends Handler {
	private BitmapCallback callback;
	private String path;

	BitmapResultHandler(AsyncBitmapLoader ref, BitmapCallback call, String path)
	{
		super();
		this.callback = call;
		this.path = path;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		callback.onBitmapLoaded((Bitmap)msg.obj, path);
	}
}
