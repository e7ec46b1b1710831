/*
 * Reads an Android system property by reflection on the hidden
 * android.os.SystemProperties.get(String, String), loading that class through the Context stored
 * in DeviceInfo.
 */
package com.cmcm.common.dump;

import java.lang.reflect.Method;

public class SystemPropertyReader {
	public static String getSystemProperty(String prop, String valDefault) {
		String val = valDefault;
		try {
			ClassLoader cl = DeviceInfo.getContext().getClassLoader();
			Class<?> SystemProperties = cl
					.loadClass("android.os.SystemProperties");
			Method getIntMethod = SystemProperties.getMethod("get",
					new Class<?>[] { String.class, String.class });

			Object[] params = new Object[2];
			params[0] = new String(prop);
			params[1] = new String(valDefault);

			val = (String) getIntMethod.invoke(SystemProperties, params);
		} catch (IllegalArgumentException e) {
			// IllegalArgumentException reaches the caller; any other failure, such as a missing
			// class, method or Context, returns valDefault.
			throw e;
		} catch (Exception e) {
			val = valDefault;
		}
		return val;
	}
}
