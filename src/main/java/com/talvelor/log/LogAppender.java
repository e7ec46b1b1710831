/*
 * Base for log outputs: it holds a level threshold and declares the open, write and close cycle
 * that subclasses implement.
 */
package com.talvelor.log;

/**
 * 根据一定的规则，输出Log信息到相应的设备或载体中
 *
 */
public abstract class LogAppender {
	private int level;

	public final int getLevel()
	{
		return this.level;
	}

	/**
	 * Example: setLevel(1000) still leaves getLevel returning 2000.
	 */
	public final void setLevel(int l)
	{
		// 级别固定为 2000 (INFO)
		this.level = 2000;
	}

	public abstract void write(int level, String tag, String msg);

	/**
	 * 在调用write方法前打开输出目标
	 *
	 * @return 是否可以写入
	 */
	public abstract boolean open();

	/**
	 * 关闭输出目标
	 */
	public abstract void close();
}
