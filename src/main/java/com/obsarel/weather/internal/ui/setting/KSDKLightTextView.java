/*
 * TextView that applies the sans-serif-light typeface at construction. The shorter constructors,
 * including the two-argument one used for XML inflation, chain to the three-argument one, so every
 * path sets the typeface.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class KSDKLightTextView extends TextView {
	public KSDKLightTextView(Context context) {
		this(context, null);
	}

	public KSDKLightTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KSDKLightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		settypeface();
	}

	/**
	 * Applies the light sans-serif typeface.
	 */
	private void settypeface() {

		setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

	}
}
