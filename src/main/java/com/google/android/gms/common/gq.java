/*
 * Subclass of fe that hands its byte array to the superclass and overrides b to return the bytes
 * from e.a.
 */
package com.google.android.gms.common;

final class gq extends fe {
   gq(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] b() {
      return e.a("");
   }
}
