/*
 * Runs the screen that guides the user to enable notification access. onCreate shows the layout,
 * wires the button, records that the guide was shown and reports event 1. A tap reports event 2;
 * if access is already on, it saves the setting, shows a toast and finishes, otherwise it requests
 * access with code 512 and a NotifyGuideCallback. The result for 512 sets authResultReceived,
 * which the callback reads, then checks access again and finishes. The handling flag lets only one
 * result through until onStop clears it.
 */
package com.drarivik.screensavernew.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.screensavernew.R;
import com.talvelor.chargereport.InfoGuideReport;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.cover.support.CoverPreferences;

/**
 * 通知开启引导
 *
 */
public class NotificationGuideActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Read once when the class loads and shared by every instance.
	 */
	private static CoverPreferences lockerSettings;

	static {
		lockerSettings = CoverConfigManager.getInstance().getConfig();
	}

	/**
	 * Set while a 512 result is being processed so a second result is ignored until onStop resets
	 * it.
	 */
	private boolean handling = false;
	private TextView notificationButton;
	/**
	 * Package-private so NotifyGuideCallback can read it to change its own behaviour.
	 */
	boolean authResultReceived = false;

	/**
	 * 上报通知引导事件
	 *
	 * @param event 引导事件
	 */
	private static void reportGuideEvent(int event) {
		InfoGuideReport r = new InfoGuideReport().setSlideClick(event);
		// The notice_time parameter is always sent as "0".
		r.putParam("notice_time", String.valueOf(0));
		r.report2(false);
	}

	public static void startGuide(Context c, boolean fromLocker, byte source) {
		Intent i = new Intent(c, NotificationGuideActivity.class);
		// The fromLocker and source arguments are not read; the extras are always true and 1.
		i.putExtra("key_start_locker", true);
		i.putExtra("extra_source", (byte) 1);
		// Needed because the caller may pass a non-Activity context, from which Android only
		// starts activities in a new task.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Matches the request code passed to requestNotificationAuth in onClick.
		if (requestCode == 512) {
			this.authResultReceived = true;
			if (!this.handling) {
				this.handling = true;
				if (NotificationServiceUtil
						.IsNotificationServiceEnable(NotificationGuideActivity.this)) {
					lockerSettings.setNotificationEnable(true);
					Toast.makeText(NotificationGuideActivity.this,
							R.string.enable_notify_hint, Toast.LENGTH_LONG)
							.show();
				}
				// Finishes whether or not access was granted; the setting and toast only follow a
				// successful check.
				this.finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		reportGuideEvent(4);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.notification_open) {
			reportGuideEvent(2);
			if (!NotificationServiceUtil
					.IsNotificationServiceEnable(NotificationGuideActivity.this)) {
				// Cleared before each new request so the callback does not act on a result from an
				// earlier attempt.
				this.authResultReceived = false;
				NotificationServiceUtil.requestNotificationAuth(
						NotificationGuideActivity.this,
						512,
						new NotifyGuideCallback(NotificationGuideActivity.this,
								NotificationGuideActivity.this));
			} else {
				lockerSettings.setNotificationEnable(true);
				Toast.makeText(NotificationGuideActivity.this,
						R.string.enable_notify_hint, Toast.LENGTH_LONG).show();
				this.finish();
			}
		}
	}

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.locker_message_small_ad_item);
		notificationButton = (TextView) findViewById(R.id.notification_open);
		notificationButton.setOnClickListener(this);

		Intent i = getIntent();
		if (i != null && i.hasExtra("key_start_locker")) {
			boolean start = i
					.getBooleanExtra(
							"key_start_locker",
							false);
			byte source = i.getByteExtra("extra_source",
					(byte) 0);
		}

		// Marked on every creation, including repeat launches.
		lockerSettings.setHasShowViewNotifyGuide();
		reportGuideEvent(1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Reopens result handling for the next time the activity returns to the foreground.
		this.handling = false;
	}
}
