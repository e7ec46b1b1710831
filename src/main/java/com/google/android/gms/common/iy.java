/*
 * Holds one shared static array of two e objects, built once when the class initializes.
 */
package com.google.android.gms.common;

final class iy {
    static final e[] a = new e[]{
            new iz(e.a("")),
            new ja(e.a(""))
    };

}
