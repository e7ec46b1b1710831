/*
 * Pairs a task with the argument array posted to the handler.
 */
package com.talvelor.cmcm;

final class TaskMessage {
    final ConcurrentTask task;
    final Object[] args;

    TaskMessage(ConcurrentTask task, Object... args) {
        this.task = task;
        this.args = args;
    }
}
