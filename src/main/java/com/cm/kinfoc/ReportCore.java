package com.cm.kinfoc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.cm.kinfoc.api.KInfocApi;
import com.cm.kinfoc.api.KInfocPublicReport;
import com.cmcm.support.ConfigHolder;
import com.cmcm.support.ConfigSpec;
import com.cmcm.support.ServerConfig;
import com.cmcm.support.SupportProvider;
import com.cmcm.support.SupportStarter;

/**
 * The report SDK's core: a support client with the default config (kfmt.dat, kctrl.dat) whose
 * public data are the values of the public report it was started with. Tables are sent as
 * "key=value&..." through it. The SDK is initialised once: the public data are kept in its
 * preferences, and a later process of the app starts its core from them.
 */
public class ReportCore implements SupportProvider {

	/**
	 * Set only by start; isInitialized may fill it later from kept public data.
	 */
	private static ReportCore instance = null;
	private static boolean debug = false;

	private final Context context;
	private static final String PREFS = "kinfoc";
	private static final String KEY_PUBLIC_DATA = "public_data";

	private final String publicData;
	private final KInfocApi api;
	private final SupportStarter starter = new SupportStarter();
	private ServerConfig settings = null;

	private ReportCore(Context context, String publicData, KInfocApi api) {
		this.context = context;
		this.publicData = publicData;
		this.api = api;
	}

	public static void setDebug(boolean debugMode) {
		debug = debugMode;
	}

	static boolean isDebug() {
		return debug;
	}

	/**
	 * Tries restore first, so a process that never called init counts as initialized once an
	 * earlier init has kept public data.
	 */
	public static synchronized boolean isInitialized() {
		if (instance == null) {
			restore();
		}
		return instance != null;
	}

	public static synchronized ReportCore getInstance() {
		isInitialized();
		return instance;
	}

	/**
	 * The first call starts the core and keeps the public data; later calls keep it.
	 */
	public static synchronized void init(Context context, KInfocPublicReport publicReport, KInfocApi api) {
		if (instance == null) {
			// The application context is kept, so the core never holds on to an activity.
			Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			String publicData = publicReport.toData();
			// commit writes synchronously, so the public data are on disk before the core starts.
			appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
					.putString(KEY_PUBLIC_DATA, publicData).commit();
			start(appContext, publicData, api);
		}
	}

	private static void start(Context appContext, String publicData, KInfocApi api) {
		ReportCore core = new ReportCore(appContext, publicData, api);
		// The starter runs before settings are made; settings read the control file named by the
		// config spec.
		core.starter.start(core);
		core.settings = new ServerConfig(appContext, core.getConfigSpec().getControlFileName());
		// Assigned last, so instance is never a half-built core. Every caller holds the class
		// lock.
		instance = core;
	}

	/**
	 * In a process where init was not called, starts the core from the public data an earlier
	 * init kept, with the application of this process as its context.
	 */
	private static void restore() {
		try {
			// currentApplication is reached by reflection and yields null before the application
			// exists; then nothing is restored.
			Context app = (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			String publicData = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
					.getString(KEY_PUBLIC_DATA, null);
			if (publicData != null) {
				// A restored core uses the shared KInfocApi, so its enabled flag is the one
				// setEnabled sets.
				start(app, publicData, KInfocApi.getInstance());
			}
		} catch (ReflectiveOperationException e) {
			Log.w("KInfoc", "no application to start the report core from", e);
		}
	}

	private ConfigSpec getConfigSpec() {
		return new ConfigHolder().getConfig();
	}

	@Override
	public String getName() {
		// The public data serve as the client's name.
		return publicData;
	}

	/**
	 * None, so the support client keeps its default config.
	 */
	@Override
	public ConfigSpec getConfig() {
		return null;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public Boolean getEnabled() {
		return Boolean.valueOf(api.isEnabled());
	}

	public boolean getBoolean(String key, boolean def) {
		return settings.getBoolean(key, def);
	}

	void reportData(int code, String name, String data) {
		Logger2.log("report " + name + ": " + data);
		starter.report(data, name);
	}

	void reportDataWithCode(int code, String name, String data) {
		// For example, data "a=1" with code 3 is sent as "a=1&code=3".
		reportData(code, name, data + "&code=" + code);
	}

	/**
	 * A named event is sent as a table of that name with the bundle's values; an activity alone
	 * is only logged.
	 */
	void reportActivity(ActivityPayload payload) {
		if (payload.event != null) {
			StringBuilder data = new StringBuilder();
			if (payload.bundle != null) {
				for (String key : payload.bundle.keySet()) {
					if (data.length() > 0) {
						data.append('&');
					}
					// Values are written with their string form, in keySet order, which Bundle
					// does not fix.
					data.append(key).append('=').append(payload.bundle.get(key));
				}
			}
			reportData(0, payload.event, data.toString());
		} else if (payload.activity != null) {
			Logger2.log("activity " + payload.activity.getClass().getName() + " focus: " + payload.hasFocus);
		}
	}

	void reportService(ServicePayload payload) {
		Logger2.log("service " + payload.service.getClass().getName());
	}
}
