/*
 * Callback an AdViewMessage carries to put a placement's ad image into an ImageView.
 */
package com.talvelor.cover.data;

import android.widget.ImageView;

public interface ImageBinder {
    boolean bind(final ImageView view, final int placeId);
}
