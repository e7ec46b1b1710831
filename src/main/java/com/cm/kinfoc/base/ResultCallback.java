package com.cm.kinfoc.base;

/**
 * Told, on the task thread, whether a submitted task ran.
 */
public interface ResultCallback {
    /**
     * isSuccess false comes with the reason the task did not run; true comes with a null message.
     */
    void onResult(Task request, boolean isSuccess, String errorMessage);
}
