/*
 * Keeps no state; its constructor accepts a queue and stores nothing.
 */
package com.talvelor.log;

public final class LogQueueHolder {
	public LogQueueHolder(LogQueue objQueue) {
		
	}
}
