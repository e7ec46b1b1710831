/*
 * One element type of jb's array: it forwards its bytes to fe, and b() returns e.a("").
 */
package com.google.android.gms.common;

final class jc extends fe {

    jc(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
