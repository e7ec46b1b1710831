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
}
