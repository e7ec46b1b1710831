/*
 * Shows a settings screen with the temperature unit, wind speed unit and city, and lets the user
 * change them. init must be called once after construction: it inflates the layout, wires the city
 * panel, fills the summaries from the IWeatherSettingDataFetcher and builds both OptionDialogs.
 * Tapping a row shows its panel inside a dimmed mask added to this layout; the select listeners
 * write the choice back to the fetcher, and dismissDialogs removes the mask. Back handling, from
 * the button or onEvent, first closes a panel, then the city panel, and otherwise reports to the
 * IUIEventListener with posId.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.datafetcher.IKeyEventListener;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

public class WeatherSettingView extends RelativeLayout implements View.OnClickListener, IKeyEventListener {
    private KCitySelectLayout citySelectLayout;
    private FrameLayout scrollView;
    /**
     * Opaque value passed to onSettingBackButtonClicked; it is set through setPosId.
     */
    private int posId = 0;

    /**
     * Package-visible so that the select listeners can write settings back.
     */
    IWeatherSettingDataFetcher dataFetcher;

    private IUIEventListener uiEventListener = null;

    private KSDKLightTextView cityView = null;
    private OptionDialog temperatureDialog = null;
    private OptionDialog windSpeedDialog = null;
    /**
     * Package-visible so that the select listeners can update the summary texts.
     */
    TextView temperatureDescView = null;
    TextView windSpeedView = null;
    Context context;

    /**
     * A new mask is created each time a panel is shown; dismissDialogs empties it and detaches it.
     */
    private FrameLayout maskLayout;

    public WeatherSettingView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Wraps the panel in a full-size mask: -1 is MATCH_PARENT, -2 is WRAP_CONTENT and gravity 17
     * is CENTER. The panel is 80% of this view's width, so a width of 900px gives 720px.
     */
    private void showDialogView(final View view) {
        this.maskLayout = new FrameLayout(getContext());
        this.maskLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (getWidth() * 0.8), -2);
        params.gravity = 17;
        this.maskLayout.addView(view, params);
        this.maskLayout.setOnClickListener(new MaskClickListener(this));
        addView(this.maskLayout);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.obsarel_weather_setting_dialog_show);
        view.startAnimation(animation);
        // Alpha 128 gives about 50% translucent black behind the panel.
        this.maskLayout.setBackgroundColor(Color.argb(128, 0, 0, 0));
    }

    /**
     * Returns true when it closed the city panel; otherwise it notifies the listener and returns
     * false, so the caller still treats back as unhandled.
     */
    final boolean handleBackPressed() {
        if (this.citySelectLayout.isShown()) {
            this.scrollView.setVisibility(View.VISIBLE);
            this.citySelectLayout.setPanelVisible(false);
            // The city may have been changed in the panel, so the label is refreshed.
            updateCityView();
            return true;
        }
        if (uiEventListener != null) {
            uiEventListener.onSettingBackButtonClicked(posId);
            Log.i("obsarel_weather", "setting back uievent let's go ");
        }
        return false;
    }

    /**
     * Requires dataFetcher to be set, since it reads the stored units and city.
     */
    private void initViews() {
        this.temperatureDescView = (KSDKLightTextView) findViewById(R.id.setting_temperature_desc_tv);
        this.cityView = (KSDKLightTextView) findViewById(R.id.setting_weather_city);
        this.windSpeedView = (KSDKLightTextView) findViewById(R.id.setting_wind_speed_tv);
        findViewById(R.id.setting_temperature_layout).setOnClickListener(this);
        findViewById(R.id.setting_city_layout).setOnClickListener(this);
        findViewById(R.id.setting_wind_speed_layout).setOnClickListener(this);

        // 温度
        boolean isFahrenheit = dataFetcher.getIsFahrenheit();
        temperatureDescView.setText(isFahrenheit ? context.getString(R.string.obsarel_setting_fahrenheit_txt) : context.getString(R.string.obsarel_setting_celsius_txt));

        String[] windSpeedUnit = getWindSpeedUnit();
        // 风速
        windSpeedView.setText(windSpeedUnit[dataFetcher.getWindSpeedUnit()]);

        // 城市
        updateCityView();
    }

    /**
     * Hides the city label when the stored value is null, empty or the literal text "null".
     */
    private void updateCityView() {
        String cityCode = dataFetcher.getCity();
        if (cityCode != null && !cityCode.equals("null") && cityCode.length() > 0) {
            this.cityView.setVisibility(View.VISIBLE);
            this.cityView.setText(cityCode);
        } else {
            this.cityView.setVisibility(View.GONE);
        }
    }

    private void setupWindSpeedDialog() {
        String[] windSpeedUnit = getWindSpeedUnit();
        // With no units, no panel is built and showWindSpeedDialog does nothing.
        if (windSpeedUnit == null || windSpeedUnit.length == 0)
            return;

        this.windSpeedDialog = new OptionDialog(this.context);
        this.windSpeedDialog.setTitle(this.context.getString(R.string.obsarel_wind_speed_unit));

        for (int i = 0; i < windSpeedUnit.length; i++) {
            // Each option's tag is its array index, so the listener's pos indexes the same array.
            windSpeedDialog.addOption(windSpeedUnit[i], i);
        }

        // selectIndex checks by id; here ids equal array indexes, so the stored index selects the
        // matching unit.
        windSpeedDialog.selectIndex(dataFetcher.getWindSpeedUnit());
        windSpeedDialog.setOptionListener(new WindSpeedSelectListener(this, windSpeedUnit));
    }

    private void showWindSpeedDialog() {
        // selectable false means the panel is not shown; the check stops repeated taps from
        // stacking a second mask.
        if (this.windSpeedDialog != null && this.windSpeedDialog.getSelectable() == false) {
            showDialogView(this.windSpeedDialog.getView());
            this.windSpeedDialog.setSelectable(true);
        }
    }

    /**
     * Clears both selectable flags first, so either panel can be opened again, then removes the
     * mask. It returns true only when a mask with content was attached, which onEvent uses to
     * decide whether back was consumed.
     */
    final boolean dismissDialogs() {
        boolean result = false;
        if (this.temperatureDialog != null) {
            this.temperatureDialog.setSelectable(false);
        }

        if (this.windSpeedDialog != null) {
            this.windSpeedDialog.setSelectable(false);
        }

        // After removeAllViews the old mask has no children, so a second call returns false.
        if (this.maskLayout == null || this.maskLayout.getChildCount() <= 0)
            return result;

        this.maskLayout.removeAllViews();
        ViewGroup p = (ViewGroup) this.maskLayout.getParent();
        p.removeView(this.maskLayout);
        result = true;
        return result;

    }

    private void setupTemperatureDialog() {
        this.temperatureDialog = new OptionDialog(context);
        this.temperatureDialog.setTitle(context.getString(R.string.obsarel_weather_2nd_page_temperature));
        // Tags 0 for Fahrenheit and 1 for Celsius; TemperatureSelectListener reads the tag to
        // decide the unit.
        this.temperatureDialog.addOption(context.getString(R.string.obsarel_setting_fahrenheit_txt), 0);
        this.temperatureDialog.addOption(context.getString(R.string.obsarel_setting_celsius_txt), 1);
        boolean isFahrenheit = dataFetcher.getIsFahrenheit();
        this.temperatureDialog.checkByTag(isFahrenheit ? 0 : 1);
        this.temperatureDialog.setOptionListener(new TemperatureSelectListener(this));
    }

    private String[] getWindSpeedUnit() {
        // The order of this resource array defines the stored wind speed index.
        return getResources().getStringArray(R.array.wind_speed_unit);
    }

    private void showTemperatureDialog() {
        if (this.temperatureDialog != null && this.temperatureDialog.getSelectable() == false) {
            showDialogView(this.temperatureDialog.getView());
            this.temperatureDialog.setSelectable(true);
        }
    }

    /**
     * The order matters: the fetcher must be set and the layout inflated before any findViewById
     * call or before initViews and the setup steps read settings.
     */
    public void init(IWeatherSettingDataFetcher fetcher) {
        this.dataFetcher = fetcher;
        inflate(this.context, R.layout.obsarel_weather_setting_layout, this);
        this.scrollView = (FrameLayout) findViewById(R.id.settting_scrollview);
        this.citySelectLayout = (KCitySelectLayout) findViewById(R.id.root_city_select);
        this.citySelectLayout.init(dataFetcher);
        initViews();
        setupTemperatureDialog();
        setupWindSpeedDialog();
        View backButton = findViewById(R.id.btn_back_main);
        backButton.setOnClickListener(new BackClickListener(this));

    }

    public int getPosId() {
        return posId;
    }

    public IUIEventListener getUIEventListener() {
        return uiEventListener;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.setting_temperature_layout) {
            showTemperatureDialog();
        } else if (viewId == R.id.setting_wind_speed_layout) {
            showWindSpeedDialog();
        } else if (viewId == R.id.setting_city_layout) {
            // Hides the settings list while the city panel is open; handleBackPressed restores it.
            this.scrollView.setVisibility(INVISIBLE);
            this.citySelectLayout.setPanelVisible(true);
        }
    }

    @Override
    public boolean onEvent(int eventId) {
        boolean result = false;
        // Only event 1 is handled; it returns true when a panel or the city panel was closed, and
        // any other id returns false.
        switch (eventId) {
            // back key
            case 1:
                if (!dismissDialogs()) {
                    result = handleBackPressed();
                } else {
                    result = true;
                }
                break;
        }
        return result;
    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    public void setUIEventListener(IUIEventListener uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

}
