/*
 * Dispatches task messages on the given looper's thread: what 1 delivers the task's first argument
 * as its result, what 2 calls the static finish step, and other codes are ignored.
 */
package com.talvelor.cmcm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TaskHandler extends Handler {
    public TaskHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        // message.obj must be a TaskMessage or null; any other object throws ClassCastException
        // before the switch.
        TaskMessage taskMessage = (TaskMessage) message.obj;
        switch (message.what) {
            case 1:
                ConcurrentTask.deliverResult(taskMessage.task, taskMessage.args[0]);
                return;

            case 2:
                ConcurrentTask.finish();
                return;

            default:
                return;
        }
    }
}
