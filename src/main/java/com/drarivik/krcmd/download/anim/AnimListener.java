package com.drarivik.krcmd.download.anim;

/**
 *  动画结束接口
 */
public interface AnimListener {
	/** 动画结束 */
	void onFinished();
}
