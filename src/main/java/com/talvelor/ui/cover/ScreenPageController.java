/*
 * Coordinates the cover screen held by a ScrollableView containing an unlock layout, a main layout
 * and the weather panel. Pages are numbered 0 to 2: page 2 enters the weather panel, page 0 runs
 * the scroll view's hide task, and page 1 is the middle page that navigation returns to. onStart
 * builds the weather view into the scroll view, while onShow, onHide and onStateChanged pass
 * screen lifecycle on to the main layout and weather controller. handleStateChange pairs a visit
 * to page 2 with a report sent on the next selection of page 1.
 */
package com.talvelor.ui.cover;

import com.nineoldandroids.view.ViewHelper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend.IWeatherDepend;
import com.talvelor.adswitch.AdPlaceConfig;
import com.talvelor.chargereport.Act26Report;
import com.talvelor.chargereport.SharedIntHolder;
import com.talvelor.cover.data.CoverAdProvider;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.cover.battery.CoverManager;
import com.talvelor.ui.cover.support.HandlerTask;
import com.talvelor.ui.cover.widget.ScrollableView;
import com.talvelor.ui.cover.widget.UnlockLayout;
import com.talvelor.ui.cover.widget.WidgetCallback;

import java.util.List;

public final class ScreenPageController extends HandlerTask implements WidgetCallback {
	/**
	 * Last page number passed to onPageSelected; starts at 0.
	 */
	private int currentState = 0;
	private int pendingState = -1;
	/**
	 * Counts onShow calls since onStart or resetVisitCount; the first show after a reset leaves
	 * the page alone.
	 */
	private int visitCount;
	private boolean hasShown = false;
	private boolean isLoaded = false;
	/**
	 * Set only when page 2 is selected, so the report in handleStateChange fires only on a return
	 * to page 1 after such a visit.
	 */
	private boolean reportPending = false;
	private UnlockLayout unlockLayout;
	private MainLayout mainLayout;
	private WeatherPanelController weatherController;

	private ScrollableView scrollView;

	public ScreenPageController(ScrollableView scrollView) {
		this.scrollView = scrollView;
		weatherController = new WeatherPanelController(this.scrollView);
		unlockLayout = (UnlockLayout) scrollView.findViewById(R.id.layout_left);
		mainLayout = (MainLayout) scrollView
				.findViewById(R.id.layout_middle);
		// Publishes the dialog container through a static field on CoverManager, so constructing
		// another controller replaces it.
		CoverManager.container = (ViewGroup) scrollView
				.findViewById(R.id.lock_dialogLayout);
		mainLayout.setWidgetListener(this);
	}

	// The requested page is ignored; always returns to the middle page
	private void goToPage(int page) {
		scrollView.setCurrentPage(1);
	}

