/*
 * Owns the optional weather panel view for the cover screen and drives its lifecycle: initWeather
 * creates it through WeatherPanelManager when the weather dependency allows, enterWeather updates
 * and resumes it, pauseWeather scrolls it to the top, pauses and releases it, and destroyWeather
 * uninitializes it. While no panel exists, each of these steps is skipped. settingsChanged is set
 * by WeatherEventListener and read by ScreenPageController to decide whether to keep the weather
 * page on show and hide.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.view.View;

import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.controler.WeatherViewWrapper;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend.IWeatherDepend;
import com.talvelor.cover.recommend.WeatherTipManager;
import com.talvelor.ui.cover.widget.ScrollableView;

public final class WeatherPanelController {
	private Context context;
	/**
	 * Package-visible so WeatherEventListener can set it directly.
	 */
	boolean           settingsChanged;
	
	ScrollableView    scrollView;
    private WeatherViewWrapper weatherView;
    private WeatherEventListener eventListener;
	
	public WeatherPanelController(ScrollableView scrollView) {
		this.scrollView = scrollView;
		context = scrollView.getContext();
	}

    public final void initWeather() {
        IWeatherDepend depend = ScreenSaverNewDepend.getsScreenSaverWeatherDepend();
        // The panel is created once and reused on later calls; if the dependency is missing or the
        // panel is disabled, the reference is dropped, and the other methods do nothing until a
        // later call creates it again.
        if (depend != null && depend.isWeatherPaneShowEnable()) {
        	WeatherTipManager.getInstance().checkCoolAlert();
        	if (weatherView == null) {
        		WeatherPanelManager manager = WeatherPanelManager.getInstance();
        		manager.init(context);
        		weatherView = manager.createWeatherPanel(false);
        	}
        } else {
        	weatherView = null;
        }
        if (weatherView != null) {
			// init and the hidden setting icon are applied on every call, including when an
			// existing panel is reused.
			weatherView.init();
			weatherView.setSettingIconVisibility(View.INVISIBLE);
        }
    }

    public final void enterWeather(int state) {
    	if (weatherView != null) {
    		IWeatherDepend depend = ScreenSaverNewDepend.getsScreenSaverWeatherDepend();
    		if (depend != null) {
    			depend.updateWeather();
    			depend.enterWeather(state);
    		}
    		weatherView.enter(state);
    		weatherView.resume(state);
    		weatherView.setSettingIconVisibility(View.INVISIBLE);
    	}
    }

    public final void clearSettingsChanged(boolean b) {
    	settingsChanged = false;
    }
    
    public final void destroyWeather() {
    	if (weatherView != null) {
    		weatherView.unInit();
    	}
    }

    public final void pauseWeather() {
        if (weatherView != null) {
            weatherView.scrollToTop();
            weatherView.pause();
            weatherView.release();
        }
    }

    public final View getWeatherView() {
    	if (weatherView == null) {
    		return null;
    	} else {
    		// The event listener is created and attached lazily, on the first call that finds a
    		// panel.
    		if (eventListener == null) {
    			eventListener = new WeatherEventListener(this);
    			weatherView.setUIEventListener(eventListener);
    		}
    		return weatherView.getWeatherView();
    	}
    }

	public final boolean isSettingsChanged() {
		return settingsChanged;
	}
}
