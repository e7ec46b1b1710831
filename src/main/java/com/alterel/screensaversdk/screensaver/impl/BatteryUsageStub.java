/*
 * Answers battery usage queries with constants rather than device measurements: every per-module
 * and overall usage getter returns 200, and getUsedMemoryPercentage returns 20. refresh does
 * nothing, so the values never change from one call to the next.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;

public class BatteryUsageStub implements IPhoneModulesBatteryUsageDepend {
	@Override
	public void refresh() {

	}

	@Override
	public int get2DGamesModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int get2GCallModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int get3DGamesModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int get3GCallModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int get3GInterneModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getBatteryUsage() {
		return 200;
	}

	@Override
	public int getBluetoothModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getGPSLocationModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getMoviesModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getMusicModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getOnlineVideosModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getReadingModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getRecordVideosModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getTakePhotosModuleBatteryUsage() {
		return 200;
	}

	/**
	 * The only getter with a different value; 20 is returned regardless of actual memory use.
	 */
	@Override
	public int getUsedMemoryPercentage() {
		return 20;
	}

	@Override
	public int getVoiceMemosModuleBatteryUsage() {
		return 200;
	}

	@Override
	public int getWiFiModuleBatteryUsage() {
		return 200;
	}
}
