package com.talvelor.ui.cover.style;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.widget.CoverWidget;

public final class StyleViewFactory {
	private CoverWidget currentWidget;
	private StyleType currentStyle = StyleType.FIRST;

	public final CoverWidget getWidget() {
		return currentWidget;
	}

	/**
	 * The widget is inflated only once. Later calls return it unchanged and ignore the container
	 * and listener passed in. It is inflated without attaching so it takes the container's layout
	 * params, then added first, so the covers shown in lock_dialogLayout lie above it.
	 */
	public final CoverWidget createWidget(ViewGroup container,
			View.OnClickListener clickListener) {
		if (currentWidget == null) {
			if (currentWidget != null) {
				container.removeView(currentWidget.getView());
			}
			
			int layoutID;
			
			switch(currentStyle) {
			case FIRST:
				layoutID = R.layout.locker_style1;
				break;
			default:
				layoutID = R.layout.locker_style1;
				break;
			}
			
			currentWidget = (CoverWidget) LayoutInflater.from(
					container.getContext()).inflate(layoutID, container, false);
			container.addView(currentWidget.getView(), 0);
			currentWidget.setOnClickListener2(clickListener);
		}
		return currentWidget;
	}

	@SuppressWarnings("deprecation")
	public final void refresh() {
		if (currentWidget != null) {
			currentWidget.show();
		}
	}
}
