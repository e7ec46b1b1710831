/*
 * Passes its constructor bytes up to fe and overrides b so that it returns the byte array from
 * e.a.
 */
package com.google.android.gms.common;

final class fs extends fe {

    fs(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
