/*
 * Holds one static two-element e array, built once at class initialization from a dl and a dm.
 */
package com.google.android.gms.common;

final class dk {

    static final e[] a = {new dl(e.a("")), new dm(e.a(""))};
}
