package com.google.android.gms.common;

final class r {
  static final e[] a = new e[] { new s(e.a("")), new t(e.a("")) };
}
