/*
 * Receives a provider's failure or point; a true flag marks an interim point.
 */
package com.eltavio.standard.location;

public interface LocationCallback {
    void onFail(int errorCode, String errorMessage);
    void onUpdate(LocationPoint Location, boolean clear);
}
