/*
 * Hosts a ChargingWidget and a message list, both found by id after inflation. It forwards show,
 * hide, state, intent and scroll events to them through WidgetLifecycle and its own methods. Each
 * charging method makes a single ChargingWidget call and does nothing when that widget is absent.
 * When the static fadeBottom flag is on, the bottom twelfth of the view fades out toward the
 * bottom edge, and touches in that band are intercepted. The flag is static, so it is shared by
 * all instances and reset by each new one.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.drarivik.screensavernew.R;
import com.talvelor.cover.recommend.CoverMessageProvider;
import com.talvelor.cover.recommend.RecommendMessageProvider;
import com.talvelor.ui.cover.ScreenPageController;
import com.talvelor.ui.cover.animationlist.DynamicListView;
import com.talvelor.ui.cover.support.ResultCallback;
import com.talvelor.ui.cover.widget.charging.ChargingWidget;

import java.util.List;

public class WidgetMainLayout extends FrameLayout implements WidgetLifecycle {
	/**
	 * Created in onFinishInflate; onShow, onStateChanged, onIntent, onHide and setMessageCallback
	 * use it without a null check, so they must run after inflation.
	 */
	AdListController messageController;

	ScreenPageController callback;
	private ChargingWidget chargingWidget;

	/**
	 * Static, so a change made through one instance affects how every instance draws and handles
	 * touches.
	 */
	public static boolean fadeBottom = false;

	public static boolean isFading() {
		return fadeBottom;
	}

	@Override
	public void onShow() {
		chargingWidget.onShow();
		messageController.onShow();
		// Each show posts a new WidgetNotificationHandler to the message provider.
		CoverMessageProvider.getInstance().postMessage(
				getContext(),
				new WidgetNotificationHandler(this, getContext()));
	}

	@Override
	public void onStateChanged(int newState) {
		messageController.onStateChanged(newState);
	}

	@Override
	public void onIntent(Intent intent) {
		messageController.onIntent(intent);
	}


	public final void setMessageCallback(ResultCallback callback) {
		messageController.resultCallback = callback;
	}

	public final void setWidgetCallback(ScreenPageController callback) {
		this.callback = callback;
	}

	public final void updateCharging(List highMemList, int result,
			int memGlaid) {
		if (chargingWidget != null) {
			chargingWidget.setCleanResult(highMemList, result, memGlaid);
		}
	}

	/**
	 * The invalidated band is the rectangle saved by the last faded draw; it is set only inside
	 * dispatchDraw while fading is on.
	 */
	public final void setFading(boolean enable) {
		WidgetMainLayout.fadeBottom = enable;
		invalidate((int) fadeRect.left, (int) fadeRect.top,
				(int) fadeRect.right,
				(int) fadeRect.bottom);
	}

	@Override
	public void onHide() {
		messageController.onHide();

		if (chargingWidget != null) {
			chargingWidget.onHide();
		}
	}

	public WidgetMainLayout(Context context) {
		this(context, null);
	}

	public WidgetMainLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WidgetMainLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// DST_OUT removes destination alpha in proportion to the paint's alpha, so the opaque end
		// of the gradient erases the children drawn beneath it.
		fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		// A unit gradient from y 0 (black) to y 1 (transparent); dispatchDraw scales and positions
		// it for each frame.
		fadePaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f,
				Color.BLACK, 0, Shader.TileMode.CLAMP));

		// Each new instance starts with fading off, which also switches it off for existing
		// instances.
		fadeBottom = false;
	}

	public final void onScrollState(boolean scrolling) {
		if (messageController != null) {
			messageController.onScreenChanged(scrolling);
		}
		if (chargingWidget != null) {
			chargingWidget.onScreenChanged(scrolling);
		}
	}

	public final boolean canScroll() {
		// True when there is no charging widget; otherwise it follows the widget's isAnimating.
		return chargingWidget == null ? true : chargingWidget.isAnimating();
	}

	public final boolean isCharging() {
		return chargingWidget == null ? false : chargingWidget.isSmall();
	}

	private RectF fadeRect = new RectF();
	private Matrix fadeMatrix = new Matrix();
	private Paint fadePaint = new Paint();

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (fadeBottom) {
			// Integer division sets the band's top. For height 1200 it is 1200 / 12 * 11 = 1100;
			// for height 1210 it is also 1100, giving a 110px band.
			fadeRect.set(0.0f, getHeight() / 12 * 11, getWidth(), getHeight());
			// Flag 4 gives an alpha layer so DST_OUT can erase the children's pixels. The layer
			// takes the whole view: from Android 9 its bounds clip what the children draw.
			int saved = canvas.saveLayer(null, null, 4);
			super.dispatchDraw(canvas);
			fadeMatrix.reset();
			// Scaling stretches the unit gradient to height / 12 pixels, and the 180-degree
			// rotation flips it to run upward. The translation then moves its start to the bottom
			// edge, so erasing is full at the bottom and nil at the band's top. Any part of the
			// band above the gradient's end clamps to transparent and stays intact.
			fadeMatrix.setScale(1.0f, getHeight() / 12);
			fadeMatrix.postRotate(180f);
			Shader shader = fadePaint.getShader();
			fadeMatrix.postTranslate(fadeRect.left, fadeRect.bottom);
			// Setting the same shader again reapplies it to the paint with its new local matrix.
			shader.setLocalMatrix(fadeMatrix);
			fadePaint.setShader(shader);
			canvas.drawRect(fadeRect, fadePaint);
			canvas.restoreToCount(saved);
		} else {
			super.dispatchDraw(canvas);
		}
	}

	public final ChargingWidget getChargingWidget() {
		return chargingWidget;
	}

	public final void startCharging() {
		if (chargingWidget != null) {
			chargingWidget.switchToSmall();
		}
	}

	public final void pauseCharging() {
		if (chargingWidget != null) {
			chargingWidget.switchToBig();
		}
	}

	public final void resumeCharging() {
		if (chargingWidget != null) {
			chargingWidget.switchToMiddle();
		}
	}

	public final void showChargingAnimation() {
		if (chargingWidget != null) {
			chargingWidget.markAnimating(true);
		}
	}

	public final void hideChargingAnimation() {
		if (chargingWidget != null) {
			chargingWidget.onDestroy();
		}
	}

	public final void stopCharging() {
		if (chargingWidget != null) {
			chargingWidget.onLockerDataUpdated();
		}
	}

	public final void registerBatteryListener() {
		if (chargingWidget != null) {
			chargingWidget.onBatteryDisconnected();

			RecommendMessageProvider.getInstance().postBatteryMessage(
					getContext(), new WidgetNotificationAction(this, getContext()));
		}
	}

	public final void releaseCharging() {
		if (chargingWidget != null) {
			chargingWidget.onBatteryConnected();
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The inflated layout must supply widget_charging as a ChargingWidget and message_list as
		// a DynamicListView; these casts and calls assume both exist.
		chargingWidget = ((ChargingWidget) findViewById(R.id.widget_charging));
		chargingWidget.setStateListener(new WidgetChargingCallback(this));

		final DynamicListView listView = (DynamicListView) WidgetMainLayout.this
				.findViewById(R.id.message_list);

		messageController = new AdListController(listView);
		listView.invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Uses the same band formula as the fade. A touch below it while fading is taken from the
		// children and goes to this view's own onTouchEvent.
		if (!fadeBottom || ev.getY() <= getHeight() / 12 * 11) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return true;
		}
	}
}
