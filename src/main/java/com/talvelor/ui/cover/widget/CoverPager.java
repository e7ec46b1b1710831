/*
 * Page source that reports how many pages it has and accepts a callback.
 */
package com.talvelor.ui.cover.widget;

public interface CoverPager {

	int getCount();

	void setCallback(WidgetCallback callback);
}
