/*
 * Decides, from an item's id and position, whether that item may be dismissed.
 */
package com.dorvonix.swipedismiss;

public interface DismissFilter {
	
	public boolean canDismiss(long id, int position);
	
}
