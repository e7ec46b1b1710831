/*
 * Creates and initializes the single AgentCore once. The method is synchronized, so concurrent
 * starts cannot build two cores, and any later call only logs a warning.
 */
package com.cmcm.common.agent;

import android.util.Log;

public class ReportAgent {
    private static AgentCore agent;

    public static synchronized void start(AgentContextProvider provider) {
        if (agent != null) {
            Log.w("ChargeLockReport", "CMAgent has initialized!");
        } else {
            agent = new AgentCore(provider);
            agent.init();
        }
    }
}
