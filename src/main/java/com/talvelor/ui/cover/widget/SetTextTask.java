/*
 * Runs on the layout's handler to put the parsed alarm time into the time view.
 */
package com.talvelor.ui.cover.widget;

final class SetTextTask implements Runnable {
	private LocaleTextThread thread;
	private CharSequence text;

	SetTextTask(LocaleTextThread thread, CharSequence text) {
		this.thread = thread;
		this.text = text;
	}
	
	@Override
	public final void run() {
		thread.layout.timeView.setText(text);
	}
}
