/*
 * Adapts ChargingSaverStateHolder to ConfigFetchListener by passing each delivered config straight
 * to its onConfigUpdate.
 */
package com.drarivik.screensavershared.mutual;

final class ConfigUpdateHandler implements ConfigFetchListener
    {
        private ChargingSaverStateHolder holder;

        ConfigUpdateHandler(ChargingSaverStateHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public final void onConfigFetched(ScreenSaverConfig config)
        {
            holder.onConfigUpdate(config);
        }
    }
