/*
 * Style-one clock widget. After the base class has found its children, it pushes its top margin
 * down by the status bar height on API 18 and above, sets the deliver view's text from a code
 * point, and makes that view follow the weather widget's visibility both now and on later changes.
 */
package com.talvelor.ui.cover.style;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.ScreenUtil;

/**
 * 风格一的Widget
 */
public class StyleWidgetFirst extends ClockWidgetLayout {
	TextView deliverView;

	public StyleWidgetFirst(Context context) {
		super(context);
	}

	public StyleWidgetFirst(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StyleWidgetFirst(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (Build.VERSION.SDK_INT >= 18) {
			// Changes the existing layout params in place, so the view must already carry
			// RelativeLayout params from inflation.
			LayoutParams params = (LayoutParams) getLayoutParams();
			params.topMargin += ScreenUtil.getStatusBarHeight(getContext());
		}
		deliverView = (TextView) findViewById(R.id.image_deliver);
		deliverView.setText(ScreenSaverUtils.codePointToString(61701));
		weatherWidget.setVisibilityListener(new WidgetVisibilityListener(this));
		deliverView.setVisibility(weatherWidget.getVisibility());
	}
}
