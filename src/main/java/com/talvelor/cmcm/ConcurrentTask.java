package com.talvelor.cmcm;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task run once: execute() runs doInBackground on a pool thread at background priority, and
 * onPostExecute receives its result on the main thread.
 */
public abstract class ConcurrentTask {

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static TaskHandler handler;

    final AtomicBoolean taskInvoked = new AtomicBoolean();
    /**
     * Runs doInBackground on the pool thread and posts its result.
     */
    private final ThreadPriorityCallable worker = new ThreadPriorityCallable(this);
    private volatile Status status = Status.PENDING;

    protected abstract Object doInBackground(Object[] params);

    protected void onPostExecute(Object result) {
    }

    public final Status getStatus() {
        return status;
    }

    /**
     * A task runs only once; a second call throws.
     */
    public final ConcurrentTask execute(Object... params) {
        switch (ActionSwitchMap.ordinals[status.ordinal()]) {
            case 1:
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            case 2:
                throw new IllegalStateException("Cannot execute task: the task has already been executed");
            default:
                break;
        }
        // Set before the worker is queued, so getStatus returns RUNNING as soon as execute
        // returns.
        status = Status.RUNNING;
        // Stored before submission, so the pool thread sees these params.
        worker.params = params;
        EXECUTOR.execute(new FutureTask(worker));
        return this;
    }

    /**
     * Synchronized so threads racing here create one handler.
     */
    private static synchronized TaskHandler getHandler() {
        if (handler == null) {
            // Built on the main looper, so results are always delivered on the main thread.
            handler = new TaskHandler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Hands the result to the main thread (message 1) and returns it.
     */
    static Object postResult(ConcurrentTask task, Object result) {
        getHandler().obtainMessage(1, new TaskMessage(task, result)).sendToTarget();
        return result;
    }

    static void deliverResult(ConcurrentTask task, Object result) {
        // Set before onPostExecute, so the callback already sees FINISHED.
        task.status = Status.FINISHED;
        task.onPostExecute(result);
    }

    /**
     * Message 2 carries no result; nothing in the task is left to do for it.
     */
    static void finish() {
    }
}
