/*
 * Forwards constructor bytes to fe and overrides b() to return e.a's result.
 */
package com.google.android.gms.common;

final class z extends fe {
  z(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected final byte[] b() {
    return e.a("");
  }
}
