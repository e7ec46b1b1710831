/*
 * Clears the shared image loader cache when run; onCollapsing posts it to run one second after the
 * screen saver closes.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.alterel.screensaversdk.screensaver.util.ImageLoaderHolder;

/**
 * 关闭屏保后的延迟任务
 */
class DelayedTaskRunnable implements Runnable {

	final ScreenSaverNewDependImpl screenSaver;

	DelayedTaskRunnable(ScreenSaverNewDependImpl screenSaver) {
		this.screenSaver = screenSaver;
	}

	@Override
	public void run() {
		ImageLoaderHolder.clearCache();
	}
}
