/*
 * Runs a series of checks and, if all pass, starts a browser package's service by explicit
 * component, then notifies the listener. In order, the checks are a remote config switch, the
 * package being installed, no running process whose name contains its push process name, and a
 * version code of at least MIN_LIEBAO_VERSION. The listener is called after the start attempt
 * whether it succeeded or failed, but not when a check returns early. setListener must be called
 * before run for the notification to happen.
 */
package com.drarivik.krcmd.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.drarivik.krcmd.quickconfig.SceneRcmdConfigMgr;

public class LieBaoActivator implements Runnable
{
	private static final String TAG = "ActivateLieBaoHelper";
	private static final int MIN_LIEBAO_VERSION = 101000;

	private Context context = null;
	private ActivationListener listener = null;

	public LieBaoActivator(final Context context)
	{
		this.context = context;
	}

	/**
	 * Returns false only when startService throws; a null result from startService still counts as
	 * success.
	 */
	private boolean startLieBaoService(final Context context)
	{
		Intent intent = new Intent();
		intent.setComponent(new ComponentName("com.drarivik.browser_fast"
				, "com.drarivik.browser.service.LiebaoPush"));
		try
		{
			this.context.startService(intent);
			return true;
		}
		catch (Exception ex)
		{
			return false;
		}
	}

	public void setListener(ActivationListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		if (!SceneRcmdConfigMgr.getInstance().getBoolean("activatelb", "enable", true))
		{
			RecommendLogger.logWithTag(TAG, "Activate CM disable!");
			return ;
		}

		if (!RecommendBaseUtils.isPackageInstalled(context, "com.drarivik.browser_fast"))
		{
			RecommendLogger.logWithTag(TAG, "LB isn't installed!");
			return ;
		}

		if (RecommendBaseUtils.isProcessRunningContaining(context, "com.drarivik.browser_fast:cheetah_push_fast"))
		{
			RecommendLogger.logWithTag(TAG, "LB is runing!");
			return ;
		}

		//no support below 101000
		if (RecommendBaseUtils.getVersionCode(context, "com.drarivik.browser_fast") < MIN_LIEBAO_VERSION)
		{
			RecommendLogger.logWithTag(TAG, "LB is low version!");
			return ;
		}

		if (!startLieBaoService(context))
		{
			RecommendLogger.logWithTag(TAG, "Start LB Service failed!");
		}

		if (listener != null)
		{
			listener.onLieBaoStarted();
		}
	}
}
