/*
 * Passes its byte array up to fe and overrides b with the result of e.a.
 */
package com.google.android.gms.common;

final class di extends fe {

    di(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        // Each call runs e.a again, because this class caches nothing.
        return e.a("");
    }
}
