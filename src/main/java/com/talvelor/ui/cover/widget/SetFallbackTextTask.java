/*
 * Puts the thread's unparsed text into the time view after parsing threw AssertionError.
 */
package com.talvelor.ui.cover.widget;

final class SetFallbackTextTask implements Runnable {
    private LocaleTextThread thread;

    SetFallbackTextTask(LocaleTextThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        thread.layout.timeView.setText(thread.text);
    }
}
