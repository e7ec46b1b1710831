package com.alterel.net;

/**
 * Outcome of an HTTP request as HttpStatusTracker records it.
 */
public enum RequestStatus {
    /**
     * Reordering or inserting constants changes the ordinal() of the later ones.
     */
    DEFAULT,
    Succeed,
    BadRequest,
    UnAuthorized,
    Forbidden,
    NotFound,
    Conflict,
    InternalError,
    Failed
}
