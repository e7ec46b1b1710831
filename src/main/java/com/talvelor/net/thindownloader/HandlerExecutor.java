/*
 * Adapts an Android Handler to the Executor interface so each command runs later on the handler's
 * thread.
 */
package com.talvelor.net.thindownloader;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor {
    private Handler handler;

    /**
     * @param handler Handler
     */
    HandlerExecutor(DownloadDelivery downloadDelivery, DownloadDispatcher2 dispatcher, Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // post only queues the runnable; execute returns before it runs.
        handler.post(command);
    }
}
