/*
 * Runs five seconds after connection if no fix has come, reporting failure code -1 and then
 * stopping the Google provider.
 */
package com.eltavio.standard.location;

/**
 * Timeout task
 *
 */
class GoogleTimeoutTask implements Runnable {
    final GoogleConnectionCallbacks connection;

    GoogleTimeoutTask(GoogleConnectionCallbacks googleConnectionCallbacks) {
        connection = googleConnectionCallbacks;
    }

    @Override
    public void run() {
        connection.provider.callback.onFail(-1, "定位超时");
        connection.provider.stop();
    }
}
