package com.google.android.gms.common;

/**
 * Subclass of fe that forwards its constructor bytes to fe and overrides b to return e.a("").
 */
final class hg extends fe {

    hg(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
