/*
 * Card that shows current weather from the first daily record: publish time, temperature, a
 * weather glyph with its description, and a PM2.5 value with a face icon. When there is no record,
 * it shows a failure layout that is inflated only on first need. createView inflates the layout,
 * onViewCreated looks up and styles the views, and updateData fills them in; updateData returns
 * early while the card has no view. onStop builds four slide-fade animations on its first call and
 * starts them. Each animation has a listener in this package that clears it from its view when it
 * ends.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.internal.ui.daily.AnimationFactory;
import com.obsarel.weather.utils.SDKIconUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RealTimeWeatherCard extends DataCard {
    /**
     * Holds the normal content; it is hidden whenever the failure layout is shown.
     */
    private View successLayout = null;

    /**
     * Inflated from a ViewStub by getFailLayout on first need; it stays null until then.
     */
    private View failLayout = null;

    /**
     * Package-private, as are temperatureLayout, publishTimeView and pm25Layout, because the
     * animation listeners read these fields to clear finished animations.
     */
    View iconLayout = null;
    private StyleTextView iconView = null;
    private StyleTextView descView = null;

    View temperatureLayout = null;
    private StyleTextView temperatureView = null;

    TextView publishTimeView = null;

    View pm25Layout = null;
    private TextView pm25View = null;
    private ImageView pm25IconView = null;

    /**
     * All four animations are created together by initAnimations and stay null until onStop first
     * runs it.
     */
    private Animation publishTimeAnim = null;
    private Animation iconAnim = null;
    private Animation temperatureAnim = null;
    private Animation pm25Anim = null;

    private final Context context;

    public RealTimeWeatherCard(Context context) {
        this.context = context;
    }

    /**
     * GONE never inflates the stub and only hides a failure layout that already exists; any other
     * value first inflates the layout through getFailLayout.
     */
    private void setFailVisibility(int visibility) {
        if (visibility == View.GONE) {
            if (failLayout != null) {
                failLayout.setVisibility(View.GONE);
            }
        } else {
            getFailLayout().setVisibility(visibility);
        }
    }

    private View getFailLayout() {
        // Inflates only once, and only when the card has a view, otherwise it returns null. After
        // inflation the stub is gone from the hierarchy, so the result is kept in failLayout.
        if (this.failLayout == null && getView() != null) {
            this.failLayout = ((ViewStub) getView().findViewById(R.id.obsarel_weather_card_real_time_weather_layout_failStub)).inflate();

            final StyleTextView viewTitle = (StyleTextView) this.failLayout.findViewById(R.id.week_weather_retrieve_fail_title);
            // The title shows an icon glyph from the custom font rather than plain text.
            viewTitle.setTypeface("fonts/obsarel_weather_font_custom.ttf");
            viewTitle.setText(SDKIconUtils.getIcon(0xf108));
        }
        return this.failLayout;
    }

    @Override
    protected final void onViewCreated(View view) {
        successLayout = view.findViewById(R.id.obsarel_weather_card_real_time_weather_layout_success);
        publishTimeView = (TextView) view.findViewById(R.id.obsarel_weather_card_real_time_weather_view_publish_time);
        pm25View = (TextView) view.findViewById(R.id.obsarel_weather_card_real_time_weather_view_pm25);
        pm25IconView = (ImageView) view.findViewById(R.id.obsarel_weather_card_real_time_weather_view_pm25_icon);
        descView = (StyleTextView) view.findViewById(R.id.obsarel_weather_card_real_time_weather_view_des);
        iconView = (StyleTextView) view.findViewById(R.id.obsarel_weather_card_real_time_weather_view_icon);
        temperatureView = (StyleTextView) view.findViewById(R.id.obsarel_weather_card_real_time_weather_view_temperature);
        // The temperature and icon views use the custom font, and the icon shows a default glyph
        // until updateData replaces it.
        temperatureView.setTypeface("fonts/obsarel_weather_font_custom.ttf");
        iconView.setTypeface("fonts/obsarel_weather_font_custom.ttf");
        iconView.setText(SDKIconUtils.getIcon(0xF001));
        iconLayout = view.findViewById(R.id.obsarel_weather_card_real_time_weather_layout_icon);
        temperatureLayout = view.findViewById(R.id.obsarel_weather_card_real_time_weather_layout_temperature);
        pm25Layout = view.findViewById(R.id.obsarel_weather_card_real_time_weather_layout_pm25);
    }

    /**
     * Only dailyDatas[0] is read, and alertDatas is not used here; a null or empty daily array
     * takes the failure branch.
     */
    @Override
    public final void updateData(WeatherDailyData[] dailyDatas, WeatherAlertData[] alertDatas, WeatherHourlyData[] hourlyDatas, WeatherSunPhaseTimeData sunPhaseData) {
        if (getView() == null) {
            return;
        }
        WeatherDailyData data = null;
        if (dailyDatas != null && dailyDatas.length > 0) {
            data = dailyDatas[0];
        }
        if (data != null) {
            setFailVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            KWeatherType kWeatherType = data.getWeatherTypeNow();
            // getUp is passed to Date as epoch milliseconds. The pattern MM/dd kk:mm uses hours 1
            // to 24, so five past midnight on 7 March shows as 03/07 24:05.
            long publishedTime = data.getUp();
            Date date = new Date(publishedTime);
            SimpleDateFormat format = new SimpleDateFormat("MM/dd kk:mm", Locale.US);
            publishTimeView.setText(context.getString(R.string.obsarel_weather_card_real_time_weather_time_published, format.format(date)));
            temperatureView.setText(WeatherDisplayUtils.formatTemperature(data.getTemperatureNow()));
            // The icon that depends on hourly and sun-phase data is used only when both the first
            // hourly record and the sun-phase data exist; otherwise the plain icon for the weather
            // type is used.
            if (hourlyDatas != null && hourlyDatas.length > 0 && sunPhaseData != null) {
                iconView.setText(SDKIconUtils.getIcon(kWeatherType.getWeatherIcon(hourlyDatas[0], sunPhaseData)));
            } else {
                iconView.setText(SDKIconUtils.getIcon(kWeatherType.getWeatherIcon()));
            }
            descView.setText(kWeatherType.getWeatherDesc());
            if (pm25View != null && pm25IconView != null) {
                int pm25 = data.getPm25();
                // A PM2.5 value of zero or below hides both the value and the icon with INVISIBLE,
                // so their space is kept.
                if (pm25 <= 0) {
                    pm25View.setVisibility(View.INVISIBLE);
                    pm25IconView.setVisibility(View.INVISIBLE);
                } else {
                    pm25View.setVisibility(View.VISIBLE);
                    pm25IconView.setVisibility(View.VISIBLE);
                    pm25View.setText(context.getString(R.string.obsarel_weather_card_real_time_weather_pm25, String.valueOf(pm25)));
                    int pm25IconId = R.drawable.obsarel_weather_card_real_time_weather_icon_pm25_nor;
                    // Icon bands: below 100 shows smile, 100 to 199 keeps nor, and 200 or above
                    // shows cry; for example, 150 keeps nor.
                    if (pm25 < 100) {
                        pm25IconId = R.drawable.obsarel_weather_card_real_time_weather_icon_pm25_smile ;
                    } else if (pm25 >= 200) {
                        pm25IconId = R.drawable.obsarel_weather_card_real_time_weather_icon_pm25_cry ;
                    }
                    pm25IconView.setImageResource(pm25IconId);
                }
            }

        } else {
            setFailVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);

            // Sets the failure title's font and glyph on every failed update, in addition to
            // getFailLayout's setup on first inflation.
            final StyleTextView viewTitle = (StyleTextView) getView().findViewById(R.id.week_weather_retrieve_fail_title);
            viewTitle.setTypeface("fonts/obsarel_weather_font_custom.ttf");
            viewTitle.setText(SDKIconUtils.getIcon(0xf108));
        }
    }

    @Override
    protected final View createView(LayoutInflater layoutInflater, View layoutParentView) {
        // Inflated without a parent, so no parent layout params are applied to the root.
        return layoutInflater.inflate(R.layout.obsarel_weather_card_real_time_weather, null);
    }

    @Override
    public final void onStop() {
        // publishTimeAnim is the only one checked, because initAnimations assigns all four
        // together.
        if (publishTimeAnim == null) {
            this.initAnimations();
        }
        // Each start is guarded because the views are null until onViewCreated assigns them.
        if (publishTimeView != null && publishTimeAnim != null) {
            publishTimeView.startAnimation(publishTimeAnim);
        }
        if (iconLayout != null && iconAnim != null) {
            iconLayout.startAnimation(iconAnim);
        }
        if (temperatureLayout != null && temperatureAnim != null) {
            temperatureLayout.startAnimation(temperatureAnim);
        }
        if (pm25Layout != null && pm25Anim != null) {
            pm25Layout.startAnimation(pm25Anim);
        }
    }

    /**
     * Publish time and icon get the mirrored values -0.4 and 0.4, while temperature and PM2.5
     * share the same arguments. A second call replaces all four animations and their listeners.
     */
    public final void initAnimations() {
        publishTimeAnim = AnimationFactory
                .createSlideFadeAnimation(0.0f, 0.0f, -0.4f, 0.0f, 800, 400);
        iconAnim = AnimationFactory.createSlideFadeAnimation(0.0f, 0.0f,
                0.4f, 0.0f, 800, 300);
        temperatureAnim = AnimationFactory.createSlideFadeAnimation(0.0f, 0.0f,
                0.5f, 0.0f, 1000, 0);
        pm25Anim = AnimationFactory.createSlideFadeAnimation(0.0f, 0.0f,
                0.5f, 0.0f, 1000, 0);
        publishTimeAnim.setAnimationListener(new PublishTimeAnimListener(this));
        iconAnim.setAnimationListener(new IconAnimListener(this));
        temperatureAnim.setAnimationListener(new TemperatureAnimListener(this));
        pm25Anim.setAnimationListener(new Pm25AnimListener(this));
    }
}
