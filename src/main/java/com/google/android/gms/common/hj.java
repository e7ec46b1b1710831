/*
 * Passes its constructor bytes up to fe and overrides b to return an e.a result.
 */
package com.google.android.gms.common;

final class hj extends fe {
    hj(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
