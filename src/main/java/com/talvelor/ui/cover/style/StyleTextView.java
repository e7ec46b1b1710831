/*
 * TextView that takes its typeface from a font asset path given in the StyleTextView font
 * attribute, loading it through TypefaceCache; applyFont does the same for a path set from code
 * and ignores null.
 */
package com.talvelor.ui.cover.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.talvelor.ui.cover.TypefaceCache;

/**
 * 锁屏默认字体
 */
public class StyleTextView extends TextView {
    private static final int[] ATTRIBUTES = new int[] {
            android.R.attr.typeface,
    };

    public StyleTextView(Context context) {
        this(context, null);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The typed array is recycled after the font string is read; without the attribute the
        // default typeface stays.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StyleTextView);
        String font = a.getString(R.styleable.StyleTextView_font);
        if (font != null) {
            applyFont(font);
        }
        a.recycle();
    }

    public final void applyFont(String assetFilePath) {
        if (assetFilePath != null) {
            Typeface typeface = TypefaceCache.loadTypeface(getContext(), assetFilePath);
            setTypeface(typeface);
        }
    }
}