	/**
	 * Example: selecting page 2 sets reportPending and the shared state to 6; the next page 1
	 * selection sees state 6 with the flag set, builds an Act26Report, sends it and clears the
	 * flag. Selecting page 1 without that earlier visit, or after something else changed the
	 * shared state, sends nothing but still clears the flag.
	 */
	private void handleStateChange(int state) {
		switch (state) {
		case 1:
			if (SharedIntHolder.getState() == 6 && reportPending) {
				Act26Report act26 = new Act26Report();
				act26.setPage(4);
				act26.setFromPage(10);
				// Ad type is 1 when the switch interval is non-zero; otherwise it is 2 when
				// rollPlaceType returns 0 and 3 for any other value.
				int adType = AdPlaceConfig.getInstance()
						.rollPlaceType() == 0 ? 2 : 3;
				act26.setAdType(AdPlaceConfig.getInstance()
						.getSwitchInterval() == 0 ? adType : 1);
				// The notice service field is 1 when message notifications are on and 2 otherwise.
				act26.setNoticeService(CoverConfigManager
						.getInstance().getConfig().isMessageNotifyOn() ? 1 : 2);
				act26.setResource(SharedIntHolder.getState());
				act26.report2(true);
			}
			reportPending = false;
			break;
		case 2:
			reportPending = true;
			SharedIntHolder.setState(6);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onShow() {
		// The count is tested before it increments, so the first onShow after a reset keeps the
		// page; later ones snap back to the middle page, or re-enter the weather panel at the
		// nearest page if weather settings changed meanwhile.
		if (visitCount++ != 0) {
			if (!weatherController.isSettingsChanged()) {
				goToPage(1);
			} else {
				weatherController
						.enterWeather(scrollView.snapToNearestPage());
			}
		}
		mainLayout.onShow();
		// Cleared after being read so one settings change affects only a single show.
		weatherController.clearSettingsChanged(false);
	}

	/**
	 * A negative offset dismisses the weather guide if it is showing and records it as done in the
	 * configuration; positive or zero offsets do nothing.
	 */
	public final void onDragOffset(float offset) {
		WeatherGuideController controller = mainLayout.getWidgetHost();
		if (offset < 0 && controller.isGuideShowing()) {
			controller.removeGuide();
			WeatherGuideController.markWeatherGuideDone();
		}
	}

	@Override
	public final void onStateChanged(int state) {
		// The weather view is uninitialized and the scroll view reset with its mask cleared before
		// the unlock layout drops its child and the ad provider is told the screen woke.
		weatherController.destroyWeather();
		mainLayout.onStateChanged(state);
		scrollView.initialize();
		scrollView.setMaskAlpha(0);
		if (unlockLayout != null) {
			unlockLayout.removeChild();
		}
		CoverAdProvider.getInstance().onScreenWake();
	}

	public final void updateMessages(List list, int index, int replaceMode) {
		if (mainLayout != null) {
			mainLayout.updateMessages(list, index, replaceMode);
		}
	}

	public final void setMainLayoutEnabled(boolean enabled) {
		if (mainLayout != null) {
			mainLayout.onScrollState(enabled);
		}
	}

	@Override
	public final void onHide() {
		// Touch is re-enabled and any open cover dialog is closed; unless weather settings
		// changed, the view returns to the middle page, otherwise the weather panel is paused and
		// the current page is kept.
		if (scrollView != null) {
			scrollView.setTouchEnabled(true);
		}
		CoverManager coverManager = CoverManager.getInstance();
		if (coverManager.hasCover()) {
			coverManager.hide();
		}
		if (!weatherController.isSettingsChanged()) {
			goToPage(1);
		} else {
			weatherController.pauseWeather();
		}
		mainLayout.onHide();
		CoverAdProvider.getInstance().refreshAd();
	}

	public final void onPageSelected(int state) {
		switch (state) {
		// Page 0 pauses the weather, sets the global window-changed flag, then runs the scroll
		// view's pending hide task at once if one is set.
		case 0:
			weatherController.pauseWeather();
			if (scrollView != null) {
				Runnable runnable = scrollView.getHideTask();
				ScreenSaver2Activity.isGlobalEventWindowChanged = true;
				if (runnable != null) {
					runnable.run();
				}
			}
			break;
		case 1:
			// Clearing the hide task here means a later page 0 selection runs nothing unless a new
			// task is set in between.
			if (pendingState >= 0) {
				pendingState = -1;
			}
			weatherController.pauseWeather();
			mainLayout.releaseStyle();
			scrollView.setHideTask((Runnable)null);
			handleStateChange(state);
			break;
		case 2:
			// Reports the click with 1 or 2 for whether an ad or tip message exists and 1 or 4 for
			// whether a recommend message exists, before the weather panel is entered.
			ScreenSaver2Activity.reportUserClick(
					4,
					CoverMessageManager.getInstance().hasAdOrTipMessage() ? 1
							: 2,
					CoverMessageManager.getInstance()
							.hasRecommendMessage() ? 1 : 4);
			weatherController
					.enterWeather(scrollView.snapToNearestPage());
			WeatherGuideController.markWeatherGuideDone();
			scrollView.setWindowType(3002);
			handleStateChange(state);
			break;
		}

		// Recorded for every call, including page numbers no case handles.
		currentState = state;
	}

	@Override
	protected final void onStart(Intent intent) {
		weatherController.initWeather();
		View view = weatherController.getWeatherView();
		if (view != null) {
			// A View can have only one parent, so it is detached from any previous one before
			// being wrapped; adding it while still attached would throw.
			ViewParent viewParent = view.getParent();
			if (viewParent != null) {
				ViewGroup viewGroup = (ViewGroup) viewParent;
				viewGroup.removeView(view);
			}
			RelativeLayout relativeLayout = new RelativeLayout(
					scrollView.getContext());
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			relativeLayout.setLayoutParams(params);
			relativeLayout.addView(view, new android.view.ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			scrollView.addView(relativeLayout);
			IWeatherDepend depnd = ScreenSaverNewDepend
					.getsScreenSaverWeatherDepend();
			if (depnd != null) {
				depnd.updateWeather();
			}
		}
		scrollView.setHideTask((Runnable)null);
		ViewHelper.setX(mainLayout, 0.0F);
		mainLayout.onIntent(intent);
		// visitCount is reset last, so the next onShow counts as a first visit and keeps the
		// middle page chosen here.
		goToPage(1);
		unlockLayout.setCallback(this);
		unlockLayout.addDefaultChild();
		visitCount = 0;
	}

	@Override
	protected final void onTick() {
	}

	@Override
	protected final void onTimeout() {
	}

	public final void resetVisitCount() {
		visitCount = 0;
	}

	/**
	 * Back first closes an open cover dialog and returns what hide reports; otherwise it scrolls
	 * from page 0 or 2 to the middle page and consumes the event, and on page 1 it returns false
	 * so the caller handles back.
	 */
	public final boolean onBackPressed() {
		CoverManager lockDialogMgr = CoverManager.getInstance();
		if (lockDialogMgr.hasCover()) {
			return lockDialogMgr.hide();
		} else if (scrollView.getCurrentPage() == 0) {
			scrollView.scrollToPage(1);
			return true;
		} else if (scrollView.getCurrentPage() == 2) {
			scrollView.scrollToPage(1);
			return true;
		}
		return false;
	}

	public final int getUnlockState() {
		return unlockLayout.getCount();
	}

	public final ScrollableView getScrollView() {
		return this.scrollView;
	}

	public final int getCurrentState() {
		return currentState;
	}

	/**
	 * Shows the style widget's data again (called when the window regains focus).
	 */
	public final void refresh() {
		if (mainLayout != null) {
			mainLayout.releaseStyle();
		}
	}

	/**
	 * Each of these six forwarders makes one main layout call whose name differs from its own, for
	 * example stopMainLayout calls onPageShow and onMainLayoutBlur calls onPageDestroy; the first
	 * two call without the null check the other four make.
	 */
	public final void startMainLayout() {
		mainLayout.releaseStyle();
	}

	public final void stopMainLayout() {
		mainLayout.onPageShow();
	}

	public final void enterMainLayout() {
		if (mainLayout != null) {
			mainLayout.onPageHide();
		}
	}

	public final void exitMainLayout() {
		if (mainLayout != null) {
			mainLayout.onPageStart();
		}
	}

	public final void onMainLayoutFocus() {
		if (mainLayout != null) {
			mainLayout.onPageStop();
		}
	}

	public final void onMainLayoutBlur() {
		if (mainLayout != null) {
			mainLayout.onPageDestroy();
		}
	}
}
