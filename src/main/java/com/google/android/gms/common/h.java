/*
 * Subclass of fe that forwards its constructor bytes to fe and overrides b to return e.a("").
 */
package com.google.android.gms.common;

final class h extends fe {

    h(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
