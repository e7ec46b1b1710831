package com.talvelor.ui.cover.widget.charging;

import com.a.a.a;
import com.a.a.b;

/**
 * One callback starts the follow-up intro and another reports the content size.
 */
final class ClearAnimEndListener implements b {

    private ChargingClear clear;

    ClearAnimEndListener(ChargingClear instance) {
        clear = instance;
    }

    @Override
    public final void a(a animator) {
        // Arguments 1f and 1.04f give a slight 4% overshoot.
        ChargingClear.startIntro(clear, 1f, 1.04f, 0f, false);
    }

    @Override
    public final void b(a animator) {
        // no-op
    }

    @Override
    public final void c(a animator) {
        // The listener is optional. It receives the width and height through onProgress.
        if (clear.loadListener != null) {
            clear.loadListener.onProgress(clear.contentWidth, clear.contentHeight);
        }
    }

    @Override
    public final void d(a animator) {
        // no-op
    }
}
