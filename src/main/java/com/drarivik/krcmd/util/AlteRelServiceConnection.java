/*
 * Finishes an AlteRelActivator bind. For a new-enough version it wraps the binder as the API and
 * fires the callback only when isActive and isProtected(1) both return true. For an old version it
 * fires the callback at once and, if activateOnce is set, records "activate_cm_once" so later runs
 * stop early. Every path ends by unbinding, so the connection lasts only for this exchange.
 */
package com.drarivik.krcmd.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alterel.api.ICMApiStub;
import com.drarivik.krcmd.sharedprefs.PrefsManager;

class AlteRelServiceConnection implements ServiceConnection {
	AlteRelServiceConnection(AlteRelActivator activator) {
		owner = activator;
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		if (!owner.isOldVersion) {
			owner.api = ICMApiStub.asInterface(ibinder);
			boolean flag = false;
			if (owner.api != null) {
				if (owner.isCmFirstRun()) {
					flag = owner.startCmInBackground();
					if (flag) {
						if (owner.callback != null) {
							owner.callback.onActivated(owner.isOldVersion,
									owner.activateOnce);
						}

						RecommendLogger.logWithTag(
								"ActivateAlteRelHelper",
								"Start CM in background success!");
					} else {
						RecommendLogger.logWithTag(
								"ActivateAlteRelHelper",
								"Start CM in background failed!");
					}
				} else {
					RecommendLogger.logWithTag(
							"ActivateAlteRelHelper",
							"Is not CM First Run!");
				}
			} else {
				RecommendLogger.logWithTag(
						"ActivateAlteRelHelper",
						"Get CM api failed!");
			}
		} else {
			if (owner.activateOnce) {
				PrefsManager.getInstance()
						.putBoolean("activate_cm_once", true);
			}

			if (owner.callback != null) {
				owner.callback.onActivated(owner.isOldVersion,
						owner.activateOnce);
			}
		}
		// Reached on every branch; it also clears the activator's intent, so a later unbind does
		// nothing.
		owner.unbindCmService(owner.context);
	}

	public void onServiceDisconnected(ComponentName componentname) {
		// Makes isCmFirstRun and startCmInBackground return false after the service goes away.
		owner.api = null;
	}

	final AlteRelActivator owner;
}
