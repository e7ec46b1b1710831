package com.talvelor.ui.cover.support;

/**
 * 数据与图片资源映射接口
 */
public interface IconMapper {
	/**
	 * 通过数据索引， 获取对应图片资源索引
	 * @param pos 数据索引
	 * @return 图片资源索引
	 */
	int getIconResId(int pos);
}
