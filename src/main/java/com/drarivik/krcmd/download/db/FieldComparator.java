/*
 * Orders objects by a field named in a "name direction" string, reading the field by reflection
 * and comparing with its compareTo.
 */
package com.drarivik.krcmd.download.db;

import com.drarivik.krcmd.util.LogUtil2;

import java.lang.reflect.Field;
import java.util.Comparator;

/**
 * 字段比较
 * 
 */
public class FieldComparator implements Comparator {

	public static final int ORDER_DESC = 1;

	public static final int ORDER_ASC = 2;
	
	
	/** 排序方向 */
	private int order = ORDER_ASC;
	private String fieldName;

	/**
	 * Splits on single spaces and needs at least two parts, e.g. "size desc" sorts descending.
	 * Only an exact "desc" reverses, so "size DESC" stays ascending.
	 */
	FieldComparator(String orderStr) {
		String[] s = orderStr.split(" ");
		if (s == null || s.length == 0 || s.length < 2) {
			throw new RuntimeException("MyComp init error");
		}
		this.fieldName = s[0];
		if ("desc".equals(s[1])) {
			this.order = ORDER_DESC;
		}
		
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		int result = 0;
		try {
			Field f = arg0.getClass().getDeclaredField(fieldName);
			f.setAccessible(true);
			Object ft1 = f.get(arg0);
			Object ft2 = f.get(arg1);
			// A null or non-Comparable first value compares equal, as does any pair that throws.
			// Descending turns any positive result into -1 and any negative one into 1.
			if (ft1 instanceof Comparable) {
				result = ((Comparable) ft1).compareTo(ft2);
			} else {
				result = 0;
			}
			if (this.order == ORDER_DESC) {
				if (result > 0) {
					result = -1;
				} else if (result < 0) {
					result = 1;
				}
			}
		} catch (Exception e) {
			LogUtil2.log("DbUtils", "compare :" + e.getMessage());
		}
		return result;
	}

}
