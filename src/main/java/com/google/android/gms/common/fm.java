/*
 * Passes its constructor bytes up to fe and overrides b so that it returns the byte array produced
 * by e.a.
 */
package com.google.android.gms.common;

final class fm extends fe {

    fm(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
