/*
 * Settings panel for choosing the weather city, either by auto-detection or by searching. init
 * must run first, to store the data fetcher, find the child views and wire the adapter and
 * listeners. Typing drives CitySuggestFilter, which calls searchCities off the UI thread and
 * switches among the searching, idle, no-result and network-error views. Picking a suggestion or
 * tapping the auto image writes the choice through the fetcher and calls
 * GeoUtils.onLocationSettingChanged.
 */
package com.obsarel.weather.internal.ui.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.logic.LocationInfo;
import com.obsarel.weather.internal.logic.LocationParser;
import com.obsarel.weather.net.simplehttp.SimpleHttpClient;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.utils.AppInfo;
import com.obsarel.weather.utils.GeoUtils;

import java.util.ArrayList;

public class KCitySelectLayout extends LinearLayout implements View.OnClickListener,
  AdapterView.OnItemClickListener {

  AutoCompleteTextView cityInput;

  private ImageView autoLocationImg;

  private TextView currentLocationText;

  private View searchErrorLayout, lockerLayout, noResultLayout, searchingLayout;
  View searchingRefresh, line;
  private TextView errorText;

  private IWeatherSettingDataFetcher dataFetcher;
  private CitySuggestAdapter suggestAdapter;

  /**
   * Bound to the thread that constructs the view, normally the UI thread. The filter posts
   * showSearching through it.
   */
  Handler handler = new Handler();

  /**
   * Set by the result views to stop AnimationRepeatListener from restarting the spinner.
   */
  boolean searchDone;
  Context context;

  public KCitySelectLayout(Context context) {
    super(context);
    this.context = context;
  }

  public KCitySelectLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  /**
   * Choosing a specific city first turns auto-detection off. It then stores the display name, with
   * the country code as the city code, before notifying GeoUtils and refreshing the label.
   */
  private void selectCity(LocationInfo info) {
    dataFetcher.setCityAutoDetermine(false);
    autoLocationImg.setImageResource(R.drawable.obsarel_weather_setting_off);

    dataFetcher.setCity(info.getDisplayName());
    dataFetcher.setCityCode(info.getCountryCode());
    GeoUtils.onLocationSettingChanged();

    updateCityText();
  }

  /**
   * Needs dataFetcher already set, because refreshAutoLocation reads it; init assigns it just
   * before calling here.
   */
  private void initViews() {
    lockerLayout = findViewById(R.id.setting_enable_locker_layout);
    cityInput = (AutoCompleteTextView) findViewById(R.id.city_auto_complete);
    autoLocationImg = (ImageView) findViewById(R.id.auto_location_img);
    noResultLayout = findViewById(R.id.search_no_result_layout);
    currentLocationText = (TextView) findViewById(R.id.current_location_text);
    searchingLayout = findViewById(R.id.searching_layout);
    searchingRefresh = findViewById(R.id.searching_refresh);
    searchErrorLayout = findViewById(R.id.search_error_layout);
    errorText = (TextView) findViewById(R.id.error_text);
    line = findViewById(R.id.line1);
    cityInput.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    if (Build.VERSION.SDK_INT >= 21) {
      cityInput.setDropDownBackgroundResource(android.R.color.transparent);
    }

    cityInput.setOnFocusChangeListener(new FocusLineListener(this));

    refreshAutoLocation();

    autoLocationImg.setOnClickListener(this);
  }

  /**
   * Only switching auto on hides the keyboard and shows a confirmation toast. Both directions
   * store the flag, refresh the label and notify GeoUtils.
   */
  private void setAutoLocation(boolean auto) {
    if (auto) {
      autoLocationImg.setImageResource(R.drawable.obsarel_weather_setting_on);
    } else {
      autoLocationImg.setImageResource(R.drawable.obsarel_weather_setting_off);
    }
    dataFetcher.setCityAutoDetermine(auto);
    updateCityText();

    if (auto) {
      hideKeyboard();
      Toast.makeText(context, R.string.obsarel_location_set_as_auto, Toast.LENGTH_SHORT).show();
    }
    GeoUtils.onLocationSettingChanged();
  }

  /**
   * Syncs the label and the on/off image with the stored auto-detect flag. It is called from
   * initViews and on every visibility change.
   */
  private void refreshAutoLocation() {
    updateCityText();
    if (dataFetcher.getCityAutoDetermine()) {
      autoLocationImg.setImageResource(R.drawable.obsarel_weather_setting_on);
    } else {
      autoLocationImg.setImageResource(R.drawable.obsarel_weather_setting_off);
    }
  }

  private void updateCityText() {
    boolean auto = dataFetcher.getCityAutoDetermine();
    String cityName = dataFetcher.getCity();
    // A stored "null" string is treated like no city. Auto mode then fills the format with an
    // empty string, while manual mode shows the not-set text.
    if (!TextUtils.isEmpty(cityName) && !"null".equals(cityName)) {
      currentLocationText.setText(cityName);
    } else if (auto) {
      currentLocationText.setText(String.format(
        context.getString(R.string.obsarel_location_current_auto), ""));
    } else {
      currentLocationText.setText(String.format(
        context.getString(R.string.obsarel_location_current),
        context.getString(R.string.obsarel_not_set)));
    }
  }

  /**
   * Runs through ShowSearchingRunnable at the start of each filter pass, and each call starts a
   * new spinner animation.
   */
  final void showSearching() {
    searchingLayout.setVisibility(View.VISIBLE);
    searchErrorLayout.setVisibility(View.INVISIBLE);
    lockerLayout.setVisibility(View.INVISIBLE);
    line.setVisibility(View.INVISIBLE);
    startSearchAnimation();
  }

  private void markSearchDone() {
    searchDone = true;
  }

  /**
   * A fresh animation is loaded each time, and AnimationRepeatListener restarts this same instance
   * whenever it ends.
   */
  private void startSearchAnimation() {
    Animation anim = AnimationUtils.loadAnimation(context,
      R.anim.obsarel_weather_slow_rotate);
    anim.setAnimationListener(new AnimationRepeatListener(this, anim));
    searchingRefresh.startAnimation(anim);
  }

  /**
   * showNoResult, showNetworkError and showIdle each set searchDone, which ends the spinner's
   * restart loop.
   */
  final void showNoResult() {
    searchErrorLayout.setVisibility(View.VISIBLE);
    errorText.setText(getResources().getString(
      R.string.obsarel_weather_2nd_page_no_result));
    lockerLayout.setVisibility(View.INVISIBLE);
    searchingLayout.setVisibility(View.INVISIBLE);
    line.setVisibility(View.INVISIBLE);
    markSearchDone();

  }

  final void showNetworkError() {
    searchErrorLayout.setVisibility(View.VISIBLE);
    errorText.setText(getResources().getString(
      R.string.obsarel_weather_2nd_page_check_the_network));
    lockerLayout.setVisibility(View.INVISIBLE);
    searchingLayout.setVisibility(View.INVISIBLE);
    line.setVisibility(View.INVISIBLE);
    markSearchDone();

  }

  final void showIdle() {
    searchingLayout.setVisibility(View.INVISIBLE);
    searchErrorLayout.setVisibility(View.INVISIBLE);
    lockerLayout.setVisibility(View.VISIBLE);
    line.setVisibility(View.VISIBLE);
    markSearchDone();
  }

  /**
   * Any exception from the input method service is printed and swallowed, so callers carry on.
   */
  private void hideKeyboard() {
    try {
      InputMethodManager imm = (InputMethodManager) context.getSystemService(
        Context.INPUT_METHOD_SERVICE);
      if (null != imm) {
        imm.hideSoftInputFromWindow(this.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Blocking lookup called from CitySuggestFilter's worker thread. A null query, or any failure in
   * the request or the parsing, yields an empty list, so the filter falls back to the no-result or
   * network-error view.
   */
  public ArrayList searchCities(String wantedPlace) {
    ArrayList result;
    if (wantedPlace == null) {
      result = new ArrayList(0);
    } else {
      String v = AppInfo.getVersion(context);
      // Dots and underscores are removed from the client name, so a.b_c becomes abc.
      String f = AppInfo.getClientName(context).replace(".", "")
          .replace("_", "");
      // The server base comes from the weather.server system property, with a built-in default.
      // The client name and place name are URL-encoded; locale, language, time zone and version
      // are appended as returned.
      StringBuilder sb = new StringBuilder(
        System.getProperty("weather.server", "http://weather.example") + "/api/city/search?f=");
      sb.append(GeoUtils.urlEncode(f));
      sb.append("&cn=");
      sb.append(GeoUtils.urlEncode(wantedPlace));
      sb.append("&locale=");
      sb.append(GeoUtils.getLocale());
      sb.append("&lang=");
      sb.append(GeoUtils.getLanguage());
      sb.append("&tz=");
      sb.append(GeoUtils.getTimeZone());
      sb.append("&v=");
      sb.append(v);
      String url = sb.toString();
      try {
        String cityList = SimpleHttpClient.get(url, 5000, null);
        LocationParser parser = new LocationParser();
        result = parser.parseLocationList(cityList);
      } catch (Exception e) {
        result = new ArrayList(0);
      }
    }
    return result;
  }

  /**
   * Sets the text again with its own contents and moves the cursor to the end. It is called on the
   * keyboard's search action.
   */
  protected void trimInput() {
    if (cityInput != null) {
      String text = cityInput.getText().toString();
      if (text != null) {
        cityInput.setText(text);
        cityInput.setSelection(text.length());
      }
    }
  }

  /**
   * Must run before setPanelVisible or any click, because those rely on dataFetcher and on the
   * views found here.
   */
  public void init(IWeatherSettingDataFetcher dataFetcher) {
    this.dataFetcher = dataFetcher;
    initViews();
    suggestAdapter = new CitySuggestAdapter(this, context);
    cityInput.setAdapter(suggestAdapter);
    cityInput.setOnItemClickListener(this);
    cityInput.setOnEditorActionListener(new SearchEditorActionListener(this));
  }

  /**
   * Showing clears any leftover query, and hiding closes the keyboard. Both cases re-read the
   * auto-location state.
   */
  public void setPanelVisible(boolean visible) {
    setVisibility(visible ? View.VISIBLE : View.GONE);

    refreshAutoLocation();

    if (visible) {
      cityInput.setText(""); // clear city input
    } else {
      hideKeyboard();
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btn_back_main) {

    } else if (id == R.id.auto_location_img) {
      cityInput.setText(null);
      // The toggle flips the stored flag, not the image currently shown.
      setAutoLocation(!dataFetcher.getCityAutoDetermine());

    }
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position,
                          long id) {
    // The position indexes the adapter's current items, and a null entry, e.g. after the list was
    // cleared, is ignored.
    if (suggestAdapter != null) {
      LocationInfo info = suggestAdapter.getCityAt(position);
      if (null != info) {
        selectCity(info);
        hideKeyboard();
      }
    }
  }

}
