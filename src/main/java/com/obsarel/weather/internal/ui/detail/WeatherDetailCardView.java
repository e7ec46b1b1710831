/*
 * Card that shows four readings, each as a value and a description: apparent temperature,
 * humidity, a pressure reading held in the fields named visibility, and UV index. onFinishInflate
 * looks up every child view, so bindData and the two ellipsize setters work only after inflation.
 * bindData treats −100 as a missing reading and shows "-- --" with an empty description.
 * setEllipsizeEnd and setMarqueeEllipsize switch the same nine text views between end truncation
 * and marquee scrolling.
 */
package com.obsarel.weather.internal.ui.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.ui.LifeIndexFormatter;
import com.obsarel.weather.internal.ui.WeatherDisplayUtils;

public class WeatherDetailCardView extends LinearLayout {

    private TextView temperatureValueView;
    private MarqueeTextView temperatureWarmView;
    private MarqueeTextView temperatureTextView;
    private MarqueeTextView humiditySuitableView;
    private TextView humidityValueView;
    private MarqueeTextView humidityTextView;
    private TextView visibilityValueView;
    private MarqueeTextView visibilityWarmingView;
    private MarqueeTextView visibilityTextView;
    private MarqueeTextView uvSafeView;
    private TextView uvValueView;
    private MarqueeTextView uvTextView;
    private Context context;

    /**
     * These hold the last values passed to bindData, with −100 meaning missing.
     */
    private int temperature;
    private int humidity;
    private int visibility;
    private int uvIndex;

    public WeatherDetailCardView(Context context) {
        super(context);
        this.context = context;
    }

    public WeatherDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WeatherDetailCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Sets end truncation on the four descriptions, the four labels and the pressure value view.
     * The other three value views keep their layout setting.
     */
    public void setEllipsizeEnd() {
        temperatureWarmView.setEllipsize(TextUtils.TruncateAt.END);
        humiditySuitableView.setEllipsize(TextUtils.TruncateAt.END);
        visibilityWarmingView.setEllipsize(TextUtils.TruncateAt.END);
        uvSafeView.setEllipsize(TextUtils.TruncateAt.END);
        visibilityValueView.setEllipsize(TextUtils.TruncateAt.END);
        temperatureTextView.setEllipsize(TextUtils.TruncateAt.END);
        humidityTextView.setEllipsize(TextUtils.TruncateAt.END);
        visibilityTextView.setEllipsize(TextUtils.TruncateAt.END);
        uvTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The float reading is truncated to whole units before it is shown. For example, 1013.7
     * becomes 1013.
     */
    public void bindData(int temperature, int humidity, float visibility, int uvIndex) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.visibility = (int) visibility;
        this.uvIndex = uvIndex;
        // 显示体感温度
        if (this.temperature != -100) {
            temperatureValueView.setText(WeatherDisplayUtils.formatTemperatureWithUnit(this.temperature, true));
            String describeTemperature = LifeIndexFormatter.describeTemperature(this.temperature);
            temperatureWarmView.setText(describeTemperature);
            // Descriptions shorter than 10 characters are right-aligned, and longer ones start at
            // the left edge.
            if (describeTemperature.length() < 10) {
                temperatureWarmView.setGravity(Gravity.RIGHT);
            } else {
                temperatureWarmView.setGravity(Gravity.LEFT);
            }
        } else {
            // 显示"-- --"
            temperatureValueView.setText(String.valueOf("-- --"));
            temperatureWarmView.setText("");
            temperatureWarmView.setGravity(Gravity.RIGHT);
        }

        // 显示湿度
        if (this.humidity >= 0 && this.humidity != -100 && this.temperature != -100) {
            humidityValueView.setText(LifeIndexFormatter.formatHumidity(this.humidity));
            String describeHumidity = LifeIndexFormatter.describeHumidity(this.temperature, this.humidity);
            humiditySuitableView.setText(describeHumidity);
            if (describeHumidity.length() < 10) {
                humiditySuitableView.setGravity(Gravity.RIGHT);
            } else {
                humiditySuitableView.setGravity(Gravity.LEFT);
            }
        } else {
            // 显示"-- --"
            humiditySuitableView.setText("");
            humidityValueView.setText(String.valueOf("-- --"));
            humiditySuitableView.setGravity(Gravity.RIGHT);
        }

        // 显示气压
        if (this.visibility != -100 && this.visibility >= 0) {
            // Shown as the whole number followed by the unit string from resources.
            visibilityValueView.setText(this.visibility + context.getResources().getString(R.string.obsarel_weather_detail_pressure_unit));
            String describeVisibility = LifeIndexFormatter.describeVisibility((float) this.visibility);
            visibilityWarmingView.setText(describeVisibility);
            if (describeVisibility.length() < 10) {
                visibilityWarmingView.setGravity(Gravity.RIGHT);
            } else {
                visibilityWarmingView.setGravity(Gravity.LEFT);
            }
        } else {
            // 显示"-- --"
            visibilityValueView.setText(String.valueOf("-- --"));
            visibilityWarmingView.setText("");
            visibilityWarmingView.setGravity(Gravity.RIGHT);
        }


        // 显示紫外线指数
        if (this.uvIndex != -100) {
            uvValueView.setText(LifeIndexFormatter.formatUvIndex(this.uvIndex));
            String describeUv = LifeIndexFormatter.describeUv(this.uvIndex);
            uvSafeView.setText(describeUv);
            if (describeUv.length() < 10) {
                uvSafeView.setGravity(Gravity.RIGHT);
            } else {
                uvSafeView.setGravity(Gravity.LEFT);
            }
        } else {
            // 显示"-- --"
            uvSafeView.setText("");
            uvValueView.setText(String.valueOf("-- --"));
            uvSafeView.setGravity(Gravity.RIGHT);
        }

    }

    /**
     * Sets marquee scrolling on the same nine views. The MarqueeTextView ones scroll because they
     * always report focus.
     */
    public void setMarqueeEllipsize() {
        temperatureWarmView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        humiditySuitableView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        visibilityWarmingView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        uvSafeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        visibilityValueView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        temperatureTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        humidityTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        visibilityTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        uvTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        temperatureWarmView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_temperature_warm);
        temperatureValueView= (TextView) findViewById(R.id.obsarel_weather_card_detail_view_temperature_temp);
        temperatureTextView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_temperature_text);
        humiditySuitableView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_humidity_suitable);
        humidityValueView = (TextView) findViewById(R.id.obsarel_weather_card_detail_view_humidity_per);
        humidityTextView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_humidity_text);
        visibilityValueView = (TextView) findViewById(R.id.obsarel_weather_card_detail_view_visibility_km);
        visibilityWarmingView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_visibility_warming);
        visibilityTextView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_visibility_text);
        uvSafeView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_uv_safe);
        uvValueView = (TextView) findViewById(R.id.obsarel_weather_card_detail_view_uv_per);
        uvTextView = (MarqueeTextView) findViewById(R.id.obsarel_weather_card_detail_view_uv_text);
    }
}
