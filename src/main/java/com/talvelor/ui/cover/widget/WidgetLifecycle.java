/*
 * Lifecycle hooks for hiding, showing, state changes and incoming intents.
 */
package com.talvelor.ui.cover.widget;

import android.content.Intent;

public interface WidgetLifecycle {

	void onHide();

	void onShow();

	void onStateChanged(int state);

	void onIntent(Intent intent);

}
