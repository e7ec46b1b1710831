package com.cm.kinfoc.base;

/**
 * One unit of work run by the TaskManager; it reports to its callback when it has run.
 */
public class Task implements Runnable {

    private final ResultCallback callback;

    Task(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Running only reports success; the work belongs to the callback.
        callback.onResult(this, true, null);
    }

    /**
     * Reports a task that could not be run.
     */
    void fail(String errorMessage) {
        callback.onResult(this, false, errorMessage);
    }
}
