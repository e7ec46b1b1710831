/*
 * Abstract Runnable with an empty run; subclasses inherit a no-op unless they override it.
 */
package com.talvelor.ui.cover;

public abstract class NoOpRunnable implements Runnable {
	@Override
	public void run() {
	}
}
