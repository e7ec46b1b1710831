package com.talvelor.net.thindownloader;

import android.net.Uri;

import java.util.HashMap;

/**
 * A single HTTP or HTTPS download. The dispatcher queue orders requests by priority first, then by
 * enqueue sequence.
 */
public final class DownloadRequest implements Comparable {
    private boolean canceled = false;
    private DownloadListener callback;
    private HashMap extras;
    private int priority = 2;
    private DownloadDispatcher2 dispatcher;
    private Uri destinationUri;
    private int sequence;

    private Uri sourceUri;
    private RetryPolicy retryPolicy;

    /**
     * Download Request (HTTP or HTTPS)
     *
     * @param source The source Uri of the request.
     */
    public DownloadRequest(Uri source) {
        // A null source is rejected up front, so getSourceUri never returns null.
        if (source == null) {
            throw new NullPointerException();
        }
        String scheme = source.getScheme();
        // The scheme comparison is case-sensitive, and a URI with no scheme is rejected as well.
        if (scheme == null || !(scheme.equals("http") || scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + source);
        }

        extras = new HashMap();
        sourceUri = source;
    }

    /**
     * Set the priority of the request, default is 2
     *
     * @param priority The priority of the request
     * @return This request for a fluent API
     */
    public final DownloadRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Set the destination of the request.
     *
     * @param destinationUri The destination Uri of the request.
     * @return This request for a fluent API
     */
    public final DownloadRequest setDestinationUri(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    /**
     * Set the DownloadListener callback
     *
     * @param callback callback to get notified of the download result
     * @return This request for a fluent API
     */
    public final DownloadRequest setCallback(DownloadListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Set the retry policy for the request.
     *
     * @param retryPolicy Sets the retry policy
     * @return This request for a fluent API
     */
    public final DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * @return The retry policy associated to this request
     */
    public final RetryPolicy getRetryPolicy() {
        // With no policy set, every call builds a new default policy. State such as the retry
        // count then lives only in the returned instance.
        return retryPolicy == null ? new RetryPolicy() : retryPolicy;
    }

    /**
     * This Request need to go through on a dispatcher
     *
     * @param dispatcher The DownloadDispatcher2 associated
     */
    final void setDispatcher(DownloadDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * @return The sequence number of this request.
     */
    final int getSequence() {
        return this.sequence;
    }

    /**
     * Sets the sequence number of this request.  Used by {@link DownloadDispatcher2}.
     */
    final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Return the callback
     *
     * @return The callback provided, can be null
     */
    final DownloadListener getCallback() {
        return callback;
    }

    @Override
    public final int compareTo(Object another) {
        // Throws ClassCastException if compared with anything other than a DownloadRequest.
        DownloadRequest other = (DownloadRequest) another;
        // Higher priority sorts first, and equal priorities fall back to the lower sequence.
        // Example: priorities 3 and 2 give -1, so the priority-3 request leads. At equal priority,
        // sequences 5 and 7 give -2.
        int result = this.priority == other.priority ? (this.sequence - other.sequence) : (other.priority - this.priority);
        return result;
    }

    public final Uri getSourceUri() {
        return sourceUri;
    }

    public final Uri getDestinationUri() {
        return destinationUri;
    }

    /**
     * Cancel the request
     */
    public final void cancel() {
        // Only sets the flag. The request is not removed from the dispatcher queue or from the
        // active set.
        this.canceled = true;
    }

    /**
     * Tell whether the request has been canceled
     *
     * @return Yes or No
     */
    public final boolean isCanceled() {
        return canceled;
    }

    /**
     * Returns the live map, not a copy.
     */
    final HashMap getExtras() {
        return extras;
    }

    /**
     * Should be called when the request is completed
     */
    final void finish() {
        // Requires setDispatcher to have run first, which addRequest does. Called before enqueue,
        // dispatcher is null and this throws.
        dispatcher.removeRequest(this);
    }
}
