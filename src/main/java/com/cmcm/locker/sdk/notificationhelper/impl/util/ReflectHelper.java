/*
 * Reads fields and calls methods by name through reflection after forcing them accessible.
 * Failures are printed or swallowed, and null is returned instead.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectHelper {
	// Walks up the class hierarchy until the field is found
	public static Object getFieldValue(Object object, String fieldName) {
		Object ret = null;
		Class<?> clz = object.getClass();
		// The search stops before Object itself, and any exception, including one from get, moves
		// it to the superclass. A missing field and a null value both return null.
		while (clz != java.lang.Object.class) {
			try {
				Field field = clz.getDeclaredField(fieldName);
				field.setAccessible(true);
				ret = field.get(object);
				break;
			} catch (Exception e) {
				clz = clz.getSuperclass();
			}
		}
		return ret;
	}

	public static Object invokeMethod(Object object, String methodName,
			Class[] parameterTypes, Object[] args) {
		Object ret = null;
		Class<?> clz = object.getClass();
		try {

			// getDeclaredMethod searches only the object's own class, not its superclasses.
			// Failures and void methods both return null.
			Method method = clz.getDeclaredMethod(methodName, parameterTypes);
			method.setAccessible(true);
			ret = method.invoke(object, args);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
