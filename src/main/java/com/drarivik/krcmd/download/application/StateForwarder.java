/*
 * Observer held by DownloadSdk that passes each state change to every StateListener in
 * DownloadSdk's static list, in order of registration.
 */
package com.drarivik.krcmd.download.application;

import java.util.ArrayList;

class StateForwarder implements StateObserver {

	/** DownloadSdk对象 */
	final DownloadSdk sdk;


	StateForwarder(DownloadSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onStateChanged(int newState) {
		for( StateListener l : (ArrayList<StateListener>) DownloadSdk.listeners)
			l.onStateChanged(newState);
	}
}
