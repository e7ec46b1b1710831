/*
 * Callback that receives the index of a newly selected item.
 */
package com.talvelor.ui.cover.widget;

public interface OnSelectedListener {
	void onSelected(int index);

}
