/*
 * Title bar that inflates its inner header layout into itself on construction and shows a title in
 * that layout's text view. Each setTitle call also registers a TitleEllipsizeListener on the text
 * view's global layout.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsarel.weather.R;

/**
 * 标题栏显示
 * 
 * 
 */
public class KTitleBarLayout extends RelativeLayout {

	public KTitleBarLayout(Context context) {
		this(context, null);
	}

	public KTitleBarLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KTitleBarLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		View.inflate(getContext(), R.layout.obsarel_weather_layout_setting_header_inner, this);
	}

	/**
	 * 设置标题
	 * 
	 * @param resid
	 *            标题资源ID
	 */
	public void setTitle(int resid) {
		// Resolves the string resource, then defers to the CharSequence overload.
		setTitle(getResources().getString(resid));
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题文字
	 */
	public void setTitle(CharSequence title) {
		final TextView textView = (TextView) findViewById(R.id.tv_title_bar_text);
		textView.getViewTreeObserver().addOnGlobalLayoutListener(
				new TitleEllipsizeListener(this, textView));
		// A null or empty title leaves the current text in place.
		if (!TextUtils.isEmpty(title)) {
			textView.setText(title);
		}
	}
}
