/*
 * Timer task that, when it fires, calls the worker's onTimeout with the worker's current request
 * source URI as a string.
 */
package com.talvelor.net.thindownloader;

import java.util.TimerTask;

final class UriTimerTask extends TimerTask {
    private DownloadWorker target;

    UriTimerTask(DownloadWorker _target) {
        target = _target;
    }

    @Override
    public final void run() {
        target.onTimeout(target.request.getSourceUri().toString());
    }

}
