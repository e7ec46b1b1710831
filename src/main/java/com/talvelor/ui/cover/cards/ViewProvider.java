/*
 * Base view source whose getView returns null unless a subclass overrides it.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;

public class ViewProvider {
	
	public View getView() {
		return null;
	}
}
