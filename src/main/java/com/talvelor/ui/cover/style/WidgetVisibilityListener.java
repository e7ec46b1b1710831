/*
 * Forwards each visibility value it is given to the style-one widget's deliver view, keeping it in
 * step with the weather widget.
 */
package com.talvelor.ui.cover.style;

import com.talvelor.ui.cover.widget.OnSelectedListener;

final class WidgetVisibilityListener implements OnSelectedListener {
	private StyleWidgetFirst widget;

	WidgetVisibilityListener(StyleWidgetFirst widget) {
		this.widget = widget;
	}

	@Override
	public final void onSelected(int selected) {
		widget.deliverView.setVisibility(selected);
	}
}
