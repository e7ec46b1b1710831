/*
 * Final fe subclass that passes its byte array to fe's constructor, with b() overridden to return
 * e.a of an empty string.
 */
package com.google.android.gms.common;

final class jd extends fe {
    jd(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
