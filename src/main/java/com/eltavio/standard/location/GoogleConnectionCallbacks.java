/*
 * Receives connection and location events for GoogleLocationProvider and reaches directly into its
 * client, request, handler and callback fields. When the client connects, it reports any cached
 * location as interim, subscribes to fused updates and sets a five-second timeout. The first fresh
 * location cancels that timeout and completes the request. A connection failure reports the error
 * code and stops the provider.
 */
package com.eltavio.standard.location;

import android.location.Location;
import android.os.Bundle;

import com.cmcm.common.log.CMLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

/**
 * GooglePlay Service Provider Callbacks
 *
 */
class GoogleConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    final GoogleLocationProvider provider;

    GoogleConnectionCallbacks(GoogleLocationProvider googleLocationProvider) {
        provider = googleLocationProvider;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Cancels the pending GoogleTimeoutTask before reporting, so a fix that arrives in time is
        // not followed by a failure.
        provider.handler.removeCallbacksAndMessages(null);
        provider.callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), false);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        CMLog.logDebug(GoogleLocationProvider.TAG, "CMLocation GoogleClientConnectCallback onConnected");
        Location location = LocationServices.FusedLocationApi.getLastLocation(provider.client);
        if (location != null) {
            // Passing true makes RequestCallback store the point but keep the request open until a
            // fresh fix arrives.
            provider.callback.onUpdate(new LocationPoint(location.getLatitude(), location.getLongitude()), true);
        }
        CMLog.logDebug(GoogleLocationProvider.TAG,
                "CMLocation onConnected last location  " + ((location == null) ? "location == null" : location.getLatitude() + " " + location.getLongitude()));

        LocationServices.FusedLocationApi.requestLocationUpdates(provider.client, provider.request, provider.connectionCallbacks);
        provider.handler.postDelayed(new GoogleTimeoutTask(this), 5000);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // onFail makes the controller start the next provider type before this provider is
        // stopped.
        provider.callback.onFail(connectionResult.getErrorCode(), "onConnectionFailed");
        provider.stop();
    }

    @Override
    public void onConnectionSuspended(int connectionCode) {
        CMLog.logDebug(GoogleLocationProvider.TAG, "CMLocation GoogleClientConnectCallback onConnectionSuspended");
    }
}
