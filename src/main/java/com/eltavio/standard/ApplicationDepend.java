/*
 * Supplies the report agent, started in the application's onCreate, with the application as its
 * context and a fixed non-debuggable flag.
 */
package com.eltavio.standard;

import android.content.Context;

import com.cmcm.common.agent.AgentContextProvider;

class ApplicationDepend extends AgentContextProvider {
    final ScreenSaverApplication application;

    ApplicationDepend(ScreenSaverApplication application) {
        this.application = application;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public boolean isDebuggable() {
        return false;
    }
}
