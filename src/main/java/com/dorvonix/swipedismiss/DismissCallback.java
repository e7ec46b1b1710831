/*
 * Notifies the list's owner of each dismissed item and, through SwipeDismissAdapter, of a swipe
 * starting.
 */
package com.dorvonix.swipedismiss;

import android.view.ViewGroup;

public interface DismissCallback {

	public void onItemDismissed(ViewGroup container, DismissPosition positions);
	
	public void onDismissed(ViewGroup container);
	
}
