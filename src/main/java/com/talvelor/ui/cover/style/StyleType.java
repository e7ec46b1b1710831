package com.talvelor.ui.cover.style;

/**
 * The clock widget styles; only the first one has a layout (locker_style1).
 */
public enum StyleType {
	/**
	 * The sole constant, so ordinal 0 and the only value of values().
	 */
	FIRST
}
