/*
 * Translates the status code of an Apache HttpClient response into a RequestStatus value and keeps
 * the latest one in a single field, which setStatus can also overwrite directly.
 */
package com.alterel.net;

import org.apache.http.HttpResponse;

public class HttpStatusTracker {
    /**
     * Holds DEFAULT until a status is set or a response is examined.
     */
    private RequestStatus status = RequestStatus.DEFAULT;

    public void setStatus(final RequestStatus status) {
        this.status = status;
    }

    public void updateFromResponse(final HttpResponse response) {
        int code = response.getStatusLine().getStatusCode();
        // Only the listed codes get their own value. Any other code, even a 2xx one such as 204,
        // becomes Failed.
        switch (code) {
            case 200:
                setStatus(RequestStatus.Succeed);
                break;
            case 400:
                setStatus(RequestStatus.BadRequest);
                break;
            case 401:
                setStatus(RequestStatus.UnAuthorized);
                break;
            case 403:
                setStatus(RequestStatus.Forbidden);
                break;
            case 404:
                setStatus(RequestStatus.NotFound);
                break;
            case 409:
                setStatus(RequestStatus.Conflict);
                break;
            case 500:
                setStatus(RequestStatus.InternalError);
                break;
            default:
                setStatus(RequestStatus.Failed);
        }
    }
}
