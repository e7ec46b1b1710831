/*
 * Plain view whose constructors chain to the three-argument form; it takes the shared
 * WeatherAnimManager instance at construction, and its onDraw does only the View drawing.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.obsarel.weather.internal.ui.anim.WeatherAnimManager;

public class WeatherAnimHostView extends View {
    private WeatherAnimManager animManager = WeatherAnimManager.getInstance();

    public WeatherAnimHostView(Context context) {
        this(context, null);
    }

    public WeatherAnimHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherAnimHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
