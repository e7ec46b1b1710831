/*
 * Declares a package-private class with no fields or methods.
 */
package com.eltavio.standard.location;

class EmptyLocationHolder {
}
