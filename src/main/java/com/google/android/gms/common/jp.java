/*
 * Static two-element e array holding a jq and a jr, each built from e.a(""), filled once when the
 * class initializes.
 */
package com.google.android.gms.common;

final class jp {
    static final e[] a = {new jq(e.a("")), new jr(e.a(""))};
}
