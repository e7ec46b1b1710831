/*
 * Accessors for a frame's index, position, size and bitmap; AnimFrame implements them, and its
 * getSelf returns the frame itself.
 */
package com.drarivik.krcmd.download.anim;

import android.graphics.Bitmap;

/**
 * 动画帧接口
 */
public interface AnimItem {

	public int getIndex();

	public void setIndex(int index);

	public void setBitmap(Bitmap bitmap2);

	public int getLeft();

	public void setLeft(int left);

	public int getTop();

	public void setTop(int top);

	public int getSize();

	public void setSize(int size);

	public Bitmap getBitmap2();

	public Object getSelf();
}
