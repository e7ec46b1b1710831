/*
 * Asks for notification access and then opens a target app by package name. startTransitActivity
 * packs a request code, label and package into the intent. onCreate passes the label to
 * NotificationServiceUtil.requestNotificationAuth with a NotifySettingCallback. If that callback
 * reports failure, the activity finishes and opens the target app. Otherwise onStop sets
 * isNeedStartOtherApp, so the next onResume, after the user returns from elsewhere, does the same
 * hand-off.
 */
package com.drarivik.notificationlib.notificationhelper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;
import com.drarivik.notificationlib.notificationhelper.NotifySettingCallback;

/**
 * 请求通知使用权后再打开目标应用的中转界面
 */
public class TransitActivity extends Activity {
	/**
	 * False on the first onResume after onCreate, so the hand-off happens only after the activity
	 * has been stopped once.
	 */
	boolean isNeedStartOtherApp = false;
	private String mPackageName = null;
	public static final String PARAM_KEY_PACKAGE_NAME = "package_name";
	public static void startTransitActivity(Context context,int requestCode, String label, String packageName){
		Intent intent = new Intent(context, TransitActivity.class);
		intent.putExtra(SocialMaskGuideActivity.REQUEST_CODE, requestCode);
		intent.putExtra(SocialMaskGuideActivity.PARAM_KEY_LABEL, label);
		intent.putExtra(PARAM_KEY_PACKAGE_NAME, packageName);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String notifyAppLabel = null;
		Intent intent = getIntent();
		if (intent.hasExtra(SocialMaskGuideActivity.REQUEST_CODE)) {
			intent.getIntExtra(SocialMaskGuideActivity.REQUEST_CODE, -1);
		}
		if (intent.hasExtra(SocialMaskGuideActivity.PARAM_KEY_LABEL)) {
			notifyAppLabel = intent.getStringExtra(SocialMaskGuideActivity.PARAM_KEY_LABEL);
		}
		if (intent.hasExtra(PARAM_KEY_PACKAGE_NAME)) {
			mPackageName = intent.getStringExtra(PARAM_KEY_PACKAGE_NAME);
		}

		// 未取得权限时关闭当前界面并直接打开目标应用
		final String packagePojo = mPackageName;
		NotificationServiceUtil.requestNotificationAuth(this, 0, notifyAppLabel, 
				new NotifySettingCallback(TransitActivity.this) {
					@Override
					public void onWorkFinish(boolean success) {
						if (!success) {
							// Clearing the flag stops onResume from opening the target app a
							// second time after this path already did.
							isNeedStartOtherApp = false;
							
							finish();
							Commons.openApp(TransitActivity.this, packagePojo);
						}
					}
				});

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (isNeedStartOtherApp) {
			// 从其它界面返回后关闭当前界面并打开目标应用
			finish();
			Commons.openApp(TransitActivity.this, mPackageName);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Set on every stop, so any later return to the foreground finishes this screen and opens
		// the target app.
		isNeedStartOtherApp = true;
	}
}
