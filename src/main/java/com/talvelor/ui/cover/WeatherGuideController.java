/*
 * Holds an optional guide view inside a RelativeLayout container and removes it on request. The
 * done flag lives in the cover configuration, so marking it is static and independent of any
 * instance. The constructor casts the group to RelativeLayout, so callers must pass one.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvelor.cover.recommend.CoverConfigManager;

public final class WeatherGuideController {
	private Context context;
	private RelativeLayout container;

	private DelayedShowLayout guideView;

	public WeatherGuideController(ViewGroup viewGroup) {
		context = viewGroup.getContext();
		container = (RelativeLayout)viewGroup;
	}
	
	public static void markWeatherGuideDone() {
		CoverConfigManager.getInstance().getConfig().setNeedShowedWeatherGuide(false);
	}
	
	public final void removeGuide() {
		if (guideView != null) {
			container.removeView(guideView);
			guideView = null;
		}
	}
	
	public final boolean isGuideShowing() {
		return guideView != null;
	}
}
