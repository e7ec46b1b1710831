/*
 * Holds one shared static array of two e objects; jc is one of its element types.
 */
package com.google.android.gms.common;

final class jb {
    static final e[] a = new e[]{
            new jc(e.a("")),
            new jd(e.a(""))
    };

}
