/*
 * Hands its constructor bytes to fe, and its b override returns the output of e.a.
 */
package com.google.android.gms.common;

final class hm extends fe {
    hm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
