/*
 * The one- and two-argument constructors chain to the three-argument one, which reads the font
 * name from the XML attributes and applies it through TypefaceCache; setTypeface(String) can also
 * be called later with another name.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obsarel.weather.R;

/**
 * TextView whose font comes from the obsarel_weather_font attribute.
 */
public class StyleTextView extends TextView {
    public StyleTextView(Context context) {
        this(context, null);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray styleAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.StyleTextView);
        String typefaceName = styleAttrs
                .getString(R.styleable.StyleTextView_obsarel_weather_font);
        setTypeface(typefaceName);
        // The TypedArray is recycled only after the name has been read, returning it to the
        // framework.
        styleAttrs.recycle();
    }

    public void setTypeface(String typefaceName) {
        // A null or empty name leaves the current typeface in place.
        if (!TextUtils.isEmpty(typefaceName)) {
            setTypeface(TypefaceCache.getTypeface(getContext(), typefaceName));
        }
    }
}
