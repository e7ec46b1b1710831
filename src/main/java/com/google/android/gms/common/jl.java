/*
 * Final fe subclass that hands its byte array to fe, with b() overridden to return e.a of an empty
 * string.
 */
package com.google.android.gms.common;

final class jl extends fe {
    jl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
