/*
 * Holds one animation frame: its index, a position, a size and its own ARGB_8888 copy of the
 * image. Both constructors shift the given left by half the size, so the frame sits around that x,
 * and they copy the image. The setters store values exactly as given, without shifting or copying.
 */
package com.drarivik.krcmd.download.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 动画帧类
 *
 */
public class AnimFrame implements AnimItem {

	/** 动画帧索引 */
	public int index = 0;

	/** 动画图片起始位置 */
	public int left = 0;

	/** 动画图片起始位置 */
	public int top = 0;

	/** 动画图片的大小 */
	public int size = 0;

	/** 动画图片Bitmap */
	public Bitmap bitmap = null;

	/**
	 * 构造函数
	 *
	 * @param index 动画帧索引
	 * @param left 动画图片起始位置
	 * @param top 动画图片起始位置
	 * @param size 动画图片的大小
	 * @param drawable 动画图片Drawable
	 */
	public AnimFrame(int index, int left, int top, int size, Drawable drawable) {
		super();
		this.index = index;
		// Uses integer halving: left 100 with size 30 gives 85, and with size 31 also gives 85.
		this.left = left - size / 2;
		this.top = top;
		this.size = size;
		this.loadDrawable(drawable);
	}

	/**
	 * 构造函数
	 *
	 * @param index 动画帧索引
	 * @param left 动画图片起始位置
	 * @param top 动画图片起始位置
	 * @param size 动画图片的大小
	 * @param bitmap 动画图片Bitmap
	 */
	public AnimFrame(int index, int left, int top, int size, Bitmap bitmap) {
		super();
		this.index = index;
		this.left = left - size / 2;
		this.top = top;
		this.size = size;
		this.bitmap = this.copyBitmap(bitmap);
	}

	/**
	 * 加载Drawable
	 */
	private void loadDrawable(Drawable drawable) {
		// 判空处理
		if (drawable == null || drawable == null) {
			return;
		}

		// Only a BitmapDrawable yields an image; any other Drawable leaves bitmap null.
		if (drawable instanceof BitmapDrawable) {
			// 生成Bitmap
			Bitmap bitmap = (((BitmapDrawable) drawable).getBitmap());
			if (bitmap != null) {
				this.bitmap = this.copyBitmap(bitmap);
			}
		}
	}

	/**
	 * Returns null for a missing or zero-sized image, or when memory runs out, so users of the
	 * frame must allow a null bitmap. Otherwise it draws the source into a new bitmap of the same
	 * size.
	 */
	private Bitmap copyBitmap(Bitmap bitmap) {
		// 判空处理
		if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
			return null;
		}

		Bitmap bitmap2 = null;
		try {
			bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap
					.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap2);
			Paint paint = new Paint();

			canvas.drawBitmap(bitmap, 0, 0, paint);
		} catch (OutOfMemoryError ex) {
			bitmap2 = null;
		}

		return bitmap2;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public void setBitmap(Bitmap bitmap2) {
		// Stores the reference as is, unlike the constructors, which copy the image.
		this.bitmap = bitmap2;
	}

	@Override
	public int getLeft() {
		return this.left;
	}

	@Override
	public void setLeft(int left) {
		this.left = left;
	}

	@Override
	public int getTop() {
		return this.top;
	}

	@Override
	public void setTop(int top) {
		this.top = top;
	}

	@Override
	public int getSize() {
		return size;
	}

	@Override
	public void setSize(int size) {
		this.size = size;
	}

	@Override
	public Bitmap getBitmap2() {
		return bitmap;
	}

	@Override
	public Object getSelf() {
		return this;
	}
}
