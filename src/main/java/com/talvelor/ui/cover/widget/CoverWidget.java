package com.talvelor.ui.cover.widget;

import android.view.View;

/**
 * A widget shown on the cover, with its own view, click listener and visibility.
 */
public interface CoverWidget extends WidgetLifecycle {

	View getView();

	void setOnClickListener2(View.OnClickListener onClickListener);

	boolean isShown();

	void show();
	
	void hide();

	/**
	 * Lays the widget out again once it has a real height.
	 */
	void resetScroll();
}
