package com.drarivik.krcmd.callback;

import android.content.Context;

import com.drarivik.krcmd.quickrcmd.RcmdTrigger;

import java.util.HashMap;

/**
 * Host-side hook that receives every dispatch from RcmdDispatcher; item arguments are RcmdItem
 * instances passed as RcmdTrigger.
 */
public interface RcmdCallback {
	boolean canHandle(Context context);
	boolean isSupported(int eAction);

	void onMessage(String eMsg, int eError);
	void onExtras(HashMap extras);
	String getName();

	/**
	 * Which of these fires is decided by RcmdDispatcher and the StepCallback classes, not by the
	 * method name of the dispatch call.
	 */
	void onStart(Context context, RcmdTrigger item);
	void onRetry(Context context, RcmdTrigger item);
	void onSuccess(Context context, RcmdTrigger item);
	void onFailure(Context context, RcmdTrigger item);
	void onCancel(Context context, RcmdTrigger item);
	void onDismiss(Context context, RcmdTrigger item);
	void onComplete(Context context, RcmdTrigger item);
	void onCode(int code);

	/**
	 * Condition 37 (qqLimitDay): the host tells through isSupported whether its limit of that
	 * many days has passed.
	 */
	static boolean isPhoneManagerLimitPasted(int days) {
		return RcmdDispatcher.isSupported(days);
	}

	/**
	 * Condition 38: the host tells through canHandle whether it may notify now.
	 */
	static boolean isNotifySwitchOpen(Context context) {
		return RcmdDispatcher.canHandle(context);
	}

	/**
	 * A checked condition's id for the item, handed to the host through onMessage.
	 */
	static void reportConditionResult(String callbackId, int conditionId) {
		RcmdDispatcher.onMessage(callbackId, conditionId);
	}
}
