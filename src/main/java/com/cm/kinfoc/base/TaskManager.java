package com.cm.kinfoc.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

/**
 * Runs submitted tasks one after another on a single worker thread.
 */
public class TaskManager {

    private static TaskManager instance = null;

    /**
     * One thread, so tasks run in submission order and never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // a daemon, so a waiting worker doesn't keep the process alive
            Thread thread = new Thread(r, "TaskManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void submit(ResultCallback callback) {
        Task task = new Task(callback);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // A rejected task reports its failure on the submitting thread, not the worker.
            task.fail(e.toString());
        }
    }
}
