/*
 * Waits for the owner's first layout pass, then reapplies the current page once the owner has real
 * sizes.
 */
package com.talvelor.ui.cover.widget;

import android.view.ViewTreeObserver;

final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private PagedScrollLayout owner;

	LayoutListener(PagedScrollLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onGlobalLayout() {
		// Unregisters itself first so the page reset does not run again on every later layout
		// pass.
		owner.getViewTreeObserver().removeGlobalOnLayoutListener(
				owner.globalLayoutListener);
		owner.setCurrentPage(owner.currentPage);
	}
}
