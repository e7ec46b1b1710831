/*
 * Click listener that hides its SettingsLayout's settings container before asking the cover
 * configuration to open settings; only the jump target differs from the about listener.
 */
package com.talvelor.ui.cover;

import android.view.View;

import com.talvelor.cover.recommend.CoverConfigManager;

final class JumpToSettingsListener implements View.OnClickListener {
	private SettingsLayout settingsLayout;

	JumpToSettingsListener(SettingsLayout settingsLayout) {
		this.settingsLayout = settingsLayout;
	}

	@Override
	public final void onClick(View v) {
		settingsLayout.settingsContainer.setVisibility(View.GONE);
		CoverConfigManager.getInstance().getConfig().jumpToSettings();
	}
}
