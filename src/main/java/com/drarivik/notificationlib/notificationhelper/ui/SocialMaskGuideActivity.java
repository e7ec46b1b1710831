/*
 * Guide screen that asks the user to turn on notification access and explains how for the app.
 * onCreate reads the request type and label from the intent, and initUI builds the title text. The
 * text depends on three things: whether this is the first guide ever shown (the stored flag),
 * whether the request came from the message guide, and whether the API level is at least 18, which
 * also picks the layout layer. The screen closes itself on any touch, and also once
 * NotificationServiceUtil reports access enabled on resume or on a new intent.
 */
package com.drarivik.notificationlib.notificationhelper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivik.notificationlib.R;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.notificationlib.notificationhelper.depend.NotificationConfigManger;

/**
 * 引导用户打开通知使用权的界面
 */
public class SocialMaskGuideActivity extends Activity {
	/**
	 * Left at 0 when the intent has no request code, and 0 equals REQUEST_FROM_NOTIFY_MSG_GUIDE.
	 */
	private int mRequestType;
	/**
	 * <0,-1>
	 */
	public static final String REQUEST_CODE = "request_code";
	public static final String PARAM_KEY_LABEL = "label";
	public static final int REQUEST_FROM_NOTIFY_MSG_GUIDE = 0;


	private void initUI() {

		ImageView imgAppIcon = (ImageView) findViewById(R.id.img_icon);
		imgAppIcon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));

		StringBuffer buffer = new StringBuffer();
		String appName = getApplicationInfo().loadLabel(
				getPackageManager()).toString();

		NotificationConfigManger configManger = NotificationConfigManger.getInstance();
		// The flag is cleared at once, so only the first launch gets the first-show title and
		// summary; later launches choose the text by request type.
		if (configManger.getFirstShowNoticationGuideMask()) {
			configManger.setFirstShowNoticationGuideMask(false);
			TextView tvFirstMarkTitle = null;
			String title = getString(R.string.locker_screen_notify_guide_mark_first_show_title);
			// Both branches show the same title view and differ only in the summary string, since
			// below API 18 a different wording is used.
			if (Build.VERSION.SDK_INT >= 18) {
				tvFirstMarkTitle = (TextView)findViewById(R.id.tv_first_show_title);
				tvFirstMarkTitle.setVisibility(View.VISIBLE);
				buffer.append(getString(R.string.locker_screen_notify_guide_mark_first_show_sunmary,
						appName));
			}else {
				tvFirstMarkTitle = (TextView)findViewById(R.id.tv_first_show_title);
				tvFirstMarkTitle.setVisibility(View.VISIBLE);
				buffer.append(getString(R.string.locker_screen_notify_guide_mark_first_show_sunmary_low_version, 
						appName));
			}
			tvFirstMarkTitle.setText(title);
		}else {
			// Only the message-guide request puts the label into the text next to the app name.
			if (mRequestType == REQUEST_FROM_NOTIFY_MSG_GUIDE) {
				if (Build.VERSION.SDK_INT >= 18) {
					buffer.append(getString(R.string.notify_mask_guide_title_from_msg_guide, 
							appName, mLabel));
				} else {
					buffer.append(getString(R.string.notify_mask_guide_title_from_msg_guide_low_version,
							appName, mLabel));
				}
			} else {
				if (Build.VERSION.SDK_INT >= 18) {
					buffer.append(getString(R.string.notify_mask_guide_title_normal,  appName));
				} else {
					buffer.append(getString(R.string.notify_mask_guide_title_normal_low_version, 
							appName));
				}
			}
		}
		//设置低版本的app名字
		((TextView)findViewById(R.id.tv_low_subtitle)).setText(appName);
		//设置高版本的app名字
		((TextView)findViewById(R.id.tv_first_subtitle)).setText(appName);

		TextView titleTextView=null;
		// The API level picks which title view receives the built text and which guide layer
		// becomes visible.
		if (Build.VERSION.SDK_INT >= 18) {
			titleTextView=(TextView) findViewById(R.id.tv_first_title);
			findViewById(R.id.system_guide_layer).setVisibility(View.VISIBLE);
		} else {
			titleTextView=(TextView) findViewById(R.id.tv_low_title);
			findViewById(R.id.layout_set_layer_low_ver).setVisibility(View.VISIBLE);
		}
		titleTextView.setText(buffer.toString());

	}

	/**
	 * Passes request code -1 and an empty label, so the normal title, not the message-guide one,
	 * is shown.
	 */
	public static void startMaskGuideActivity(final Context context){
		startMaskGuideActivity(context, -1, "" );
	}

	public static void startMaskGuideActivity(final Context context, final int requestCode, final String label){
		if(null != context) {
			// new Handler() binds to the calling thread's Looper, so the caller must be on a
			// looper thread, and the launch runs 200 ms later.
			Handler myHandler = new Handler();
			myHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(context, SocialMaskGuideActivity.class);
					// A context that is not an Activity cannot start an activity without
					// FLAG_ACTIVITY_NEW_TASK.
					if(!(context instanceof Activity))
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					intent.putExtra(REQUEST_CODE, requestCode);
					intent.putExtra(PARAM_KEY_LABEL, label);
					context.startActivity(intent);
				}
			}, 200);
		}
	}

	private String mLabel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notification_enable_guide);
		Intent intent = getIntent();
		// Extras are read only when present, so any missing value keeps its field default.
		if (intent.hasExtra(REQUEST_CODE)) {
			mRequestType = intent.getIntExtra(REQUEST_CODE, -1);
		}
		if (intent.hasExtra(PARAM_KEY_LABEL)) {
			mLabel = intent.getStringExtra(PARAM_KEY_LABEL);
		}
		initUI();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The guide is closed if it is brought forward again after access was granted.
		if(NotificationServiceUtil.IsNotificationServiceEnable(this)){// 如果通知使用权已开启
			// 则关闭设置通知开关的引导界面
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back from system settings with access on closes the guide without further input.
		if(NotificationServiceUtil.IsNotificationServiceEnable(this)){
			// 通知使用权已开启，关闭引导界面
			finish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch on the screen dismisses the guide.
		finish();
		return super.onTouchEvent(event);
	}

}
