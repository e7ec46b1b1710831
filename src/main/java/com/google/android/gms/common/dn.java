/*
 * Holds one static two-element e array, built once at class initialization from a do_ and a dp.
 */
package com.google.android.gms.common;

final class dn {

    static final e[] a = {new do_(e.a("")), new dp(e.a(""))};
}
