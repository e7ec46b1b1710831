/*
 * Runs a task's background work: marks the task invoked, lowers the thread priority, then hands
 * the doInBackground result to postResult.
 */
package com.talvelor.cmcm;

import android.os.Process;

final class ThreadPriorityCallable extends BaseCallable {

    private ConcurrentTask task;

    ThreadPriorityCallable(ConcurrentTask concurrentTask) {
        super((byte) 0);
        this.task = concurrentTask;
    }

    @Override
    public final Object call() {
        this.task.taskInvoked.set(true);
        // 10 is the platform's THREAD_PRIORITY_BACKGROUND level.
        Process.setThreadPriority(10);
        return ConcurrentTask.postResult(this.task, this.task.doInBackground(this.params));
    }
}
