/*
 * Listener for scroll progress, the selected index and page count changes.
 */
package com.talvelor.ui.cover.widget;

public interface OnWidgetProgressListener {

	void onProgress(float progress);

	void onIndexSelected(int i);

	void onSizeChanged(int pageCount);
}
