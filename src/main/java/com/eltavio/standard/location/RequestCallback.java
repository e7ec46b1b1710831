/*
 * Carries one provider attempt's results back to LocationController and remembers its type, so a
 * failure moves on to the next type.
 */
package com.eltavio.standard.location;

import com.cmcm.common.log.CMLog;

/**
 * Default request callback
 *
 */
class RequestCallback implements LocationCallback {
    final LocationController controller;
    final int requestType;

    RequestCallback(LocationController controller, int requestType) {
        this.controller = controller;
        this.requestType = requestType;
    }

    @Override
    public void onFail(int code, String message) {
        CMLog.logError(LocationController.TAG, "CMLocation requestLocation type: " + requestType + " onFail: " + code + " " + message);
        controller.startRequest(requestType + 1);
    }

    @Override
    public void onUpdate(LocationPoint location, boolean lastLocation) {
        // The point is stored before the check, so an interim point, or a null one, still replaces
        // controller.location while the request continues.
        controller.location = location;
        if (controller.location != null && !lastLocation) {
            CMLog.logDebug(LocationController.TAG, "CMLocation onUpdate type: " + requestType + " location： " + location.latitude + " " + location.longitude);
            controller.onLocationObtained();
        }
    }
}
