/*
 * Subclass of fe that forwards its constructor bytes to super; b() returns e.a("") and does not
 * read them.
 */
package com.google.android.gms.common;

final class ia extends fe {

    ia(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return e.a("");
    }
}
