package com.cmcm.support;

import com.cmcm.support.common.ClientBuilder;
import com.cmcm.support.common.HttpClient;

public class SupportStarter {

    private HttpClient client = null;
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
            // Requests time out after 10000 ms.
            client = (new ClientBuilder()).setTimeout(10000)
                    .setListener(new StarterListener(this)).build();
            bRet = true;
        }

        return bRet;
    }

}
