/*
 * Pairs a dismissed item's position with whether its removal was animated, and orders these pairs
 * by position.
 */
package com.dorvonix.swipedismiss;

public class DismissPosition implements Comparable {
	
	int position;
	boolean animated;
	
	public DismissPosition(int position, boolean animated) {
		this.position = position;
		this.animated = animated;
	}
	
	public int getPosition() {
		return position;
	}
	
	public int comparePosition(DismissPosition another) {
		// Subtraction sorts ascending: position 2 against 5 gives -3, so 2 comes first.
		return this.position - another.position;
	}
	
	public boolean isAnimated() {
		return this.animated;
	}

	@Override
	public int compareTo(Object another) {
		return comparePosition((DismissPosition) another);
	}
}
