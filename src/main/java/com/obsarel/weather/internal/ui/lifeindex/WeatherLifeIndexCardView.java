/*
 * A LinearLayout for a life-index card with a title, four icons, four row labels and four advice
 * texts, in one of three styles: 0 life, 1 sports, 2 outdoor. onFinishInflate caches the child
 * views. setContext must come before setStyle, which fills the title, icons and labels only when a
 * context is set, and before updateValues, which reads a string resource through it. updateValues
 * turns raw weather values into four advice strings through LifeIndexFormatter, and the style
 * decides which four. endEllipsis and marqueeEllipsis switch all eight texts between end
 * truncation and marquee scrolling.
 */
package com.obsarel.weather.internal.ui.lifeindex;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.ui.LifeIndexFormatter;
import com.obsarel.weather.internal.ui.StyleTextView;
import com.obsarel.weather.internal.ui.detail.MarqueeTextView;

public class WeatherLifeIndexCardView extends LinearLayout {

    /**
     * The sportText views hold the fixed row labels that setStyle writes for every style.
     */
    private MarqueeTextView sportText1;
    private MarqueeTextView sportText2;
    private MarqueeTextView sportText3;
    private MarqueeTextView sportText4;
    /**
     * The warmingText views hold the computed advice strings that updateValues writes.
     */
    private MarqueeTextView warmingText1;
    private MarqueeTextView warmingText2;
    private MarqueeTextView warmingText3;
    private MarqueeTextView warmingText4;
    private StyleTextView titleView;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    /**
     * Selects the title, icons, labels and advice shown. Any value other than 0, 1 or 2 falls to
     * the empty default branch in both setStyle and updateValues, so nothing changes.
     */
    private int style;
    /**
     * Null until setContext. setStyle does nothing beyond storing the style while it is null, and
     * updateValues dereferences it without a check.
     */
    private Context context = null;

    public WeatherLifeIndexCardView(Context context) {
        super(context);
    }

