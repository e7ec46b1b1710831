/*
 * Reports failure code -1 when the GPS wait runs out and records the time, so a restart within an
 * hour waits less.
 */
package com.eltavio.standard.location;

/**
 * GPS timeout task
 *
 */
class GpsTimeoutTask implements Runnable {
    final AndroidGpsProvider provider;

    GpsTimeoutTask(AndroidGpsProvider androidGpsProvider) {
        provider = androidGpsProvider;
    }

    @Override
    public void run() {
        provider.callback.onFail(-1, "超时");
        provider.lastFixTime = System.currentTimeMillis();
    }
}
