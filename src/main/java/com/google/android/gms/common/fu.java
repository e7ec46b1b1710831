/*
 * Holds a static two-element e array, one fv and one fw, built once when fu is initialized.
 */
package com.google.android.gms.common;

final class fu {

    static final e[] a = new e[] {
            new fv(e.a("")),
            new fw(e.a(""))
    };
}
