/*
 * Holds one shared static array of two e objects, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ih {
    static final e[] a = new e[]{
            new ii(e.a("")),
            new ij(e.a(""))
    };

}
