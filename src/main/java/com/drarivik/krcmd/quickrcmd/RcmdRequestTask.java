/*
 * Runnable that sends one report URL with a 2,000 ms timeout and 10 retries, ignoring the
 * response.
 */
package com.drarivik.krcmd.quickrcmd;

import com.drarivik.krcmd.util.HttpRequester;

class RcmdRequestTask implements Runnable {

    private final String url;

    RcmdRequestTask( final String url ) {
        this.url = url;
    }

    @Override
    public void run() {
        HttpRequester.request( url, 2000, 10 );
    }
}
