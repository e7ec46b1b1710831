/*
 * Runs the location request off the main thread and hands the reply back to its LocationRequest2
 * once done.
 */
package com.obsarel.weather.internal.logic;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.obsarel.weather.net.simplehttp.SimpleHttpClient;

class LocationRequestTask extends AsyncTask<String, Void, String> {

	final LocationRequest2 requester;

	LocationRequestTask(LocationRequest2 requester) {
		super();
		this.requester = requester;
	}

	@Override
	protected String doInBackground(String... params) {
		String jsonContent = "";
		// Up to three attempts, posting params[1] as the body to the URL in params[0], stopping at
		// the first non-empty reply.
		for (int i = 0; i < 3; i++) {
			jsonContent = SimpleHttpClient.request(params[0],
					60000, params[1].getBytes());
			if (!TextUtils.isEmpty(jsonContent)) {
				break;
			}
		}
		return jsonContent;
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);
		Log.i("Weather", "KLocationDataRequest -> onPostExecute -> response:"
				+ response);
		// An empty reply after all attempts is reported as failure with empty country and city.
		if (TextUtils.isEmpty(response)) {
			WeatherLogger.logDefault("KLocationDataRequest", response);
			if (requester.listener != null) {
				requester.listener.onLocationResult(false, "", "");
			}
		} else {
			requester.handleResult(response);
		}
	}
}
