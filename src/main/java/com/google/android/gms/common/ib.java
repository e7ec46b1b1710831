/*
 * Same shape as ia: constructor bytes go to fe, and b() returns e.a("") without using them.
 */
package com.google.android.gms.common;

final class ib extends fe {

    ib(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
