/*
 * Holds one shared static array of four e objects, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ic {
    static final e[] a = new e[]{
            new id(e.a("")),
            new ie(e.a("")),
            new if_(e.a("")),
            new ig(e.a(""))
    };

}
