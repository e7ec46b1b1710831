package com.google.android.gms.common;

/**
 * Subclass of fe that forwards its bytes to the superclass and overrides b with e.a on a string
 * literal.
 */
final class hr extends fe {
   hr(byte[] bytes) {
      super(bytes);
   }

   @Override
   protected byte[] b() {
      return e.a("");
   }
}
