/*
 * Bridges the ad's listener interface to a plain Runnable: b(boolean) runs the callback handed
 * over in NativeAdWrapper.registerViewForInteraction and returns false whatever its argument,
 * while a(boolean) does nothing.
 */
package com.alterel.screensaversdk.screensaver.ad;

import com.cmcm.adsdk.nativead.h;

class ClickListenerAdapter implements h {

    final NativeAdWrapper wrapper;
    final Runnable callback;

    ClickListenerAdapter(NativeAdWrapper wrapper, Runnable callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void a(boolean b) {
    }

    @Override
    public boolean b(boolean done) {
        callback.run();
        return false;
    }
}
