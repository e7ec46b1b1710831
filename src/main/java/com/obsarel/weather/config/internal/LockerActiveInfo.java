/*
 * Holds the content URI and application label of one app found by LockerActiveReceiverQuery; its
 * setters are package-private, so only that package fills it.
 */
package com.obsarel.weather.config.internal;

import android.net.Uri;

public final class LockerActiveInfo {
    private Uri uri;
    private String label;

    void setUri(Uri uri) {
        this.uri = uri;
    }

    void setLabel(String label) {
        this.label = label;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
