/*
 * Runs the owning queue's worker loop on the thread it is given to.
 */
package com.drarivik.krcmd.download.db;

class QueueRunnable implements Runnable {
	final DbOperationQueue owner;

	QueueRunnable(DbOperationQueue owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.runLoop();
	}
}
