/*
 * Shows today's temperature and a weather icon, inflating a layout chosen by attribute
 * (locker_widget_weather_layout by default) into itself. refresh takes the first day from
 * WeatherDataManager's fetcher. With no data it hides itself, as INVISIBLE or GONE depending on
 * keep_layout. Otherwise it fills in the text and icon. In both cases it tells visibilityListener
 * the visibility it chose. The icon resource comes from passing the weather type's icon id through
 * WeatherIconMapper.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.talvelor.ui.cover.style.WeatherIconMapper;
import com.talvelor.ui.cover.support.IconMapper;

public class WeatherWidget extends RelativeLayout {
    private TextView temperatureText;
    private ImageView iconView;

    private boolean showDescription = false;
    private boolean refreshing = false;
    private IconMapper iconMapper;
    private int timeZone;

    private int layoutId;
    private boolean keepLayout;

    public WeatherWidget(Context context) {
        this(context, null);
    }

    public WeatherWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeatherWidget);
        this.timeZone = ta.getInt(R.styleable.WeatherWidget_timeZone, 0);
        // A custom layout must contain views with the ids temperature_text and weather_icon,
        // because refresh writes to both without checking for null.
        this.layoutId = ta.getResourceId(R.styleable.WeatherWidget_ss_layout, R.layout.locker_widget_weather_layout);
        ta.getInt(R.styleable.WeatherWidget_ss_mode, 0);
        // Defaults to true, so the description is shown unless the attribute sets it to false.
        this.showDescription = ta.getBoolean(R.styleable.WeatherWidget_hasDescription, true);
        // When true, missing data leaves the widget INVISIBLE, so it keeps its space, rather than
        // GONE.
        this.keepLayout = ta.getBoolean(R.styleable.WeatherWidget_keep_layout, false);
        ta.recycle();

        iconMapper = new WeatherIconMapper();
        // Inflating with this view as the root attaches the layout's views directly as children.
        inflate(getContext(), layoutId, this);
        bindViews();
    }

    /**
     * The listener receives a View visibility constant (VISIBLE, INVISIBLE or GONE) through
     * onSelected.
     */
    private void notifyVisibility(int visible) {
        if (visibilityListener != null) {
            visibilityListener.onSelected(visible);
        }
    }

    private void bindViews() {
        temperatureText = (TextView) this.findViewById(R.id.temperature_text);
        iconView = (ImageView) this.findViewById(R.id.weather_icon);
        this.findViewById(R.id.image_deliver);
    }

    public final void refresh() {
        refreshing = false;

        // Binds again if the views were not found earlier.
        if (iconView == null) {
            bindViews();
        }

        WeatherDailyData[] weatherData = null;
        WeatherDailyData dayData = null;
        final IWeatherDataFetcher weatherDataFetcher = WeatherDataManager.getInstance().getWeatherDataFetcher();
        if (weatherDataFetcher != null) {
            // Requests a single day and uses only element 0. A null fetcher, a null array and an
            // empty array all end up on the no-data path.
            weatherData = weatherDataFetcher.getWeatherSevenDaysData(1);
            if (weatherData != null && weatherData.length > 0) {
                dayData = weatherData[0];
            }
        }
        WeatherDataManager.getInstance()
                .getWeatherSettingDataFetcher()
                .getIsFahrenheit();
        WeatherDataManager.getInstance().getWeatherSettingDataFetcher();

        if (dayData == null) {
            int visibility = this.keepLayout ? View.INVISIBLE : View.GONE;
            // The icon is cleared so a stale image does not reappear when the widget is shown
            // again.
            iconView.setImageDrawable(null);
            this.setVisibility(visibility);
            notifyVisibility(visibility);
        } else {
            this.setVisibility(View.VISIBLE);

            notifyVisibility(View.VISIBLE);

            final int temperature = dayData.getTemperatureNow();
            final KWeatherType type = dayData.getWeatherType();

            // With a description the text reads as the weather description, a space, then the
            // temperature formatted with false. Without one it is only the temperature formatted
            // with true.
            if (this.showDescription) {
                String s = ScreenSaverUtils
                        .formatTemperature(temperature, false);
                temperatureText.setText(new StringBuilder()
                        .append(type.getWeatherDesc()).append(" ")
                        .append(s));
            } else {
                String s = ScreenSaverUtils
                        .formatTemperature(temperature, true);
                temperatureText.setText(s);
            }
            final int iconResId = type.getWeatherIcon();
            // The weather type's icon id is turned into a drawable resource through the mapper.
            iconView.setImageResource(iconMapper.getIconResId(iconResId));
        }
    }

    private OnSelectedListener visibilityListener;

    /**
     * May be null; notifyVisibility checks before calling it.
     */
    public final void setVisibilityListener(OnSelectedListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

}
