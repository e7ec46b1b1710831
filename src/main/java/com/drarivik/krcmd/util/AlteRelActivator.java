/*
 * Runs a chain of checks and, if all pass, binds to a service by action. AlteRelServiceConnection
 * handles the follow-up and calls back into the package-private fields and methods here. run must
 * execute first because it sets isOldVersion, which decides what the connection does once bound,
 * and setCallback must happen before the bind completes for the callback to fire. The intent field
 * also records an outstanding bind, so unbindCmService releases it at most once.
 */
package com.drarivik.krcmd.util;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.alterel.api.ICMApi;
import com.drarivik.krcmd.quickconfig.SceneRcmdConfigMgr;
import com.drarivik.krcmd.sharedprefs.PrefsManager;

/**
 * Binds to the Clean Master API service and hands the result to AlteRelServiceConnection. The
 * checks in run() decide whether the bind is attempted at all.
 */
public class AlteRelActivator implements Runnable {
	private static final String ACCESS_ACTION = "com.alterel.api.ACCESS";

	private ServiceConnection connection;

	private Intent intent;

	/**
	 * Read by AlteRelServiceConnection; while null, activation proceeds without notification.
	 */
	ActivationCallback callback;

	Context context;

	/**
	 * Starts true and is recomputed by run from the installed version code;
	 * AlteRelServiceConnection branches on it.
	 */
	boolean isOldVersion;

	/**
	 * When set, old-version activation happens only once, tracked by the "activate_cm_once"
	 * preference.
	 */
	boolean activateOnce;

	/**
	 * Set and cleared only by AlteRelServiceConnection; null until the service connects.
	 */
	ICMApi api;

	/**
	 * Same value as Context.BIND_AUTO_CREATE, so the bind creates the service if it is not
	 * running.
	 */
	private static final int BIND_AUTO_CREATE = 1;
	private static final int MIN_CM_VERSION = 50300000;

	public AlteRelActivator(Context context, boolean once) {
		api = null;
		callback = null;
		isOldVersion = true;
		activateOnce = false;
		intent = null;
		connection = new AlteRelServiceConnection(this);
		this.context = context;
		this.activateOnce = once;
	}

	/**
	 * False when no api is connected or the remote call throws; otherwise the service's isActive
	 * answer.
	 */
	final boolean isCmFirstRun() {
		boolean flag = false;
		if (api == null) {
			flag = false;
		} else {
			try {
				flag = api.isActive();
			} catch (Exception e) {
				flag = false;
			}
		}

		return flag;
	}

	/**
	 * Returns true whenever bindService does not throw; its boolean result is not read, so true
	 * does not guarantee that onServiceConnected will follow.
	 */
	private boolean bindCmService(final Context context) {
		boolean isConnected;
		this.intent = new Intent();
		this.intent.setAction(ACCESS_ACTION);
		try {
			context.bindService(this.intent, connection, BIND_AUTO_CREATE);
			isConnected = true;
		} catch (Exception e) {
			// Clearing intent here keeps unbindCmService from unbinding a connection that was
			// never bound.
			this.intent = null;
			isConnected = false;
		}
		return isConnected;
	}

	final void unbindCmService(final Context context) {
		// Locks on connection and nulls intent before unbinding, so two calls unbind only once.
		synchronized (connection) {
			if (this.intent != null) {
				try {
					this.intent = null;
					context.unbindService(connection);
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * Returns the service's isProtected(1) answer, or false when no api is connected or the call
	 * throws.
	 */
	final boolean startCmInBackground() {
		if (api == null)
			return false;
		try {
			return api.isProtected(1);
		} catch (Exception ex) {
		}
		return false;
	}

	public void setCallback(ActivationCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!SceneRcmdConfigMgr.getInstance()
				.getBoolean("activatecm", "enable", true)) {
			RecommendLogger.logWithTag("ActivateAlteRelHelper",
					"Activate CM disable!");
		} else {
			boolean cmCn = RecommendBaseUtils.isPackageInstalled(context,
					"com.alterel.mguard_cn");
			boolean cmGlobal = RecommendBaseUtils.isPackageInstalled(context,
					"com.alterel.mguard");
			if (!cmCn && !cmGlobal) {
				RecommendLogger.logWithTag("ActivateAlteRelHelper",
						"CM isn't installed!");
			} else {
				String cmPkg = null;
				// When both packages are installed, the "_cn" one is used.
				if (cmCn) {
					cmPkg = "com.alterel.mguard_cn";
				} else {
					cmPkg = "com.alterel.mguard";
				}

				String cmProcessName = cmPkg;

				// Any running process whose name contains the package name stops activation here.
				if (RecommendBaseUtils.isProcessRunningContaining(context,
						cmProcessName)) {
					RecommendLogger.logWithTag("ActivateAlteRelHelper",
							"CM is runing!");
					return;
				}

				// Example: version code 50299999 sets isOldVersion and must pass the two checks
				// below; 50300000 or higher skips them.
				isOldVersion = 50300000 > RecommendBaseUtils.getVersionCode(
						context, cmPkg);
				if (isOldVersion) {
					if (!SceneRcmdConfigMgr.getInstance().getBoolean(
							"activatecm", "enable1", false)) {
						RecommendLogger.logWithTag("ActivateAlteRelHelper",
								"CM is lower than 5.3!");
						return;
					}
					// With activateOnce set, an earlier old-version activation recorded in prefs
					// blocks another.
					if (activateOnce
							&& PrefsManager.getInstance().getBoolean("activate_cm_once", false)) {
						RecommendLogger.logWithTag("ActivateAlteRelHelper",
								"CM is lower than 5.3 and activate once!");
						return;
					}

				}
				if (!bindCmService(context)) {
					RecommendLogger.logWithTag("ActivateAlteRelHelper",
							"Bind CM Service failed!");
				}
			}
		}
	}
}
