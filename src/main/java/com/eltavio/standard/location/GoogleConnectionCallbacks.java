package com.eltavio.standard.location;

import android.location.Location;
import android.os.Bundle;

import com.cmcm.common.log.CMLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.r;

/**
 * GooglePlay Service Provider Callbacks
 *
 */
class GoogleConnectionCallbacks implements com.google.android.gms.common.api.q, r, com.google.android.gms.location.g {
    /**
     * Gives callbacks access to the client, request, handler and callback.
     */
    final GoogleLocationProvider provider;

    GoogleConnectionCallbacks(GoogleLocationProvider googleLocationProvider) {
        provider = googleLocationProvider;
    }

    @Override
    public void a(Location location) {
        // A fix cancels the 5 s timeout.
        provider.handler.removeCallbacksAndMessages(null);
        // Reported as fresh (false), which completes the controller's request.
        provider.callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), false);
    }

    @Override
    public void a(Bundle connectionHint) {
        CMLog.logDebug(GoogleLocationProvider.TAG, "CMLocation GoogleClientConnectCallback onConnected");
        Location location = com.google.android.gms.location.i.b.a(provider.client);
        if (location != null) {
            // The cached fix is passed with true, so the controller stores it without ending the
            // request.
            provider.callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), true);
        }
        CMLog.logDebug(GoogleLocationProvider.TAG,
                "CMLocation onConnected last location  " + ((location == null) ? "location == null" : location.getLatitude() + " " + location.getLongitude()));

        com.google.android.gms.location.i.b.a(provider.client, provider.request, provider.connectionCallbacks);
        // If no fix arrives within 5000 ms, GoogleTimeoutTask reports failure and stops this
        // provider.
        provider.handler.postDelayed(new GoogleTimeoutTask(this), 5000);
    }

    @Override
    public void a(ConnectionResult connectionResult) {
        // The failure moves the controller to the next provider type.
        provider.callback.onFail(connectionResult.c(), "onConnectionFailed");
        provider.stop();
    }

    @Override
    public void a(int connectionCode) {
        // Only logged; the timeout still covers a suspended connection.
        CMLog.logDebug(GoogleLocationProvider.TAG, "CMLocation GoogleClientConnectCallback onConnectionSuspended");
    }
}
