/*
 * Background thread that blocks on the logger's queue and passes each non-null message to
 * Logger2.dispatch. Any exception, including an interrupt while it waits, ends the loop and the
 * thread.
 */
package com.talvelor.log;

public final class LogWorkerThread extends Thread {
	private Logger2 logger = null;

	public LogWorkerThread(Logger2 logger) {
		this.logger = logger;
	}

	@Override
	public final void run() {
		super.run();
		try {
			while (true) {
				LogMessage msg = this.logger.queue.take();
				if (msg != null) {
					Logger2.dispatch(this.logger, msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
