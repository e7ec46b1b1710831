/*
 * Null-safe equality: true when both are the same reference or null, else first.equals(second).
 */
package com.cmcm.support.collect;

public class ObjectUtils {


	public static boolean equalsNullSafe(final Object first, final Object second) {
		return first == second || (first != null && first.equals(second));
	}
}
