/*
 * Holds one shared static array of two e objects, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ik {
    static final e[] a = new e[]{
            new il(e.a("")),
            new im(e.a(""))
    };

}
