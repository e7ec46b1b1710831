/*
 * Gets a fix from the Google Play services fused location API and is the first provider type the
 * controller tries. init rejects a null context or a non-zero Play services availability code. It
 * then creates the callbacks object, builds the client with it and builds the request; the
 * callbacks must exist before connect() hands them to the builder. start subscribes at once if the
 * client is already connected; otherwise it connects and lets onConnected subscribe.
 */
package com.eltavio.standard.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmcm.common.log.CMLog;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;

/**
 * Google Location Service Provider
 */
public class GoogleLocationProvider implements LocationProvider {
    protected GoogleLocationProvider() {
    }

    static final String TAG = GoogleLocationProvider.class.getSimpleName();

    GoogleApiClient client;
    LocationRequest request;
    GoogleConnectionCallbacks connectionCallbacks;
    private Context context;
    /**
     * The main-looper handler that holds the five-second timeout posted from onConnected.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    LocationCallback callback;

    private void connect() {
        client = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionCallbacks)
                .build();
    }

    /**
     * 创建 LocationRequest 对象
     */
    private void createRequest() {
        // Asks for high accuracy, with updates wanted every 2000 ms and accepted as often as every
        // 1000 ms.
        request = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(2000L)
                        .setFastestInterval(1000L)
                        ;
    }

    /**
     * Removes pending callbacks and disconnects the client if connected.
     */
    @Override
    public void stop() {
        CMLog.logDebug(TAG, "CMLocation destroy");
        // Runs before the connection check, so a pending timeout is dropped whether or not the
        // client is connected.
        handler.removeCallbacksAndMessages(null);
        if (client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, connectionCallbacks);
            client.disconnect();
        }
    }

    @Override
    public void start(LocationCallback callback) {
        if (callback == null) {
            CMLog.logError(TAG, "callback == null");
            return;
        }
        this.callback = callback;

        if (client.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(client, request, connectionCallbacks);
        } else {
            client.connect();
        }
    }

    @Override
    public boolean init(Context context) {
        if (context == null) {
            CMLog.logError(TAG, "context == null");
            return false;
        }
        this.context = context.getApplicationContext();
        // A fresh instance has no client, so the availability check and the setup run once per
        // instance; calling init again keeps the client that already exists.
        if (client == null) {
            int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.context);
            // Any non-zero code makes init fail, and the controller then moves on to the Baidu
            // provider.
            if (code != 0) {
                CMLog.logError(TAG, "CMLocation isGooglePlayServicesAvailable code: " + code);
                return false;
            }
            connectionCallbacks = new GoogleConnectionCallbacks(this);
            connect();
            createRequest();
        }
        return true;
    }
}