    public WeatherLifeIndexCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public WeatherLifeIndexCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets end truncation on all eight texts, which stops any marquee. LifeIndexCard calls this
     * from onResume.
     */
    public void endEllipsis() {
        this.warmingText1.setEllipsize(TextUtils.TruncateAt.END);
        this.warmingText2.setEllipsize(TextUtils.TruncateAt.END);
        this.warmingText3.setEllipsize(TextUtils.TruncateAt.END);
        this.warmingText4.setEllipsize(TextUtils.TruncateAt.END);
        this.sportText1.setEllipsize(TextUtils.TruncateAt.END);
        this.sportText2.setEllipsize(TextUtils.TruncateAt.END);
        this.sportText3.setEllipsize(TextUtils.TruncateAt.END);
        this.sportText4.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * LifeIndexCard passes -100 for numbers it could not read and null for the wind string. These
     * go to the formatter unchanged, and each style uses only some of them.
     */
    public void updateValues(int weatherCode, int temperature, int humidity, String kphBeaufort, float vkm,
            int currentTemp, int lowTemp, int wd, float pmb, int uvi) {

        // wbft stays -100 unless the formatted Beaufort string is non-empty. Integer.parseInt
        // throws NumberFormatException if that string is not a plain integer, so it must hold
        // nothing but the number.
        int wbft = -100;
        String beaufortStr = LifeIndexFormatter.formatWindBeaufort(kphBeaufort,
                context.getResources().getString(R.string.obsarel_wind_speed_beaufort_unit));
        if (!TextUtils.isEmpty(beaufortStr)) {
            wbft = Integer.parseInt(beaufortStr);
        }

        // All three styles write the same four advice rows, so a later call with another style
        // fully replaces the earlier advice.
        switch (this.style) {
            case 0: // 生活指数
                String carWashing = LifeIndexFormatter.carWashingAdvice(weatherCode);
                this.warmingText1.setText(carWashing);

                String clothDrying = LifeIndexFormatter.clothDryingAdvice(weatherCode);
                this.warmingText2.setText(clothDrying);

                String makeup = LifeIndexFormatter.makeupAdvice(temperature);
                this.warmingText3.setText(makeup);

                String airControl = LifeIndexFormatter.airControlAdvice(temperature, humidity);
                this.warmingText4.setText(airControl);
                break;
            case 1: // 运动指数
                // Jogging advice draws on visibility, current temperature, Beaufort wind level,
                // weather code and humidity.
                String jogging = LifeIndexFormatter.joggingAdvice(vkm, currentTemp, wbft, weatherCode, humidity);
                this.warmingText1.setText(jogging);

                String hiking = LifeIndexFormatter.hikingAdvice(currentTemp, humidity, weatherCode);
                this.warmingText2.setText(hiking);

                // Fishing advice uses the day's high and low, the weather code, wind level, wd and
                // pressure.
                String fishing = LifeIndexFormatter.fishingAdvice(temperature, lowTemp, weatherCode, wbft, wd, pmb);
                this.warmingText3.setText(fishing);

                String swimming = LifeIndexFormatter.swimmingAdvice(currentTemp, humidity);
                this.warmingText4.setText(swimming);
                break;
            case 2: // 户外指数
                String umbrella = LifeIndexFormatter.umbrellaAdvice(weatherCode);
                this.warmingText1.setText(umbrella);

                // Sunblock advice depends only on the UV index, which the card reads from the
                // first hourly entry.
                String sunblock = LifeIndexFormatter.sunblockAdvice(uvi);
                this.warmingText2.setText(sunblock);

                String cloth = LifeIndexFormatter.clothAdvice(temperature, lowTemp, humidity);
                this.warmingText3.setText(cloth);

                // Shopping advice uses the weather code, current temperature and wind level.
                String shopping = LifeIndexFormatter.shoppingAdvice(weatherCode, currentTemp, wbft);
                this.warmingText4.setText(shopping);
                break;
            default: ;
        }
    }

    /**
     * Sets marquee scrolling on all eight texts so long labels and advice scroll rather than
     * truncate. LifeIndexCard calls this from onShow and undoes it with endEllipsis on resume.
     */
    public void marqueeEllipsis() {
        this.warmingText1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.warmingText2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.warmingText3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.warmingText4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.sportText1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.sportText2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.sportText3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.sportText4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * Caches every child view by id once inflation finishes. setStyle, updateValues and both
     * ellipsis methods use these fields without null checks, so they need inflation to have
     * completed.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = ((StyleTextView) findViewById(R.id.weather_life_index_title));
        this.imageView1 = ((ImageView) findViewById(R.id.weather_life_index_image_1));
        this.imageView2 = ((ImageView) findViewById(R.id.weather_life_index_image_2));
        this.imageView3 = ((ImageView) findViewById(R.id.weather_life_index_image_3));
        this.imageView4 = ((ImageView) findViewById(R.id.weather_life_index_image_4));
        this.warmingText1 = ((MarqueeTextView) findViewById(R.id.weather_life_index_warming_1));
        this.warmingText2 = ((MarqueeTextView) findViewById(R.id.weather_life_index_warming_2));
        this.warmingText3 = ((MarqueeTextView) findViewById(R.id.weather_life_index_warming_3));
        this.warmingText4 = ((MarqueeTextView) findViewById(R.id.weather_life_index_warming_4));
        this.sportText1 = ((MarqueeTextView) findViewById(R.id.weather_life_index_sport_1));
        this.sportText2 = ((MarqueeTextView) findViewById(R.id.weather_life_index_sport_2));
        this.sportText3 = ((MarqueeTextView) findViewById(R.id.weather_life_index_sport_3));
        this.sportText4 = ((MarqueeTextView) findViewById(R.id.weather_life_index_sport_4));
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the style and, if a context is set, writes the matching title, four icons and four
     * row labels. In the shown code it is called once from LifeIndexCard.onViewCreated, right
     * after setContext. Called before setContext, it only stores the style, and the static parts
     * keep their inflated content.
     */
    public void setStyle(int style) {
        this.style = style;
        if (this.context != null) {
            switch (this.style) {
                // Each case sets the same nine views from its own resource set, so a later call
                // with another style replaces them all.
                case 0: // 生活指数
                    this.titleView.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_life));
                    this.imageView1.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_carwashing)));
                    this.imageView2.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_clothdrying)));
                    this.imageView3.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_makeup)));
                    this.imageView4.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_aircontrol)));
                    this.sportText1.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_life_car_washing));
                    this.sportText2.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_life_cloth_drying));
                    this.sportText3.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_life_make_up));
                    this.sportText4.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_life_air_control));
                    break;
                case 1: // 运动指数
                    this.titleView.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_sports));
                    this.imageView1.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_jogging)));
                    this.imageView2.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_hiking)));
                    this.imageView3.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_fishing)));
                    this.imageView4.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_swimming)));
                    this.sportText1.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_sports_jogging));
                    this.sportText2.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_sports_climbing));
                    this.sportText3.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_sports_fishing));
                    this.sportText4.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_sports_swimming));
                    break;
                case 2: // 户外指数
                    this.titleView.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_outdoor));
                    this.imageView1.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_umbrella)));
                    this.imageView2.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_sunblock)));
                    this.imageView3.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_cloth)));
                    this.imageView4.setImageDrawable((this.context.getResources()
                            .getDrawable(R.drawable.obsarel_weather_life_index_shopping)));
                    this.sportText1.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_outdoor_jogging));
                    this.sportText2.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_outdoor_climbing));
                    this.sportText3.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_outdoor_fishing));
                    this.sportText4.setText(this.context.getResources().getString(
                            R.string.obsarel_weather_life_index_outdoor_swimming));
                    break;
                default: ;
            }
        }
    }
}
