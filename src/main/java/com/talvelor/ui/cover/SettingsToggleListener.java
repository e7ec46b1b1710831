/*
 * Click listener that toggles its SettingsLayout's settings container: from GONE it becomes
 * visible and plays the scale-in animation, and from any other visibility, INVISIBLE included, it
 * becomes GONE without animation.
 */
package com.talvelor.ui.cover;

import android.view.View;

final class SettingsToggleListener implements View.OnClickListener {
	private SettingsLayout settingsLayout;

	SettingsToggleListener(SettingsLayout settingsLayout) {
		this.settingsLayout = settingsLayout;
	}

	@Override
	public final void onClick(View v) {
		if (settingsLayout.settingsContainer.getVisibility() == View.GONE) {
			settingsLayout.settingsContainer.setVisibility(View.VISIBLE);
			settingsLayout.settingsContainer.startAnimation(settingsLayout.scaleInAnimation);
		} else {
			settingsLayout.settingsContainer.setVisibility(View.GONE);
		}
	}
}
