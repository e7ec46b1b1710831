/*
 * Final fe subclass that passes its bytes to fe's constructor, with b() overridden to return e.a
 * of an empty string.
 */
package com.google.android.gms.common;

final class jm extends fe {
    jm(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
