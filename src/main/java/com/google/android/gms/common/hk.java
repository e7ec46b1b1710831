/*
 * Forwards its constructor bytes to fe, and its b override returns what e.a yields.
 */
package com.google.android.gms.common;

final class hk extends fe {
    hk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
