package com.drarivik.krcmd.facesmart;

/**
 * Stand-in for the FaceSmart SDK, an outside piece that adds its own parameters to the
 * recommendation request. Without that SDK there are none to add.
 */
public class FaceSmartManager {
	private static final FaceSmartManager instance = new FaceSmartManager();

	public static FaceSmartManager getInstance() {
		return instance;
	}

	public String getUrlParams() {
		return "";
	}
}
