package com.talvelor.ui.cover.support;

/**
 * Lets a StyleView ask its owner whether data and view are ready to show.
 */
public interface Checkable {
	/**
	 * 返回数据与视图是否准备就绪
	 * @return 视图是否已准备好
	 */
	boolean isReady();
}
