package com.talvelor.ui.cover;

import com.a.a.a;
import com.a.a.c;

/**
 * The ShimmerTextBase argument is not stored, and the overridden callback does nothing.
 */
final class FadeListenerAdapter extends c {

    FadeListenerAdapter(ShimmerTextBase shimmerTextBase) {
        super();
    }

    @Override
    public final void a(a animator) {
        // Nothing to do for this animation event
    }
}
