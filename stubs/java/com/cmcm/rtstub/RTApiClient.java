/*
 * Stand-in for the root helper's client (outside code that can't be had). It is never connected
 * and knows no processes, so ActivityManagerHelper falls back to /proc.
 */
package com.cmcm.rtstub;

import java.util.ArrayList;
import java.util.List;

public class RTApiClient {
    private static final RTApiClient sInst = new RTApiClient();

    public static RTApiClient getInst() {
        return sInst;
    }

    public boolean isConnected() {
        return false;
    }

    public List<RTRunningAppProcessInfo> getRunningAppProcesses() {
        return new ArrayList<RTRunningAppProcessInfo>();
    }
}
