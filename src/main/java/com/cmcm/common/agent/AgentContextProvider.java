/*
 * Abstract source of the Context that ReportAgent.start hands to AgentCore; debugging is off
 * unless overridden.
 */
package com.cmcm.common.agent;

import android.content.Context;

public abstract class AgentContextProvider {
    public abstract Context getContext();

    public boolean isDebuggable() {
        return false;
    }
}
