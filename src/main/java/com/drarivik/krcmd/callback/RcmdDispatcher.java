/*
 * Static bridge between the command code and one host RcmdCallback. Every forwarding method is
 * synchronized on the class and does nothing, or returns false, while no host is set.
 * dispatchCommand and dispatchCancel call the host at once. dispatchSuccess, dispatchFailure and
 * dispatchRetry instead go through dispatchWithDelay, whose step object calls the host later.
 * Placeholders in the notification title and content are replaced before the host sees an item.
 */
package com.drarivik.krcmd.callback;

import android.content.Context;

import com.drarivik.krcmd.quickrcmd.RcmdActionReporter;
import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.thread.WorkingThreads;
import com.drarivik.krcmd.util.PlaceholderReplacer;

import java.util.HashMap;

public class RcmdDispatcher {
    private static final int MS_PER_UNIT = 1000;

    /**
     * Set by setCallback and read directly by the step classes, which do no null check because
     * steps are only created while this is non-null.
     */
    static RcmdCallback callback = null;

    public synchronized static String getCallbackName() {
        return (callback != null) ? callback.getName() : "";
    }

    public static void setCallback(RcmdCallback callback_) {
        // The first non-null host wins; later calls are ignored, so a host cannot be replaced once
        // set.
        if (callback == null) {
            callback = callback_;
        }
    }

    public static void normalizeFields(RcmdItem cmd) {
        cmd.notifyTitle = PlaceholderReplacer.replacePlaceholders(cmd.notifyTitle);
        cmd.notifyContent = PlaceholderReplacer.replacePlaceholders(cmd.notifyContent);
    }

    public static void dispatchWithDelay(RcmdItem item, StepCallback step) {
        RcmdDispatcher.normalizeFields(item);

        // With no delay the step runs on the calling thread, still holding the caller's class
        // lock. Otherwise it runs on mainHandler after delaySeconds times 1000 ms, e.g. 3 gives
        // 3000 ms, outside the lock.
        if (item.delaySeconds <= 0) {
            step.onFinish();
        } else {
            CallbackRunnable runnable = new CallbackRunnable(step);
            WorkingThreads.mainHandler.postDelayed(runnable, item.delaySeconds * MS_PER_UNIT);
        }

        // Runs whatever the delay. With a positive delay the pending entry is added before the
        // step runs; with none, after it.
        if (item.actionType == 2) {
            RcmdActionReporter.getInstance().addPending(item.pkgName, item.pendingValue);
        }
    }

    public synchronized static void onMessage(String msg, int error) {
        if (callback != null) {
            callback.onMessage(msg, error);
        }
    }

    public synchronized static void onExtras(HashMap extras) {
        if (callback != null) {
            callback.onExtras(extras);
        }
    }

    public synchronized static boolean isSupported(int action) {
        if (callback == null) {
            return false;
        }
        return callback.isSupported(action);
    }

    public synchronized static boolean canHandle(Context context) {
        if (callback == null) {
            return false;
        }
        return callback.canHandle(context);
    }

    public synchronized static boolean dispatchCommand(Context context, RcmdItem cmd) {
        if (callback != null) {
            RcmdDispatcher.normalizeFields(cmd);
            callback.onSuccess(context, cmd);
            return true;
        }
        return false;
    }

    public synchronized static void onCode(int code) {
        if (callback != null) {
            callback.onCode(code);
        }
    }

    public synchronized static boolean dispatchSuccess(Context context, RcmdItem item) {
        if (callback != null) {
            // The host's onFailure is reached only through ReportOnSuccessCallback after the
            // delay, which uses DeviceStatus's context rather than the one passed here.
            RcmdDispatcher.dispatchWithDelay(item, new ReportOnSuccessCallback(item));
            return true;
        }
        return false;
    }

    public synchronized static boolean dispatchFailure(Context context, RcmdItem item) {
        if (callback != null) {
            RcmdDispatcher.dispatchWithDelay(item, new RetryCallback(item, context));
            return true;
        }
        return false;
    }

    public synchronized static boolean dispatchCancel(Context context, RcmdItem cmd) {
        if (callback != null) {
            RcmdDispatcher.normalizeFields(cmd);
            // Reaches the host's onStart right away, without any delay.
            callback.onStart(context, cmd);
            return true;
        }
        return false;
    }

    public synchronized static boolean dispatchRetry(Context context, RcmdItem item) {
        if (callback != null) {
            RcmdDispatcher.dispatchWithDelay(item, new ReportCallback(item));
            return true;
        }
        return false;
    }
}
