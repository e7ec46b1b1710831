/*
 * Wraps a fair blocking queue bounded at 200 messages that exists only between create and reset.
 * take blocks until a message arrives and returns null when no queue exists.
 */
package com.talvelor.log;

import java.util.concurrent.ArrayBlockingQueue;

public final class LogQueue {
	private ArrayBlockingQueue<LogMessage> queue = null;
	
	public final LogMessage take()
			throws InterruptedException
	{
		if (this.queue == null) {
			return null;
		}
		return (LogMessage)this.queue.take();
	}
	
	public final void create()
	{
		this.queue = new ArrayBlockingQueue(200, true);
	}
	
	public final void reset()
	{
		if (this.queue != null) {
			this.queue.clear();
			this.queue = null;
		}
	}
}
