/*
 * Shares one static e array, built once at class initialization from an el then an em.
 */
package com.google.android.gms.common;

final class ek {

    static final e[] a = {
            new el(e.a("")),
            new em(e.a(""))
    };
}
