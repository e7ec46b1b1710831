/*
 * Forwards weather panel UI events to the listener registered on ScreenSaverNewDepend, looking it
 * up fresh for each event, so an event is dropped when no listener is registered. Back also
 * scrolls the cover to the middle page even without a listener. The city change and settings
 * buttons mark the controller's settings as changed, but only when a listener exists.
 */
package com.talvelor.ui.cover;

import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;

final class WeatherEventListener implements IUIEventListener {
	private WeatherPanelController controller;
	
	WeatherEventListener(WeatherPanelController controller) {
		this.controller = controller;
	}

	@Override
	public final void onBackButtonClicked(int value) {
		controller.scrollView.scrollToPage(1);
		IUIEventListener listener = ScreenSaverNewDepend.getUiEnventListener();
		if (listener != null) {
			listener.onBackButtonClicked(value);
		}
	}

	@Override
	public final void onCityChangeButtonClicked(int value) {
		IUIEventListener listener = ScreenSaverNewDepend.getUiEnventListener();
		if (listener != null) {
			// Setting this makes ScreenPageController's next onShow re-enter the weather panel and
			// its next onHide only pause it, instead of returning to page 1.
			controller.settingsChanged = true;
			listener.onCityChangeButtonClicked(value);
		}
	}

	@Override
	public final void onPullDownRefreshed(int value) {
		IUIEventListener listener = ScreenSaverNewDepend.getUiEnventListener();
		if (listener != null) {
			listener.onPullDownRefreshed(value);
		}
	}

	@Override
	public final void onSettingBackButtonClicked(int value) {
		IUIEventListener listener = ScreenSaverNewDepend.getUiEnventListener();
		if (listener != null) {
			listener.onSettingBackButtonClicked(value);
		}
	}

	@Override
	public final void onSettingButtonClicked(int value) {
		IUIEventListener listener = ScreenSaverNewDepend.getUiEnventListener();
		if (listener != null) {
			controller.settingsChanged = true;
			listener.onSettingButtonClicked(value);
		}
	}
}
