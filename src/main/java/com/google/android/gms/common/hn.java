/*
 * Subclass of fe that passes its constructor bytes to the superclass and overrides b to return the
 * result of e.a on a string literal.
 */
package com.google.android.gms.common;

final class hn extends fe {
   hn(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] b() {
      return e.a("");
   }
}
