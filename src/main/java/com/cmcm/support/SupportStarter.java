package com.cmcm.support;

import com.cm.kinfoc.base.MessageLoop;
import com.cm.kinfoc.base.MessageLoopBuilder;

public class SupportStarter {

    private MessageLoop client = null;
    private SupportClient supportClient = null;

    /**
     * Forwards eventName as the data and eventData as the position, in that argument order.
     */
    boolean handleResponse(Params params) {
        return supportClient.sendReport(params.eventName,
                params.eventData);
    }

    /**
     * init always returns true, so this succeeds even when the native library failed to load.
     */
    public boolean start(SupportProvider provider) {
        boolean bRet = false;

        supportClient = new SupportClient();
        if (supportClient != null && supportClient.init(provider)) {
            // The queue's worker thread ends after 10000 ms without reports.
            client = (new MessageLoopBuilder()).setTimeout(10000)
                    .setListener(new StarterListener(this)).build();
            bRet = true;
        }

        return bRet;
    }

    /**
     * Hands one report to the client's queue, which sends it through the support client on its
     * worker thread.
     */
    public void report(String data, String table) {
        Params params = new Params();
        params.eventName = data;
        params.eventData = table;
        client.post(params);
    }

}
