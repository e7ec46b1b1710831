package com.drarivik.krcmd.download.anim;

/** 动画帧回调函数 */
public interface AnimCallback {
	/**
	 * 获得动画帧
	 *
	 * @param frame 动画帧
	 */
	void onFrame(Object frame);
	/**
	 * Arguments are untyped; callers must agree on the concrete types.
	 */
	void onFrameDetail(Object drawableList, Object params, Object layoutParams);
}
