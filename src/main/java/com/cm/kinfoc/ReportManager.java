/*
 * Singleton entry point that turns activity, service, event and data reports into typed
 * ReportMessages. Activity, service and event reports are posted straight to a message loop built
 * in the constructor. Data reports are first submitted to TaskManager as callbacks, which post
 * only after a successful result. The loop's listener, ReportResultAdapter, passes each message to
 * ReportDispatcher, which calls ReportCore.
 */
package com.cm.kinfoc;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.text.TextUtils;

public class ReportManager {

	private static ReportManager instance = null;
	
	private com.cm.kinfoc.base.MessageLoop reporter = null;
	
	/**
	 * Builds the chain loop → adapter → dispatcher, and each link holds a reference back to this
	 * manager. The loop gets setTimeout(17000).
	 */
	private ReportManager() {
		
		ReportCore.setDebug(false);

		ReportDispatcher callback = new ReportDispatcher(this);
		ReportResultAdapter adapter = new ReportResultAdapter(this, callback);

		com.cm.kinfoc.base.MessageLoopBuilder factory = new com.cm.kinfoc.base.MessageLoopBuilder();

		reporter = factory.setTimeout(17000)
				.setListener(adapter).build();

	}

	public static ReportManager getInstance() {
		if (instance == null) {
			// The second null check, made inside the lock, stops two threads from each creating a
			// manager.
			synchronized (ReportManager.class) {
				if (instance == null) {
					
					instance = new ReportManager();
				}
			}
		}
		return instance;
	}

	void send(ReportMessage msg) {
		reporter.post(msg);
	}

	/**
	 * Type numbers read by ReportDispatcher. Only 1 to 4 are handled there; 5 to 7 fall into its
	 * default branch and are dropped.
	 */
	public static final byte TYPE_DATA = 1;
	public static final byte TYPE_ACTIVITY = 2;
	public static final byte TYPE_SERVICE = 3;
	public static final byte TYPE_DATA_WITH_CODE = 4;
	public static final byte TYPE_OTHER_5 = 5;
	public static final byte TYPE_OTHER_6 = 6;
	public static final byte TYPE_OTHER_7 = 7;

	public void reportActivity(Activity activity) {
		if (activity != null) {
			ReportMessage message = new ReportMessage();
			ActivityPayload payload = new ActivityPayload();
			message.type = TYPE_ACTIVITY;
			payload.activity = activity;
			message.payload = payload;
			send(message);
		}
	}

	public void reportActivity(Activity activity, Bundle bundle) {
		if (activity != null) {
			ReportMessage message = new ReportMessage();
			ActivityPayload payload = new ActivityPayload();
			message.type = TYPE_ACTIVITY;
			payload.activity = activity;
			payload.bundle = bundle;
			message.payload = payload;

			send(message);
		}
	}

	public void reportActivity(Activity activity, boolean hasFocus) {
		if (activity != null) {
			ReportMessage message = new ReportMessage();
			ActivityPayload payload = new ActivityPayload();
			message.type = TYPE_ACTIVITY;
			payload.activity = activity;
			payload.hasFocus = hasFocus;
			message.payload = payload;
			send(message);
		}
	}

	public void reportService(Service service, ServiceInfo info) {
		if (service != null) {
			ReportMessage msg = new ReportMessage();
			msg.type = TYPE_SERVICE;
			ServicePayload data = new ServicePayload();
			data.service = service;
			data.info = info;
			msg.payload = data;
			send(msg);
		}
	}

	/**
	 * Events reuse the activity type with no activity set, so ReportCore.reportActivity receives a
	 * payload that carries only the event and the bundle. Null or empty event names are skipped.
	 */
	public void reportEvent(String event, Bundle params) {
		if (!TextUtils.isEmpty(event)) {
			ReportMessage message = new ReportMessage();
			ActivityPayload payload = new ActivityPayload();
			message.type = TYPE_ACTIVITY;
			payload.event = event;
			payload.bundle = params;
			message.payload = payload;
			send(message);
		}
	}

	/**
	 * Does nothing unless both name and data are non-null. Posting happens later, in
	 * ReportDataCallback.
	 */
	public void reportData(String name, String data) {
		if (name != null && data != null) {
			Logger2.log("reportData : " + name);
			com.cm.kinfoc.base.TaskManager.getInstance().submit(new ReportDataCallback(this, name, data));
		}
	}
	
	/**
	 * Unlike reportData, this method does not filter out a null name or data.
	 */
	public void reportDataWithCode(String name,String data,int code) {
		com.cm.kinfoc.base.TaskManager.getInstance().submit(new ReportCodeCallback(this, name, data, code));
	}
	
	/**
	 * Returns false rather than def before ReportCore is initialized. For example,
	 * getBooleanConfig(k, true) gives false at that point.
	 */
	public boolean getBooleanConfig(String key, boolean def) {
		if (!ReportCore.isInitialized()) {
			return false;
		}
		else {
			return ReportCore.getInstance().getBoolean(key, def);
		}
	}
	
}
