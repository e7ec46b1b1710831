/*
 * Adds a bottom-anchored gesture guide to a container and removes it again, counting each showing
 * in the cover configuration. The static guideAttached flag keeps a second guide from being added
 * until hideGuide runs; it is shared by all instances, and each new controller resets it to false.
 * isGuideAllowed returns false unconditionally.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.cover.support.CoverPreferences;

public class MessageGuideController {
	private static boolean guideAttached = false;

	private ViewGroup container;

	private Context context;

	private GestureLayout guideLayout;

	static {
		MessageGuideController.class.getSimpleName();
	}

	public MessageGuideController(ViewGroup container) {
		this.context = container.getContext();
		this.container = container;
		guideAttached = false;
	}

	public static boolean isGuideAllowed() {
		return false;
	}

	public static void disableMessageGuide() {
		// Writes the shown count directly as 3 instead of incrementing it.
		CoverConfigManager.getInstance().getConfig()
				.setMessageGuideShowedCount(3);
	}

	public final void showGuide() {
		if (guideAttached) {
			return;
		}
		guideAttached = true;

		guideLayout = new GestureLayout(context);
		FrameLayout.LayoutParams lpOption = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lpOption.gravity = Gravity.BOTTOM;
		// The negative 10 dp margin pushes the guide slightly past the container's bottom edge.
		lpOption.bottomMargin = -Commons.dip2px(context, 10.0F);
		guideLayout.setLayoutParams(lpOption);
		container.addView(guideLayout);
		CoverPreferences prefs = CoverConfigManager.getInstance().getConfig();
		// Read, add one, write back: each showGuide call that gets past the guard adds exactly
		// one.
		prefs.setMessageGuideShowedCount(prefs.getMessageGuideShowedCount() + 1);
		guideLayout.start();
	}

	public final void hideGuide() {
		// Cleared even when this instance created no guide, which lets a later showGuide proceed.
		guideAttached = false;
		if (guideLayout != null) {
			guideLayout.stop();
			container.removeView(guideLayout);
			guideLayout = null;
		}
	}
}
