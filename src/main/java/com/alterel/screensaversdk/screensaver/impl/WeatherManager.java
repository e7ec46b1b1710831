/*
 * Owns the process-wide weather setup. A single instance, created from the first non-null context,
 * registers an environment factory and four data fetchers with the weather library, then starts
 * the ad, weather data and panel managers. WeatherDependImpl and WeatherUIEventListener reach the
 * fetchers through its package-private fields, which stay null until init2 runs.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.content.Context;
import android.view.View;

import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

public class WeatherManager {

    final double bigConstant = 4.637894803223533E18;
    /**
     * Holds the context first passed to getInstance; WeatherEnvFactory returns it as the
     * application context, and initAdAndWeather calls getApplicationContext on it.
     */
    Context context;
    private boolean active = true;

	private static WeatherManager instance;

	private WeatherUIEventListener uiEventListener = null;
    private NativeAdFetcherImpl nativeAdFetcher = null;
	KWeatherDataFetcherImpl weatherDataFetcher = null;
	LocationDataFetcherImpl locationFetcher = null;
	private IWeatherSettingDataFetcher settingFetcher = null;


	private WeatherManager(Context context) {
		this.context = context;
	}

	public synchronized static WeatherManager getInstance(Context context) {
		if (context == null) {
			return null;
		}

		// Later calls reuse this first instance and ignore their context argument; a null context
		// returns null without creating anything.
		if (null == instance) {
			instance = new WeatherManager(context);
		}
		return instance;
	}

	private void setupFetchers() {
		WeatherDataManager dataManager = WeatherDataManager.getInstance();

		locationFetcher = new LocationDataFetcherImpl(this);
		dataManager.setLocationDataFetcher(locationFetcher);

		nativeAdFetcher = new NativeAdFetcherImpl(this);
		dataManager.setNativeAdFetcher(nativeAdFetcher);

		weatherDataFetcher = new KWeatherDataFetcherImpl();
		dataManager.setWeatherDataFetcher(weatherDataFetcher);

		settingFetcher = new WeatherSetFetcherImpl();
		dataManager.setWeatherSettingDataFetcher(settingFetcher);
	}

	public View getWeatherView(WeatherViewWrapper vw) {
		// Only the first wrapper passed in gets this listener attached; later wrappers just return
		// their view.
		if (null == uiEventListener) {
			uiEventListener = new WeatherUIEventListener(this);
			vw.setUIEventListener(uiEventListener);
		}
		return vw.getWeatherView();
	}

	public void init2() {
		// Order matters: initAdAndWeather calls Init on weatherDataFetcher, which setupFetchers
		// creates, so running it first would throw NullPointerException.
		setupEnvFactory();
		setupFetchers();
		initAdAndWeather();
	}

	public View getSettingView(WeatherViewWrapper vw) {
		return vw.getSettingView();
	}

	public void uninit() {
		WeatherPanelManager.getInstance().unInit();
	}

	public void setupEnvFactory() {
		PlatformEnvManager.getInstance().setEnvFactory(new WeatherEnvFactory(this));
	}

	public void initAdAndWeather() {
		AdManager.getInstance().Init();
		weatherDataFetcher.Init(true);
		WeatherPanelManager.getInstance().init(context.getApplicationContext());
	}
}
